/*
 * Holds one record as ten String fields with plain getters and setters, plus a toString that
 * renders them as text. Every value is a String, including price, join_num, city_id and both
 * times. The class therefore does no parsing or range checking, and callers must convert to
 * numbers or dates themselves.
 */
package com.mitario.cloudshow.entity.url;

public class PublishNoitceEntity {

    private String path;
    private String set_sex;
    private String price;
    private String acid;
    private String join_num;
    private String content;
    private String city_id;
    /**
     * start_time and end_time are Strings here, unlike the int start_time and end_time in
     * SetDataEntity, so values moving between the two classes need conversion.
     */
    private String start_time;
    private String end_time;
    private String age_range;

    public String getAge_range() {
        return age_range;
    }

    public void setAge_range(String age_range) {
        this.age_range = age_range;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSet_sex() {
        return set_sex;
    }

    public void setSet_sex(String set_sex) {
        this.set_sex = set_sex;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAcid() {
        return acid;
    }

    public void setAcid(String acid) {
        this.acid = acid;
    }

    public String getJoin_num() {
        return join_num;
    }

    public void setJoin_num(String join_num) {
        this.join_num = join_num;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    /**
     * Concatenates path through end_time in declaration order, each wrapped in single quotes. A
     * null field becomes the text null, so 'null' in the output can mean either a null field or
     * that literal String.
     */
    @Override
    public String toString() {
        return "PublishNoitceEntity{" +
                "path='" + path + '\'' +
                ", set_sex='" + set_sex + '\'' +
                ", price='" + price + '\'' +
                ", acid='" + acid + '\'' +
                ", join_num='" + join_num + '\'' +
                ", content='" + content + '\'' +
                ", city_id='" + city_id + '\'' +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                '}';
    }
}
