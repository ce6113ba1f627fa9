/*
 * Collects the values of one search filter, such as city, classify, type, content, price, age,
 * sex, grade, distance, popularity, a kssj and jssj pair, and a page. Every field is a String, and
 * unset ones read null, so a caller can tell an untouched filter from a chosen one by null. Being
 * Serializable with only String fields, an instance can be written out whole. Because the serial
 * version is computed from the class shape, adding, removing or retyping a field makes earlier
 * serialized forms unreadable.
 */
package com.mitario.cloudshow.entity.home;

import java.io.Serializable;

/**
 * Search filter. It is Serializable without a declared serialVersionUID, like DingDanEntity.
 * paramsMap is stored but never read; the "paramsMap" request parameter is taken from status.
 */
public class ScreenEntity implements Serializable {

    private String age;
    /**
     * city_id and city_name are set separately and nothing ties them together. Setting one leaves
     * the other unchanged, so the two can disagree.
     */
    private String city_id;
    private String city_name;
    private String classify;
    private String content;
    /**
     * date is held as text; no format is checked.
     */
    private String date;
    private String distance;
    private String earnest;
    private String grade;
    /**
     * jssj and kssj are separate Strings with no ordering check between them.
     */
    private String jssj;
    private String kssj;
    /**
     * page is text, so moving to the next page means a parse, an add and a convert back, for
     * example "1" to 2 to "2".
     */
    private String page;
    private String paramsMap;
    private String popularity;
    /**
     * price, age, distance and popularity are Strings too, so any range or numeric comparison on
     * them has to convert first.
     */
    private String price;
    private String sex;
    private String status;
    private String type;

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getEarnest() {
        return earnest;
    }

    public void setEarnest(String earnest) {
        this.earnest = earnest;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getJssj() {
        return jssj;
    }

    public void setJssj(String jssj) {
        this.jssj = jssj;
    }

    public String getKssj() {
        return kssj;
    }

    public void setKssj(String kssj) {
        this.kssj = kssj;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getParamsMap() {
        return paramsMap;
    }

    public void setParamsMap(String paramsMap) {
        this.paramsMap = paramsMap;
    }

    public String getPopularity() {
        return popularity;
    }

    public void setPopularity(String popularity) {
        this.popularity = popularity;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
