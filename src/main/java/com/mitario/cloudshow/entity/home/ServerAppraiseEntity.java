/*
 * Holds one appraisal row with a nickname, head_portrait, content and add_time_format as Strings.
 * These are CommentListEntity's fields minus status, and like that class it carries no id of its
 * own.
 */
package com.mitario.cloudshow.entity.home;

public class ServerAppraiseEntity {

    private String add_time_format;
    private String content;
    private String head_portrait;
    private String nickname;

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
}
