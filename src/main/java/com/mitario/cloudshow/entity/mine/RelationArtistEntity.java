/*
 * Contact details of email, location, mobile, qq and wx, each an unchecked String. It has the same
 * five fields and accessor names as Contact in the url package, so values can be copied field by
 * field between the two.
 */
package com.mitario.cloudshow.entity.mine;

public class RelationArtistEntity {

    private String email;
    private String location;
    private String mobile;
    private String qq;
    private String wx;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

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

    public String getWx() {
        return wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }
}
