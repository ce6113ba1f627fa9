/*
 * One order-like row. It has the amounts down_payment, final_payment and price, the other party's
 * head_portrait, nickname and uid, and key_id, sn_record and status. Every field is a String with
 * a plain getter and setter, so amounts need parsing and status values are compared as text by
 * whatever reads them.
 */
package com.mitario.cloudshow.entity.mine;

public class MyOrderEntity {

    /**
     * The three amounts are independent Strings; nothing here checks that down_payment plus
     * final_payment equals price.
     */
    private String down_payment;
    private String final_payment;
    private String head_portrait;
    /**
     * key_id, sn_record and uid are kept as text, so leading zeros survive and equals is the right
     * comparison.
     */
    private String key_id;
    private String nickname;
    private String price;
    private String sn_record;
    private String status;
    private String uid;

    public String getDown_payment() {
        return down_payment;
    }

    public void setDown_payment(String down_payment) {
        this.down_payment = down_payment;
    }

    public String getFinal_payment() {
        return final_payment;
    }

    public void setFinal_payment(String final_payment) {
        this.final_payment = final_payment;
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

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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
}
