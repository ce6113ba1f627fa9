/*
 * Row of head_portrait, nickname and status, all Strings and null until set. status is free text
 * here, so any meaning of its values lives in the code that reads it.
 */
package com.mitario.cloudshow.entity.mine;

public class MyFactoryEntity {

    private String head_portrait;
    private String nickname;
    private String status;

    public String getHead_portrait() {
        return head_portrait;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
