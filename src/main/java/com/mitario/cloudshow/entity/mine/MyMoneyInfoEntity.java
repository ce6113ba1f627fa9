/*
 * Holds one record as private fields with plain getters and setters that store and return values
 * unchanged. Several raw values sit beside a companion String: type with type_msg, status with
 * status_msg, and meansOfExchange with meansOfExchange_msg. add_time and update_time each have a
 * _format field beside them. Each field is set independently, so whoever fills an instance must
 * set both halves of a pair to keep them consistent.
 */
package com.mitario.cloudshow.entity.mine;

public class MyMoneyInfoEntity {

    /**
     * key_id is the only int; every other field is a String, so money, brokerage and both times
     * must be parsed before any arithmetic or ordering.
     */
    private int key_id;
    private String pay_uid;
    private String income_uid;
    private String money;
    private String brokerage;
    private String type;
    private String status;
    /**
     * Kept as a String here, though DingDanEntity stores add_time as an int.
     */
    private String add_time;
    private String update_time;
    private String sn_record;
    private String in_id;
    private String meansOfExchange;
    private String comment;
    private String sn_pay;
    /**
     * Not derived from type: setType leaves type_msg as it was, so changing one without the other
     * leaves them out of step.
     */
    private String type_msg;
    private String status_msg;
    /**
     * Like the _msg fields, both _format values are stored apart from add_time and update_time and
     * are never computed from them.
     */
    private String add_time_format;
    private String update_time_format;
    private String meansOfExchange_msg;

    public int getKey_id() {
        return key_id;
    }

    public void setKey_id(int key_id) {
        this.key_id = key_id;
    }

    public String getPay_uid() {
        return pay_uid;
    }

    public void setPay_uid(String pay_uid) {
        this.pay_uid = pay_uid;
    }

    public String getIncome_uid() {
        return income_uid;
    }

    public void setIncome_uid(String income_uid) {
        this.income_uid = income_uid;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getBrokerage() {
        return brokerage;
    }

    public void setBrokerage(String brokerage) {
        this.brokerage = brokerage;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getSn_record() {
        return sn_record;
    }

    public void setSn_record(String sn_record) {
        this.sn_record = sn_record;
    }

    public String getIn_id() {
        return in_id;
    }

    public void setIn_id(String in_id) {
        this.in_id = in_id;
    }

    public String getMeansOfExchange() {
        return meansOfExchange;
    }

    public void setMeansOfExchange(String meansOfExchange) {
        this.meansOfExchange = meansOfExchange;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getSn_pay() {
        return sn_pay;
    }

    public void setSn_pay(String sn_pay) {
        this.sn_pay = sn_pay;
    }

    public String getType_msg() {
        return type_msg;
    }

    public void setType_msg(String type_msg) {
        this.type_msg = type_msg;
    }

    public String getStatus_msg() {
        return status_msg;
    }

    public void setStatus_msg(String status_msg) {
        this.status_msg = status_msg;
    }

    public String getAdd_time_format() {
        return add_time_format;
    }

    public void setAdd_time_format(String add_time_format) {
        this.add_time_format = add_time_format;
    }

    public String getUpdate_time_format() {
        return update_time_format;
    }

    public void setUpdate_time_format(String update_time_format) {
        this.update_time_format = update_time_format;
    }

    public String getMeansOfExchange_msg() {
        return meansOfExchange_msg;
    }

    public void setMeansOfExchange_msg(String meansOfExchange_msg) {
        this.meansOfExchange_msg = meansOfExchange_msg;
    }

}
