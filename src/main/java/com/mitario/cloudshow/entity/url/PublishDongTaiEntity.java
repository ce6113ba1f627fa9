/*
 * Holds the six values of one post, address, cite, content, is_visible, path and type, each stored
 * and read back unchanged. is_visible and type are carried as text, so the exact String that was
 * set is what goes out.
 */
package com.mitario.cloudshow.entity.url;

/**
 * Request parameters for publishing a post; every value is a String.
 */
public class PublishDongTaiEntity {

    private String address;
    private String cite;
    private String content;
    /**
     * A String flag rather than a boolean, so an unset value stays null instead of defaulting to
     * false.
     */
    private String is_visible;
    private String path;
    private String type;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCite() {
        return cite;
    }

    public void setCite(String cite) {
        this.cite = cite;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIs_visible() {
        return is_visible;
    }

    public void setIs_visible(String is_visible) {
        this.is_visible = is_visible;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
