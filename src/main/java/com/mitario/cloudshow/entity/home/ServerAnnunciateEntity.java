/*
 * Holds one row with a nickname, head_portrait, path, key_id, mid, status and type, all Strings
 * that read null until set. It shares key_id, mid, nickname, path, status and type with
 * ClassFilletEntity and adds head_portrait. It has no price, counts or city_id.
 */
package com.mitario.cloudshow.entity.home;

public class ServerAnnunciateEntity {

    private String head_portrait;
    private String key_id;
    private String mid;
    private String nickname;
    private String path;
    private String status;
    private String type;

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

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
