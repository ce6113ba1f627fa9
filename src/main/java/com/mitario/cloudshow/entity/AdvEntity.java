/*
 * Holds two String values, ad_code and news_sid, each with a plain getter and setter. Neither is
 * checked, and both read null until set.
 */
package com.mitario.cloudshow.entity;

public class AdvEntity {

    private String ad_code;
    private String news_sid;

    public String getAd_code() {
        return ad_code;
    }

    public void setAd_code(String ad_code) {
        this.ad_code = ad_code;
    }

    public String getNews_sid() {
        return news_sid;
    }

    public void setNews_sid(String news_sid) {
        this.news_sid = news_sid;
    }
}
