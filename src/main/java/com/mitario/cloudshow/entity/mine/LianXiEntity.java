/*
 * Holds a single mobile String, which stays null until setMobile runs.
 */
package com.mitario.cloudshow.entity.mine;

public class LianXiEntity {

    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
