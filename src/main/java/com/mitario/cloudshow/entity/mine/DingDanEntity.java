/*
 * Holds one record as private fields with plain getters and setters, and implements Serializable
 * so instances can be written and read with Java object serialization. price, payment,
 * down_payment, final_payment and brokerage are kept as Strings, while add_time, update_time,
 * date_num, asid and serveid are ints. Any arithmetic or comparison on the String values therefore
 * needs parsing first. No setter checks its input, so null Strings and zero ints are stored as
 * given.
 */
package com.mitario.cloudshow.entity.mine;

import java.io.Serializable;

/**
 * Every field is an int or a String, both serializable, so default serialization writes the whole
 * object. No serialVersionUID is declared, so the runtime derives the version ID from the class
 * shape, and adding, removing or retyping a field makes earlier serialized instances fail to
 * deserialize.
 */
public class DingDanEntity implements Serializable{

    private int asid;
    private String issue_uid;
    private String status;
    private String uid;
    private int serveid;
    /**
     * add_time and update_time are ints here but Strings in MyMoneyInfoEntity, so copying these
     * values between the two classes needs a conversion.
     */
    private int add_time;
    private int update_time;
    private String sn_record;
    private String price;
    private String payment;
    private int date_num;
    private String down_payment;
    private String final_payment;
    private String brokerage;
    private String comment;
    /**
     * A String, unlike the int key_id in SetDataEntity and MyMoneyInfoEntity.
     */
    private String key_id;

    public int getAsid() {
        return asid;
    }

    public void setAsid(int asid) {
        this.asid = asid;
    }

    public String getIssue_uid() {
        return issue_uid;
    }

    public void setIssue_uid(String issue_uid) {
        this.issue_uid = issue_uid;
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

    public int getServeid() {
        return serveid;
    }

    public void setServeid(int serveid) {
        this.serveid = serveid;
    }

    public int getAdd_time() {
        return add_time;
    }

    public void setAdd_time(int add_time) {
        this.add_time = add_time;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

    public String getSn_record() {
        return sn_record;
    }

    public void setSn_record(String sn_record) {
        this.sn_record = sn_record;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public int getDate_num() {
        return date_num;
    }

    public void setDate_num(int date_num) {
        this.date_num = date_num;
    }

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

    public String getBrokerage() {
        return brokerage;
    }

    public void setBrokerage(String brokerage) {
        this.brokerage = brokerage;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getKey_id() {
        return key_id;
    }

    public void setKey_id(String key_id) {
        this.key_id = key_id;
    }
}
