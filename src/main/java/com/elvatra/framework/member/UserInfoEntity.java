/*
 * Plain data holder used three ways: as the Jackson target for the login response, as the
 * persisted current user, and as an EventBus message marked by event_type.
 */
package com.elvatra.framework.member;

/**
 * 当前用户; 登录成功后也作为 EventBus 事件发出 (event_type)
 */
public class UserInfoEntity {

    public enum Event {
        EVENT_LOGIN,
        EVENT_LOGOUT
    }

    /**
     * 0 means signed out, and XHttp sends no uid while it is 0.
     */
    public int uid;
    public String token;
    public Event event_type;

    private String mobile;
    private String password;
    private String cs;
    private String csid;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCs() {
        return cs;
    }

    public void setCs(String cs) {
        this.cs = cs;
    }

    public String getCsid() {
        return csid;
    }

    public void setCsid(String csid) {
        this.csid = csid;
    }
}
