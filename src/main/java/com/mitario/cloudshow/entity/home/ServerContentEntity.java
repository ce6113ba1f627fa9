/*
 * Holds one item with acid, an int key_id, a price and a type.
 */
package com.mitario.cloudshow.entity.home;

/**
 * key_id is an int here, unlike most other entities.
 */
public class ServerContentEntity {

    private String acid;
    /**
     * An unset key_id reads 0, not null, so a 0 cannot be told apart from an id that was never
     * set.
     */
    private int key_id;
    /**
     * price and type stay Strings and read null until set.
     */
    private String price;
    private String type;

    public String getAcid() {
        return acid;
    }

    public void setAcid(String acid) {
        this.acid = acid;
    }

    public int getKey_id() {
        return key_id;
    }

    public void setKey_id(int key_id) {
        this.key_id = key_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
