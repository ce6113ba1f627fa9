/*
 * Holds one posted item with author, text, path, counts, the viewer's like and friend flags, and
 * an int type. Its fields match DingYueEntity field for field, plus type, so moving data between
 * the two is a field-by-field copy. Unset ints read 0 and unset Strings read null.
 */
package com.mitario.cloudshow.entity.home;

/**
 * is_like, is_friend and praise_num are changed locally after a like or follow succeeds.
 */
public class DongTaiInfoEntity {

    private String add_time_format;
    private String comment_num;
    private String content;
    private String head_portrait;
    private int is_friend;
    private int is_like;
    private String key_id;
    private String nickname;
    private String path;
    /**
     * Because praise_num is an int, a local change is plain arithmetic. For example,
     * setPraise_num(getPraise_num() + 1) turns 4 into 5. comment_num, a String, would need a parse
     * instead.
     */
    private int praise_num;
    private String status;
    /**
     * type is an int here, while every other home entity that has a type keeps it as a String.
     * Comparisons on it therefore differ between these classes.
     */
    private int type;
    private String uid;

    public String getAdd_time_format() {
        return add_time_format;
    }

    public void setAdd_time_format(String add_time_format) {
        this.add_time_format = add_time_format;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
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

    public int getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(int is_friend) {
        this.is_friend = is_friend;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public String getKey_id() {
        return key_id;
    }

    public void setKey_id(String key_id) {
        this.key_id = key_id;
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

    public int getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(int praise_num) {
        this.praise_num = praise_num;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
