/*
 * Holds one news row: title, path, browse_num, is_important and an update_time_format, all Strings
 * that read null until set.
 */
package com.mitario.cloudshow.entity.home;

public class NewsEntity {

    /**
     * browse_num is text, so adding to it needs a parse and a convert back.
     */
    private String browse_num;
    /**
     * is_important is a String, not an int or boolean, so a check on it compares text. For
     * example, "1".equals("1") holds, but comparing it with the int 1 does not.
     */
    private String is_important;
    private String key_id;
    private String path;
    private String title;
    private String update_time_format;

    public String getBrowse_num() {
        return browse_num;
    }

    public void setBrowse_num(String browse_num) {
        this.browse_num = browse_num;
    }

    public String getIs_important() {
        return is_important;
    }

    public void setIs_important(String is_important) {
        this.is_important = is_important;
    }

    public String getKey_id() {
        return key_id;
    }

    public void setKey_id(String key_id) {
        this.key_id = key_id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUpdate_time_format() {
        return update_time_format;
    }

    public void setUpdate_time_format(String update_time_format) {
        this.update_time_format = update_time_format;
    }
}
