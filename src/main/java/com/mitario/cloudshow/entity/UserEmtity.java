/*
 * Pairs a key_id with a token as two Strings. Nothing here checks either one, and an unset one
 * reads null.
 */
package com.mitario.cloudshow.entity;

public class UserEmtity {

    private String key_id;
    private String token;

    public String getKey_id() {
        return key_id;
    }

    public void setKey_id(String key_id) {
        this.key_id = key_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
