/*
 * Holds one contract row: title, content, price, add_time_format, key_id, uid and two status
 * values, all Strings that read null until set.
 */
package com.mitario.cloudshow.entity.mine;

public class ContractEntity {

    private String add_time_format;
    private String content;
    private String key_id;
    /**
     * pact_status and status_msg are separate fields with nothing linking them, so updating one
     * leaves the other as it was.
     */
    private String pact_status;
    /**
     * price is text, so sums or comparisons need a parse. For example, "100" and "20" compare as
     * text with "100" first.
     */
    private String price;
    private String status_msg;
    private String title;
    /**
     * uid is kept beside key_id as a second String id; nothing here checks either one.
     */
    private String uid;

    public String getAdd_time_format() {
        return add_time_format;
    }

    public void setAdd_time_format(String add_time_format) {
        this.add_time_format = add_time_format;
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

    public String getPact_status() {
        return pact_status;
    }

    public void setPact_status(String pact_status) {
        this.pact_status = pact_status;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStatus_msg() {
        return status_msg;
    }

    public void setStatus_msg(String status_msg) {
        this.status_msg = status_msg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
