/*
 * Walks a booked order through its statuses from both parties' order lists, using the steps this
 * class inherits from OrderSteps. book places the merchant's order, and orders switches account
 * and opens the order screen. tab reads a status tab's text, and tapIn taps a button inside a tab.
 * Each test checks which buttons each side sees at each status, the toast after each step, and the
 * steps a status refuses.
 */
package com.mitario.cloudshow.activity.mine;

import android.widget.TextView;

import com.mitario.cloudshow.activity.home.PayActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Issue 11: orders and contracts, between the merchant who books and the artist. */
public class OrderContractTest extends OrderSteps {

    @Test
    public void myOrdersListEachSideByStatusTab() {
        // The two backs after book lead to the screen with the personal tab.
        book();
        device.back();
        device.back();
        device.tap("tab_zl");
        device.tap("我的订单");
        // The new order shows under 全部 and 待付定金 with its deposit line but not under 待签合同.
        // rb_service switches to the provider-side list, where the merchant's order is absent.
        assertTrue(tab("全部").contains("林小乐") && tab("待付定金").contains("待付定金 林小乐 800/天 定金:  ￥240.00"));
        assertFalse(tab("待签合同").contains("林小乐"));
        device.tap("rb_service");
        assertFalse(tab("全部").contains("林小乐"));
        orders(ARTIST);
        assertTrue(tab("待付定金").contains("星河文化") && tab("全部").contains("星河文化"));
        assertFalse(tab("待付尾款").contains("星河文化"));
    }

    @Test
    public void anOrderMovesThroughItsLifeFromTheRows() {
        book();
        orders(MERCHANT);
        tapIn("待付定金", "支付定金");
        payFromBalance();
        assertEquals("支付成功", device.toast());
        // After the deposit, only the merchant sees 编辑合同 and only the artist sees 去签约, as checked
        // from each side.
        assertTrue(tab("待签合同").contains("编辑合同") && !tab("待签合同").contains("去签约"));
        tapIn("待签合同", "编辑合同");
        device.tap("bj_confirm");
        assertEquals("保存成功", device.toast());

        orders(ARTIST);
        assertTrue(tab("待签合同").contains("去签约") && !tab("待签合同").contains("编辑合同"));
        tapIn("待签合同", "去签约");
        device.tap("screen_confirm");
        assertEquals("已同意", device.toast());
        // Once the artist agrees, the order moves to 待付尾款, where the artist has no pay button.
        assertTrue(tab("待付尾款").contains("星河文化") && !tab("待付尾款").contains("支付尾款"));

        orders(MERCHANT);
        tapIn("待付尾款", "支付尾款");
        payFromBalance();
        tapIn("待确认", "确认完成");
        assertEquals("完成确认", device.toast());
        tapIn("待评论", "评价");
        device.type("et_din_dan_context", "准时到场，弹唱很好");
        device.tap("btn_right");
        assertEquals("评价成功", device.toast());
        assertTrue(tab("交易完成").contains("交易完成 林小乐"));
    }

    @Test
    public void refundCancelAndStepsTheStatusDoesNotAllow() {
        book();
        // The deposit is paid right after booking through kind_search_qr and payFromBalance;
        // several tests below use the same steps.
        device.tap("kind_search_qr");
        payFromBalance();
        orders(MERCHANT);
        tapIn("待签合同", "申请退款");
        assertEquals("申请成功", device.toast());
        assertTrue(tab("待退款").contains("退款中 林小乐") && !tab("待退款").contains("同意退款"));

        orders(ARTIST);
        tapIn("待退款", "同意退款");
        assertEquals("以同意退款", device.toast());
        assertTrue(tab("关闭交易").contains("关闭交易 星河文化") && !tab("关闭交易").contains("取消订单"));

        orders(MERCHANT);
        tapIn("关闭交易", "取消订单");
        assertEquals("申请成功", device.toast());
        start("MyMoneyActivity");
        assertEquals("余额\n5000.00", ((TextView) device.find("tv_yuer")).getText().toString());
        // Paying order 1 again after it was cancelled must be refused with the no-payment-due
        // toast.
        start("PayActivity", "id", "1");
        payFromBalance();
        assertEquals("订单当前无需付款", device.toast());
    }

