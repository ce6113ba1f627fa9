/*
 * Holds one notice in detail: the poster, content, price, several counts, age_range and
 * set_sex_msg texts, city and zipcode, a start and end time, and status values. Every field is a
 * String except is_friend, an int that reads 0 until set. Unset Strings read null. No field is
 * checked against another, so an end time before the start time, or more applicants than neednum,
 * is kept as given.
 */
package com.mitario.cloudshow.entity.home;

public class FwNoticInfoEntity {

    private String add_time_format;
    /**
     * age_range is a single String, so any lower and upper bound inside it has to be split out by
     * whoever reads it.
     */
    private String age_range;
    /**
     * apply_num, neednum and pink_num are counts held as text. Comparing apply_num with neednum
     * needs a parse first: as text, "10" comes before "9".
     */
    private String apply_num;
    private String city;
    private String content;
    /**
     * end_time_format and start_time_format are Strings that are not parsed here. Ordering or
     * duration checks cannot be run on them directly.
     */
    private String end_time_format;
    private String head_portrait;
    /**
     * is_friend is the only int field here. It matches the int is_friend of DingYueEntity and
     * DongTaiInfoEntity.
     */
    private int is_friend;
    private String key_id;
    private String mid;
    /**
     * mstatus stands alone, with no plain status field beside it. This class defines no fixed set
     * of values for it or for type.
     */
    private String mstatus;
    private String neednum;
    private String nickname;
    private String pink_num;
    private String price;
    private String set_sex_msg;
    private String start_time_format;
    private String type;
    private String zipcode;

    public String getAdd_time_format() {
        return add_time_format;
    }

    public void setAdd_time_format(String add_time_format) {
        this.add_time_format = add_time_format;
    }

    public String getAge_range() {
        return age_range;
    }

    public void setAge_range(String age_range) {
        this.age_range = age_range;
    }

    public String getApply_num() {
        return apply_num;
    }

    public void setApply_num(String apply_num) {
        this.apply_num = apply_num;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEnd_time_format() {
        return end_time_format;
    }

    public void setEnd_time_format(String end_time_format) {
        this.end_time_format = end_time_format;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public int getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(int is_friend) {
        this.is_friend = is_friend;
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

    public String getMstatus() {
        return mstatus;
    }

    public void setMstatus(String mstatus) {
        this.mstatus = mstatus;
    }

    public String getNeednum() {
        return neednum;
    }

    public void setNeednum(String neednum) {
        this.neednum = neednum;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPink_num() {
        return pink_num;
    }

    public void setPink_num(String pink_num) {
        this.pink_num = pink_num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSet_sex_msg() {
        return set_sex_msg;
    }

    public void setSet_sex_msg(String set_sex_msg) {
        this.set_sex_msg = set_sex_msg;
    }

    public String getStart_time_format() {
        return start_time_format;
    }

    public void setStart_time_format(String start_time_format) {
        this.start_time_format = start_time_format;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }
}
