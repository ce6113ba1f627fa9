package com.mitario.cloudshow.entity.mine;

/**
 * Event payload of an order state change; not read from the server.
 */
public class DingDanStartEntity {

    private String start;

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }
}