    @Test
    public void orderDetailsShowTheOrderAndTheOtherPartysContacts() {
        login(ARTIST);
        // The artist's mobile is saved before booking, so the merchant's order detail can list it
        // among the other party's contacts.
        start("EditContactActivity");
        device.type("et_mobile", "13912345678");
        device.tap("btn_que_ding");
        book();
        device.tap("kind_search_qr");
        payFromBalance();
        orders(MERCHANT);
        // find locates the artist-name TextView inside the 全部 page. Prefixes such as 订单编号：20 only
        // check that a value beginning with 20 follows.
        device.tap(find(page("全部"), TextView.class, "林小乐"));
        String shown = device.shownText();
        for (String s : new String[]{"订单编号：20", "下单时间：20", "\"待签合同\"", "￥240.00", "支付方式：余额支付",
                "服务地址：深圳市南山区科技园", "服务内容：周年庆晚宴需要一位吉他弹唱歌手", "备注：吉他", "手机：13912345678"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        device.tap("btn_pay");
        assertTrue(device.top() instanceof PayActivity);
    }

    @Test
    public void aReviewNeedsTextAndShowsOnTheArtistsPage() {
        book();
        device.tap("kind_search_qr");
        payFromBalance();
        login(ARTIST);
        // The artist opens contract 1 directly through its kid extra, with quqianyue set, and
        // confirms it there instead of from the list.
        start("MyContractActivity", "kid", "1", "quqianyue", "yyy");
        assertTrue(device.shownText().contains("时间：20"));
        device.tap("screen_confirm");
        orders(MERCHANT);
        tapIn("待付尾款", "支付尾款");
        payFromBalance();
        tapIn("待确认", "确认完成");
        tapIn("待评论", "评价");
        // Empty text is refused. After zo and zp are tapped and the text is typed, the review must
        // show both on the artist's public page and in the artist's received reviews.
        device.tap("btn_right");
        assertEquals("内容不能为空", device.toast());
        device.tap("zo");
        device.tap("zp");
        device.type("et_din_dan_context", "音响稍差，演唱不错");
        device.tap("btn_right");
        assertEquals("评价成功", device.toast());
        device.back();
        device.tap("tab_sq");
        device.tap("林小乐");
        assertTrue(device.shownText().contains("音响稍差，演唱不错"));
        login(ARTIST);
        start("MyCommentActivity");
        assertTrue(device.shownText().contains("星河文化") && device.shownText().contains("音响稍差，演唱不错"));
    }

    @Test
    public void contractsAreListedAndRefusedOrAgreedByTheArtist() {
        book();
        device.tap("kind_search_qr");
        payFromBalance();
        start("WdHyActivity");
        device.tap("吉他弹唱服务合同");
        device.tap("screen_confirm");
        // The merchant's confirm is refused with a toast saying the service side must confirm the
        // contract.
        assertEquals("合同需由服务方确认", device.toast());
        login(ARTIST);
        device.tap("tab_zl");
        device.tap("我的合约");
        assertTrue(device.shownText().contains("吉他弹唱服务合同") && device.shownText().contains("待签约"));
        device.tap("吉他弹唱服务合同");
        String shown = device.shownText();
        assertTrue(shown, shown.contains("价格：800.00") && shown.contains("内容说明：吉他弹唱服务合同")
                && shown.contains("时间：20") && shown.contains("乙方（服务方）：林小乐"));
        // Refusing sets the list status to 已拒绝, but the same contract can still be opened and
        // agreed afterwards, ending as 已签约.
        device.tap("screen_ju_jue");
        assertEquals("已拒绝", device.toast());
        assertTrue(device.shownText().contains("已拒绝"));
        device.tap("吉他弹唱服务合同");
        device.tap("screen_confirm");
        assertEquals("已同意", device.toast());
        assertTrue(device.shownText().contains("已签约"));
    }

    @Test
    public void anEditedContractIsReadByTheOtherSide() {
        book();
        device.tap("kind_search_qr");
        payFromBalance();
        orders(MERCHANT);
        tapIn("待签合同", "编辑合同");
        assertTrue(device.shownText().contains("甲方（需求方）：星河文化"));
        // Clearing bj_content triggers the empty-content toast; the saved text must then be
        // readable by the artist through WdHyActivity.
        device.type("bj_content", "");
        device.tap("bj_confirm");
        assertEquals("内容不能为空", device.toast());
        device.type("bj_content", "演出两小时，自带音响");
        device.tap("bj_confirm");
        assertEquals("保存成功", device.toast());
        login(ARTIST);
        start("WdHyActivity");
        device.tap("吉他弹唱服务合同");
        assertTrue(device.shownText().contains("演出两小时，自带音响"));
    }
}
