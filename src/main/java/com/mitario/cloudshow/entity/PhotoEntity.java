/*
 * Holds a text content and an add_time_format as Strings that stay null until set. The time is
 * kept as given, with no parsing or formatting here.
 */
package com.mitario.cloudshow.entity;

public class PhotoEntity {

    private String add_time_format;
    private String content;

    public String getAdd_time_format() {
        return add_time_format;
    }

    public void setAdd_time_format(String add_time_format) {
        this.add_time_format = add_time_format;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
