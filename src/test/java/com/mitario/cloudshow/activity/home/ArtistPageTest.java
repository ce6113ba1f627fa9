/*
 * Checks the artist page, ParticularsActivity, and the screens it links to, by driving the app
 * through the simulated device from JobTestBase. Each test signs in as MERCHANT or ARTIST with
 * login, taps views by their label or id, and asserts on what device.shownText, device.toast and
 * device.top report. The page is always reached by tapping 林小乐 on the screen that login leaves on
 * top. Follows and messages persist across a later login in the same test, so one test can check
 * as ARTIST what MERCHANT sent.
 */
package com.mitario.cloudshow.activity.home;

import android.app.Activity;

import com.mitario.cloudshow.JobTestBase;
import com.mitario.cloudshow.activity.mine.MyDateActivity;
import com.mitario.cloudshow.activity.mine.MyDongTaiActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The artist's page (ParticularsActivity) and what it links to: contacts, messages, the service desk. */
public class ArtistPageTest extends JobTestBase {

    /** Signs in and opens 林小乐's page from the home page's newest services. */
    private void openArtist(String user) {
        // login has to run first, because the tap looks up 林小乐 on whatever screen login leaves in
        // front.
        login(user);
        device.tap("林小乐");
        assertTrue(device.top() instanceof ParticularsActivity);
    }

    @Test
    public void artistPageShowsTheArtistFollowsAndLinks() {
        openArtist(MERCHANT);
        String shown = device.shownText();
        assertTrue(shown, shown.contains("林小乐") && shown.contains("民谣弹唱") && shown.contains("1200/小时")
                && shown.contains("深圳市") && shown.contains("粉丝 0") && shown.contains("\"关注\"")
                && shown.contains("\"吉他弹唱\"") && shown.contains("民谣专场"));
        // gz_layout toggles following. The first tap follows and relabels the button 已关注. Going
        // back and reopening the page reloads it, so 粉丝 rising from 0 to 1 shows that the follow
        // was stored and not only drawn.
        device.tap("gz_layout");
        assertEquals("关注成功", device.toast());
        assertTrue(device.shownText().contains("\"已关注\""));
        device.back();
        device.tap("林小乐");
        shown = device.shownText();
        assertTrue(shown, shown.contains("粉丝 1") && shown.contains("\"已关注\""));
        device.tap("gz_layout");
        assertEquals("已取消关注", device.toast());
        assertTrue(device.shownText().contains("\"关注\""));

        // mid is read from the artist page's own intent so each linked screen can be checked for
        // carrying the same artist id forward.
        String mid = device.top().getIntent().getStringExtra("mid");
        // Each row pairs a view id with the activity class that tapping it must open, so another
        // link is covered by adding a row.
        Object[][] links = {{"xq_xc", AlbumActivity.class}, {"xq_sp", VideoXiuGaiActivity.class},
                {"xq_dq", MyDateActivity.class}, {"xq_dt", MyDongTaiActivity.class},
                {"xq_lx", RelationArtistActivity.class}, {"xq_kf", LxKfActivity.class}};
        for (Object[] link : links) {
            device.tap((String) link[0]);
            Activity opened = device.top();
            assertEquals(link[1], opened.getClass());
            assertEquals(mid, opened.getIntent().getStringExtra("mid"));
            // Going back to ParticularsActivity before the next tap matters, since otherwise the
            // next id would be looked up on the linked screen.
            device.back();
        }
        device.tap("jian_jie");
        assertTrue(device.top() instanceof YiRenJianJieActivity);
        assertTrue(device.shownText().contains("民谣专场"));
        device.back();
        device.tap("xq_zf");
        // Sharing opens no activity of the app, so xq_zf is checked only by the chooser request
        // that device.screen records.
        assertTrue(device.screen().contains("request: android.intent.action.CHOOSER"));
    }

    @Test
    public void ownPageRefusesFollowingAndBookingOneself() {
        // ARTIST is the account behind 林小乐, so both following and booking are refused with a toast
        // instead of acting.
        openArtist(ARTIST);
        device.tap("gz_layout");
        assertEquals("自己不能关注自己", device.toast());
        device.tap("xq_yy");
        assertEquals("自己不能预约自己", device.toast());
        assertTrue(device.top() instanceof ParticularsActivity);
        device.back();
        device.tap("林小乐");
        // 粉丝 still reads 0 on reopening, which shows that the refused follow stored nothing.
        assertTrue(device.shownText().contains("粉丝 0"));
    }

    @Test
    public void contactsShowWhatIsPublicAndAMessageReachesTheArtist() {
        login(ARTIST);
        // start opens the contact editor directly instead of through taps.
        start("mine.EditContactActivity");
        device.type("et_mobile", "13900001111");
        // Only cb_mobile is ticked. The contact page later shows the mobile number but nothing
        // after the 微信 label and its opening quote, so the unticked WeChat value stays hidden.
        device.tap("cb_mobile");
        device.type("ed_wei_xin", "linxiaole");
        device.tap("btn_que_ding");
        openArtist(MERCHANT);
        device.tap("xq_lx");
        String shown = device.shownText();
        assertTrue(shown, shown.contains("手机：13900001111") && shown.contains("微信：\""));
        // An empty message is refused with a toast before any text is typed.
        device.tap("btn_right");
        assertEquals("留言不能为空", device.toast());
        device.type("relation_ly", "周六晚上有空吗");
        device.tap("btn_right");
        assertEquals("留言成功", device.toast());
        assertTrue(device.top() instanceof ParticularsActivity);
        // As the artist again, the message list shows the text together with the sender's shown
        // name 星河文化.
        login(ARTIST);
        start("mine.MyLaveMsgXgActivity");
        shown = device.shownText();
        assertTrue(shown, shown.contains("周六晚上有空吗") && shown.contains("星河文化"));
    }

    @Test
    public void serviceDeskShowsTheHotlineAndKeepsAMessage() {
        openArtist(MERCHANT);
        device.tap("xq_kf");
        // bd_dh reveals the hotline on the service desk. back returns to the desk itself, not to
        // the artist page.
        device.tap("bd_dh");
        assertTrue(device.shownText().contains("400-800-1234"));
        device.back();
        device.tap("btn_right");
        assertEquals("请留言", device.toast());
        // isFinishing being false shows that an empty message leaves LxKfActivity open.
        assertFalse(device.top().isFinishing());
        device.type("ly", "想问下预约流程");
        device.tap("btn_right");
        assertEquals("保存成功", device.toast());
        assertTrue(device.top() instanceof ParticularsActivity);
        // The message saved as MERCHANT is listed on that same user's message screen, with no
        // login change needed.
        start("mine.MyLaveMsgXgActivity");
        assertTrue(device.shownText().contains("想问下预约流程"));
    }
}
