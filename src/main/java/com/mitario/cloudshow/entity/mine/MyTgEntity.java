/*
 * Carries one item of content, key_id, zipcode and a start_time and end_time pair between screens.
 * Every field is a String, so default Java serialization covers the whole object.
 */
package com.mitario.cloudshow.entity.mine;

import java.io.Serializable;

/**
 * Serializable so it can travel as an Intent extra; no serialVersionUID is declared.
 */
public class MyTgEntity implements Serializable {

    private String content;
    /**
     * start_time and end_time are text; nothing here parses them or checks that the end comes
     * after the start.
     */
    private String end_time;
    private String key_id;
    private String start_time;
    /**
     * zipcode is a String, so leading zeros are kept.
     */
    private String zipcode;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getKey_id() {
        return key_id;
    }

    public void setKey_id(String key_id) {
        this.key_id = key_id;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }
}
