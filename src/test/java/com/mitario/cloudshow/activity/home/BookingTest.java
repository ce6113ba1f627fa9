/*
 * Checks the two ways to book an artist and the order confirmation that both lead to. From 林小乐's
 * page the merchant goes through YrTgActivity and OrderActivity. From a notice's applicants the
 * merchant goes through SeeApplyActivity and CkServerActivity. Either way ConfirmOrderActivity
 * ends up on top, showing the notice, the times and the amounts. The shared path lives in
 * bookArtist, and each test then asserts on the confirmation screen or goes on to pay.
 */
package com.mitario.cloudshow.activity.home;

import com.mitario.cloudshow.JobTestBase;
import com.mitario.cloudshow.activity.mine.SeeApplyActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Booking: an artist from their page (YrTg → Order), an applicant from a notice (CkServer), then ConfirmOrder. */
public class BookingTest extends JobTestBase {

    /**
     * The notice title serves both as the tap target in YrTgActivity and as the expected 演出内容 on
     * the confirmation screen.
     */
    private static final String NOTICE = "周年庆晚宴需要一位吉他弹唱歌手";

    /** As the merchant, from 林小乐's page: 预约, the seeded notice, then the given service if any. */
    private void bookArtist(String service) {
        login(MERCHANT);
        device.tap("林小乐");
        device.tap("xq_yy");
        assertTrue(device.top() instanceof YrTgActivity);
        assertTrue(device.shownText().contains("2030-06-08 18:00 至 2030-06-08 21:00"));
        device.tap(NOTICE);
        assertTrue(device.top() instanceof OrderActivity);
        String shown = device.shownText();
        assertTrue(shown, shown.contains("深圳市南山区科技园") && shown.contains("\"吉他弹唱\"") && shown.contains("\"民谣弹唱\"")
                && shown.contains("12月"));
        // A null service skips picking one, so the order keeps OrderActivity's preselected service
        // and the total becomes 800.00 instead of the 1200.00 of 民谣弹唱.
        if (service != null) {
            device.tap(service);
        }
        device.tap("notice_yy");
        assertTrue(device.top() instanceof ConfirmOrderActivity);
    }

    @Test
    public void bookingAnArtistOrdersTheChosenServiceForTheNotice() {
        bookArtist("民谣弹唱");
        String shown = device.shownText();
        // The deposit is 30% of the total in every case checked here: 1200.00 gives 360.00, and
        // 800.00 in the next test gives 240.00.
        assertTrue(shown, shown.contains("演出内容：" + NOTICE) && shown.contains("开始时间：2030-06-08 18:00")
                && shown.contains("订单总额 ￥1200.00") && shown.contains("预付定金 ￥360.00"));
    }

    @Test
    public void confirmingAnOrderOpensPayAndClosesOncePaid() {
        bookArtist(null);
        // The order id is read from ConfirmOrderActivity's intent so the test can check that
        // PayActivity receives the same id.
        String id = device.top().getIntent().getStringExtra("id");
        String shown = device.shownText();
        assertTrue(shown, shown.contains("林小乐") && shown.contains("客户电话：400-800-1234")
                && shown.contains("结束时间：2030-06-08 21:00") && shown.contains("地址：深圳市")
                && shown.contains("订单总额 ￥800.00") && shown.contains("预付定金 ￥240.00")
                && shown.contains("订单状态：待付定金") && shown.contains("订单号：2"));
        device.tap("kind_search_qr");
        assertTrue(device.top() instanceof PayActivity);
        assertEquals(id, device.top().getIntent().getStringExtra("id"));
        // The test taps yue and then kind_search_zf to pay. After 支付成功, both the pay and the
        // confirmation screens have closed and OrderActivity is back on top.
        device.tap("yue");
        device.tap("kind_search_zf");
        assertEquals("支付成功", device.toast());
        assertTrue(device.top() instanceof OrderActivity);
    }

    @Test
    public void bookingAnApplicantOrdersTheirPickedService() {
        // The artist applies to 星河文化's notice first, so that 林小乐 appears in the merchant's list of
        // applicants.
        login(ARTIST);
        device.tap("星河文化");
        device.tap("notice_wysq");
        login(MERCHANT);
        device.tap("星河文化");
        device.tap("bt_apply");
        assertTrue(device.top() instanceof SeeApplyActivity);
        device.tap("林小乐");
        assertTrue(device.top() instanceof CkServerActivity);
        // Tapping 吉他 in CkServerActivity picks that service and goes straight to confirmation at
        // 800.00, with no OrderActivity step in between.
        device.tap("吉他");
        assertTrue(device.top() instanceof ConfirmOrderActivity);
        String shown = device.shownText();
        assertTrue(shown, shown.contains("林小乐") && shown.contains("演出内容：" + NOTICE)
                && shown.contains("订单总额 ￥800.00"));
    }
}
