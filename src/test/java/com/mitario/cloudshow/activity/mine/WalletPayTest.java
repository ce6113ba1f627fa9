/*
 * Checks the wallet through its screens, reading amounts back from the tv_ text views and the bill
 * tabs through tab(). Tests that pay book through OrderSteps and pay the 240 deposit from the
 * balance; the others start MyMoneyActivity directly as the merchant. The expected figures follow
 * from a merchant balance of 5000: minus the 240 deposit gives 4760, minus 300 withdrawn gives
 * 4700, and withdrawing 4900 leaves 100, too little for the deposit.
 */
package com.mitario.cloudshow.activity.mine;

import android.widget.TextView;

import com.elvatra.pay.PayEntity;
import com.elvatra.pay.PayUtils;
import com.mitario.cloudshow.activity.home.CkServerActivity;
import com.mitario.cloudshow.activity.home.PayActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 12: the wallet, withdrawing, topping up and paying an order; only the balance moves money. */
public class WalletPayTest extends OrderSteps {

    /**
     * Line breaks become spaces so a label and amount on two lines in one view compare as a single
     * string, as in 余额 4760.00.
     */
    private String shown(String id) {
        return ((TextView) device.find(id)).getText().toString().replace('\n', ' ');
    }

    /**
     * All three fields are filled before confirming, so any toast comes from the amount check
     * rather than from an empty-field check.
     */
    private void withdraw(String amount) {
        device.tap("bt_tixian");
        device.type("et_name", "王芳");
        device.type("et_account", "6222020200112233");
        device.type("et_jine", amount);
        device.tap("btn_sure");
    }

    @Test
    public void walletShowsTheFundsAndTheBills() {
        book();
        device.tap("kind_search_qr");
        payFromBalance();
        device.back();
        device.tap("tab_zl");
        device.tap("我的钱包");
        assertEquals("余额 4760.00|总收入 0.00|总支出 240.00|保证金 240.00",
                shown("tv_yuer") + "|" + shown("tv_total") + "|" + shown("tv_coast") + "|" + shown("tv_baozheng"));
        // A bill row's text starts with its kind followed by text beginning 20 and ends with the
        // signed amount; the trailing space is the one text() adds after each text view.
        assertTrue(tab("支出记录"), tab("支出记录").startsWith("定金支付 20") && tab("支出记录").endsWith(" -240.00 "));
        assertEquals("", tab("收入记录"));
    }

    @Test
    public void withdrawingChecksEachFieldAndStoresTheRequest() {
        login(MERCHANT);
        start("MyMoneyActivity");
        device.tap("bt_tixian");
        // Each round taps confirm with the next field still empty, checks its toast, then fills
        // that field, so the checks are met in the order name, account, amount.
        for (String[] step : new String[][]{{"et_name", "王芳", "姓名不能为空"}, {"et_account", "6222020200112233", "账号不能为空"},
                {"et_jine", "300", "金额不能为空"}}) {
            device.tap("btn_sure");
            assertEquals(step[2], device.toast());
            device.type(step[0], step[1]);
        }
        device.tap("btn_sure");
        assertEquals("提现成功", device.toast());
        assertEquals("余额 4700.00", shown("tv_yuer"));
        assertTrue(tab("支出记录"), tab("支出记录").startsWith("提现 20") && tab("支出记录").endsWith(" -300.00 "));
    }

    @Test
    public void aTopUpStaysUnpaid() {
        login(MERCHANT);
        start("MyMoneyActivity");
        device.tap("bt_chognzhi");
        device.tap("bt_sure");
        device.tap("btn_cz");
        assertEquals("请输入充值金额", device.toast());
        device.type("et_jiner", "200");
        device.tap("btn_cz");
        assertEquals("支付宝充值暂未开通，充值未完成", device.toast());
        assertTrue(device.top() instanceof AddBondActivity);
        device.tap("rb_weixin");
        device.tap("btn_cz");
        assertEquals("没有安装微信客户端", device.toast());
        // The pay helper is called directly for the WeChat case, since the tap only reached the
        // missing-client toast; settle lets its result arrive before the toast is read.
        new PayUtils(device.top()).pay("200", PayEntity.PayType.Wx_PAY_CZ);
        device.settle();
        assertEquals("微信充值暂未开通，充值未完成", device.toast());
        device.back();
        assertEquals("余额 5000.00", shown("tv_yuer"));
        // the unpaid top-ups are no income
        start("MyMoneyActivity");
        assertEquals("", tab("收入记录"));
    }

    @Test
    public void theDepositRowPaysTheOrderFromTheBalance() {
        book();
        device.tap("payment");
        payFromBalance();
        assertEquals("支付成功", device.toast());
        assertTrue(device.top() instanceof CkServerActivity);
        start("MyMoneyActivity");
        assertEquals("余额 4760.00", shown("tv_yuer"));
        orders(MERCHANT);
        assertTrue(tab("待签合同").contains("林小乐"));
    }

    @Test
    public void withdrawingNeedsABalanceOf100AndNoMoreThanIt() {
        login(MERCHANT);
        start("MyMoneyActivity");
        withdraw("6000");
        assertEquals("余额不足", device.toast());
        login(ARTIST);
        start("MyMoneyActivity");
        withdraw("10");
        // The artist's balance of 0 is under the 100 threshold, so a notice appears instead of a
        // request; 0.00 and an empty expense tab then confirm nothing was recorded.
        assertTrue(device.shownText().contains("账户余额满100元才可以申请提现"));
        device.tap("bt_sure");
        device.back();
        assertEquals("余额 0.00", shown("tv_yuer"));
        assertEquals("", tab("支出记录"));
    }

    @Test
    public void onlyTheBalancePaysAndAFailedPaymentLeavesTheOrder() {
        login(MERCHANT);
        start("MyMoneyActivity");
        // Withdrawing 4900 from 5000 leaves 100, less than the 240 deposit, so the later balance
        // payment is refused.
        withdraw("4900");
        book();
        device.tap("kind_search_qr");
        device.tap("kind_search_zf");
        assertEquals("支付宝支付暂未开通，订单未支付，请使用余额支付", device.toast());
        device.tap("rb_weixin");
        device.tap("kind_search_zf");
        assertEquals("没有安装微信客户端", device.toast());
        payFromBalance();
        assertEquals("余额不足，请先充值", device.toast());
        assertTrue(device.top() instanceof PayActivity);
        orders(MERCHANT);
        // After all three failed attempts the order is still in 待付定金, and the balance stays at
        // 100.
        assertTrue(tab("待付定金").contains("林小乐"));
        start("MyMoneyActivity");
        assertEquals("余额 100.00", shown("tv_yuer"));
    }
}
