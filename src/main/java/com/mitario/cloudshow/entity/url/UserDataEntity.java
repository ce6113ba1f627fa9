/*
 * Collects the profile values to save: background and head_portrait images, birthday, city,
 * content, nickname, sex and age. All are Strings with plain accessors, and any field left unset
 * stays null, so a partial profile carries nulls for everything not filled in.
 */
package com.mitario.cloudshow.entity.url;

/**
 * Request parameters for saving the profile. age is sent but no caller sets it, so it goes as null.
 */
public class UserDataEntity {

    private String age;
    private String background;
    private String birthday;
    /**
     * Only city is carried; there is no city_name here, unlike UserEntity, so a display name has
     * to come from elsewhere.
     */
    private String city;
    private String content;
    private String head_portrait;
    private String nickname;
    /**
     * sex is free text; this class maps it to no number or label.
     */
    private String sex;

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
