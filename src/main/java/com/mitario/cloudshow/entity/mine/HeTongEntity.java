/*
 * Plain holder for one record of title, content, price and key_id plus a whole-number add_time.
 * Every field keeps its snake_case name in the getter and setter, and each String stays null until
 * set.
 */
package com.mitario.cloudshow.entity.mine;

/**
 * add_time is in seconds, held as an int.
 */
public class HeTongEntity {

    /**
     * An int tops out at 2147483647, so it cannot hold milliseconds; multiply by 1000L before
     * using it as a millisecond time. It is 0 when never set.
     */
    private int add_time;
    private String content;
    private String key_id;
    /**
     * price is text, not a number, so parse it before any arithmetic.
     */
    private String price;
    private String title;

    public int getAdd_time() {
        return add_time;
    }

    public void setAdd_time(int add_time) {
        this.add_time = add_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getKey_id() {
        return key_id;
    }

    public void setKey_id(String key_id) {
        this.key_id = key_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
