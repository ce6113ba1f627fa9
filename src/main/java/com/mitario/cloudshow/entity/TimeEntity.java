package com.mitario.cloudshow.entity;

/**
 * Event payload of a picked time: time is the text shown, shu the value sent on save.
 */
public class TimeEntity {

    private String shu;
    private String time;
    private String type;

    public String getShu() {
        return shu;
    }

    public void setShu(String shu) {
        this.shu = shu;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
