/*
 * Mutable record of one payment's order number, method and outcome, filled through setters and
 * printed in full by toString.
 */
package com.elvatra.pay;

/**
 * 支付信息，支付结束后通过 EventBus 发送
 */
public class PayEntity {

    private String order_sn;
    private PayType payType;
    private Status status;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setPayType(PayType payType) {
        this.payType = payType;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // payType has no getter, so inside this class it is read only here.
        return "PayEntity{order_sn='" + order_sn + "', payType=" + payType + ", status=" + status + "}";
    }

    /**
     * 支付方式，_CZ 为充值
     */
    public enum PayType {
        /**
         * Four methods: two payment channels, each with a plain variant and a _CZ variant.
         */
        ALI_PAY, Wx_PAY, ALI_PAY_CZ, Wx_PAY_CZ
    }

    /**
     * 支付结果
     */
    public enum Status {
        PAY_SUCCESS, PAY_WAIT_CONFIRM, PAY_FAIL
    }
}
