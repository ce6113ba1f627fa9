/*
 * Holds one listing row of eleven String fields, among them price, popularity, positive_ratio and
 * comment_num, each with a plain getter and setter. Every field is a String, even the
 * numeric-looking ones, so sorting or comparing by them needs a parse first. Without one they
 * would be ordered as text. Unset fields read null.
 */
package com.mitario.cloudshow.entity.home;

/**
 * key_id is a String: it is passed on as an Intent extra and read back with getString.
 */
public class ClassFilletEntity {

    /**
     * city_id is kept as text, matching the String city_id held by ScreenEntity and
     * DingDanInfoEntity.
     */
    private String city_id;
    private String comment_num;
    private String key_id;
    private String mid;
    private String nickname;
    private String path;
    private String popularity;
    /**
     * positive_ratio is stored as given; no range or format is enforced here.
     */
    private String positive_ratio;
    /**
     * price is a String. For example, "90" sorts after "100" as text, so numeric ordering must
     * convert first.
     */
    private String price;
    private String status;
    private String type;

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getKey_id() {
        return key_id;
    }

    public void setKey_id(String key_id) {
        this.key_id = key_id;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPopularity() {
        return popularity;
    }

    public void setPopularity(String popularity) {
        this.popularity = popularity;
    }

    public String getPositive_ratio() {
        return positive_ratio;
    }

    public void setPositive_ratio(String positive_ratio) {
        this.positive_ratio = positive_ratio;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
