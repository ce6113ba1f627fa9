package com.mitario.cloudshow.entity;

/**
 * A picked city passed inside an EventEntity; it is never sent to or read from the server.
 * type tells the receiving screen which picker asked for the city.
 */
public class ChengShiEntity {

    private AreaEntity area;
    private int type;

    public AreaEntity getArea() {
        return area;
    }

    public void setArea(AreaEntity area) {
        this.area = area;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
