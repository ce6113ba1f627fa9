/*
 * Holds one order in detail: a nickname and head_portrait, content, price, brokerage, payment and
 * meansOfExchange, city_id and zipcode, sn_record, a status, and add, update, start and end times.
 * Every field is a String and reads null until set. Nothing here parses, converts or checks one
 * value against another.
 */
package com.mitario.cloudshow.entity.mine;

public class DingDanInfoEntity {

    /**
     * add_time, update_time, start_time and end_time lack the _format suffix used by the time
     * fields of the other entities. No formatting is applied to them here.
     */
    private String add_time;
    /**
     * brokerage, payment and price are separate Strings, and this class does not derive one from
     * the others. Any total must be parsed and computed by the caller, for example "12" plus "3"
     * gives 15 only after conversion.
     */
    private String brokerage;
    private String city_id;
    private String content;
    private String end_time;
    private String head_portrait;
    private String key_id;
    /**
     * meansOfExchange is the only camel-case field here, and its getter and setter keep that
     * spelling.
     */
    private String meansOfExchange;
    private String nickname;
    private String payment;
    private String price;
    /**
     * sn_record is held as text, so any leading zeros in it are kept.
     */
    private String sn_record;
    private String start_time;
    /**
     * status is a single String; no set of allowed values is defined here.
     */
    private String status;
    private String uid;
    private String update_time;
    /**
     * zipcode is text as well, so leading zeros survive; it is not checked against city_id.
     */
    private String zipcode;

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getBrokerage() {
        return brokerage;
    }

    public void setBrokerage(String brokerage) {
        this.brokerage = brokerage;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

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

    public String getHead_portrait() {
        return head_portrait;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public String getKey_id() {
        return key_id;
    }

    public void setKey_id(String key_id) {
        this.key_id = key_id;
    }

    public String getMeansOfExchange() {
        return meansOfExchange;
    }

    public void setMeansOfExchange(String meansOfExchange) {
        this.meansOfExchange = meansOfExchange;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSn_record() {
        return sn_record;
    }

    public void setSn_record(String sn_record) {
        this.sn_record = sn_record;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }
}
