/*
 * Holds a title, content, pic, android_url and versions, all Strings that are null until set.
 */
package com.mitario.cloudshow.entity.mine;

public class BanBenEntity {

    private String android_url;
    private String content;
    private String pic;
    private String title;
    /**
     * versions is text, so comparing two values as Strings can misorder them. For example, "1.10"
     * sorts before "1.9".
     */
    private String versions;

    public String getAndroid_url() {
        return android_url;
    }

    public void setAndroid_url(String android_url) {
        this.android_url = android_url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVersions() {
        return versions;
    }

    public void setVersions(String versions) {
        this.versions = versions;
    }
}
