/*
 * Profile data held in eleven Strings: two _num values, background and head_portrait images,
 * birthday, city and city_name, content, nickname, sex and status. It shares background, birthday,
 * city, content, head_portrait, nickname and sex with UserDataEntity. It adds attention_num,
 * pink_num, city_name and status and lacks age, so copying into UserDataEntity must skip those.
 */
package com.mitario.cloudshow.entity.mine;

public class UserEntity {

    /**
     * attention_num and pink_num are held as text; parse them before adding, since "9" + "1" as
     * Strings gives "91".
     */
    private String attention_num;
    private String background;
    private String birthday;
    /**
     * city and city_name are separate fields and nothing keeps them in step; setting one leaves
     * the other as it was.
     */
    private String city;
    private String city_name;
    private String content;
    private String head_portrait;
    private String nickname;
    private String pink_num;
    private String sex;
    private String status;

    public String getAttention_num() {
        return attention_num;
    }

    public void setAttention_num(String attention_num) {
        this.attention_num = attention_num;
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

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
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

    public String getPink_num() {
        return pink_num;
    }

    public void setPink_num(String pink_num) {
        this.pink_num = pink_num;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
