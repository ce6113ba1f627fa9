/*
 * Plain bean with one string field, filled from the order response and read through getData.
 */
package com.elvatra.pay;

/**
 * 支付宝下单返回：data 为交给 PayTask.pay 的订单信息
 */
public class PayDataEntity {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
