/*
 * Four amounts, down_payment, income, money and pay, each held as a String. They must be parsed,
 * for example with BigDecimal, before any sum, and a null means that setter was never called.
 */
package com.mitario.cloudshow.entity.mine;

public class MyMoneyEntity {

    private String down_payment;
    private String income;
    private String money;
    private String pay;

    public String getDown_payment() {
        return down_payment;
    }

    public void setDown_payment(String down_payment) {
        this.down_payment = down_payment;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }
}
