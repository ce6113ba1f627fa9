/*
 * Two contact Strings, mobile and qq, each null until its setter runs; no format is checked.
 */
package com.mitario.cloudshow.entity.mine;

public class ServiceEntity {

    private String mobile;
    private String qq;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }
}
