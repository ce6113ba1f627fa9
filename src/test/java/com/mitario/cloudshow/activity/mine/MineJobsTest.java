/*
 * Drives the personal tab of the app through the inherited device handle: each test logs in as the
 * artist or the merchant account, taps views by id or by visible text, and then checks the top
 * activity, the shown text or the last toast. Several tests switch accounts part way through with
 * login, so that what one side saved is read back from the other side. Two helpers support the
 * tests. picture() writes a one-pixel PNG to a temp file for the camera and gallery steps. call()
 * runs a factory request directly and waits for the device to settle, so the test can read the
 * value that request delivered. The list-row tests bind the holders by hand with fresh entities to
 * check how a reused row behaves.
 */
package com.mitario.cloudshow.activity.mine;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.elvatra.framework.x;
import com.mitario.cloudshow.JobTestBase;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.MainActivity;
import com.mitario.cloudshow.activity.user.LoginActivity;
import com.mitario.cloudshow.activity.user.UserActivity;
import com.mitario.cloudshow.activity.user.UserInfoActivity;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.entity.home.ServerContentEntity;
import com.mitario.cloudshow.entity.mine.HeTongEntity;
import com.mitario.cloudshow.entity.mine.MyFactoryEntity;
import com.mitario.cloudshow.entity.mine.MyFollowEntity;
import com.mitario.cloudshow.entity.mine.MyInformationEntity;
import com.mitario.cloudshow.entity.mine.UserEntity;
import com.mitario.cloudshow.fractory.IndexFactory;
import com.mitario.cloudshow.fractory.MyFactory;
import com.mitario.cloudshow.fractory.OrderFactory;
import com.mitario.cloudshow.holder.FansHolder;
import com.mitario.cloudshow.holder.FollowHolder;
import com.mitario.cloudshow.holder.main.MyInformationHolder;
import com.mitario.device.Device;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Issue 14: the 我的 tab, profile, contacts, fans and follows, messages, reviews and settings. */
public class MineJobsTest extends JobTestBase {

    /** A 1x1 PNG, as the camera or gallery would hand back. */
    public static File picture() throws Exception {
        // createTempFile gives each call a distinct name, so the two pictures picked in the
        // profile test do not overwrite each other.
        File file = File.createTempFile("picture", ".png");
        Files.write(file.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGM4YWQEAALyAS2saifrAAAAAElFTkSuQmCC"));
        return file;
    }

    /** From the home page's newest services, the artist's page. */
    private void openArtistPage() {
        // The assertion compares simple class names, so the test never refers to the artist page's
        // class itself.
        device.tap("tab_sq");
        device.tap("林小乐");
        assertEquals("ParticularsActivity", device.top().getClass().getSimpleName());
    }

    @Test
    public void myTabShowsTheProfileAndOpensItsScreens() {
        // While logged out, the status view on the personal tab must lead to the login screen
        // instead of the profile.
        device.tap("tab_zl");
        device.tap("tv_state");
        assertTrue(device.top() instanceof LoginActivity);
        login(ARTIST);
        device.tap("tab_zl");
        String shown = device.shownText();
        // The name, birth date and a zero fan count must all show after login; shown is also the
        // failure message, so a miss prints the whole screen text.
        assertTrue(shown, shown.contains("林小乐") && shown.contains("1996-03-12") && shown.contains("粉丝：0"));
        String[] grid = {"我的通告", "我的订单", "服务范围", "我的动态", "我的日程", "联系方式", "我的相册", "我的认证视频",
                "我的钱包", "我的关注", "我的留言", "我的评价", "我的合约"};
        String[] screens = {"MyNoticeActivity", "MyOrderActivity", "ServiceActivity", "MyDongTaiActivity", "MyDateActivity",
                "EditContactActivity", "AlbumActivity", "VideoXiuGaiActivity", "MyMoneyActivity", "MyFollowActivity",
                "MyLaveMsgXgActivity", "MyCommentActivity", "WdHyActivity"};
        // grid and screens are parallel arrays: the test taps entry i and expects the activity
        // named at index i. Back then returns to the tab so that the next entry can be tapped. An
        // entry added to one array without the other throws or breaks the pairing.
        for (int i = 0; i < grid.length; i++) {
            device.tap(grid[i]);
            assertEquals(screens[i], device.top().getClass().getSimpleName());
            device.back();
        }
        // After two taps on navigation, the device's event log must hold both a permission grant
        // and a dial intent to the hotline number.
        device.tap("navigation");
        device.tap("navigation");
        String happened = device.screen();
        assertTrue(happened, happened.contains("permission allowed") && happened.contains("CALL tel:400-800-1234"));
    }

    @Test
    public void editingTheProfileSavesTheChangedFields() throws Exception {
        login(ARTIST);
        device.tap("tab_zl");
        device.tap("iv_head");
        assertTrue(device.top() instanceof UserInfoActivity);
        device.tap("rv_head");
        device.tap("拍照");
        device.picture(picture());
        device.tap("tv_setbg");
        device.tap("从相册选择");
        device.picture(picture());
        device.tap("tv_name");
        // Each sub-editor is first confirmed empty to check its refusal toast, then filled and
        // confirmed with btn_right.
        device.type("user_name", "");
        device.tap("btn_right");
        assertEquals("请输入昵称", device.toast());
        device.type("user_name", "林乐乐");
        device.tap("btn_right");
        device.tap("tv_date");
        // Only the year wheel is retyped, so month and day keep their values: 1996-03-12 becomes
        // 1990-03-12, as asserted after saving.
        device.type("1996", "1990");
        device.tap("完成");
        device.tap("rb_nan_user");
        device.tap("tv_cs");
        device.tap("浙江省");
        device.tap("杭州市");
        device.tap("tv_peoson");
        device.type("user_content", "");
        device.tap("btn_right");
        assertEquals("请输入", device.toast());
        device.type("user_content", "原创民谣");
        device.tap("btn_right");
        // The first btn_right closes the intro editor; the second saves the whole profile and
        // returns to MainActivity.
        device.tap("btn_right");
        assertEquals("修改成功", device.toast());
        assertTrue(device.top() instanceof MainActivity);
        String shown = device.shownText();
        assertTrue(shown, shown.contains("林乐乐") && shown.contains("1990-03-12"));
        // The image paths are not on screen, so they are read back through the user-info request.
        // Both must point under /upload/2 after the two picture steps.
        UserEntity saved = call((a, cb) -> MyFactory.getUserInfo(a, cb));
        assertTrue(saved.getHead_portrait(), saved.getHead_portrait().contains("/upload/2"));
        assertTrue(saved.getBackground(), saved.getBackground().contains("/upload/2"));
        device.tap("iv_head");
        shown = device.shownText();
        // Reopening the profile must show the chosen city and the male radio button marked checked
        // in the shown-text dump.
        assertTrue(shown, shown.contains("杭州市") && shown.contains("\"男\" [checked]"));
        device.tap("tv_peoson");
        assertTrue(device.shownText().contains("原创民谣"));
    }

    @Test
    public void savingOnlyTheNameKeepsTheOtherFields() {
        login(ARTIST);
        device.tap("tab_zl");
        device.tap("iv_head");
        device.tap("tv_name");
        // Only the name changes here. Birth date, city, gender, the verified label and the intro
        // must all keep their seeded values, so saving must not blank untouched fields.
        device.type("user_name", "小乐");
        device.tap("btn_right");
        device.tap("btn_right");
        device.tap("iv_head");
        String shown = device.shownText();
        assertTrue(shown, shown.contains("小乐") && shown.contains("1996-03-12") && shown.contains("深圳市")
                && shown.contains("\"女\" [checked]") && shown.contains("已认证"));
        device.tap("tv_peoson");
        assertTrue(device.shownText().contains("民谣歌手，吉他弹唱"));
    }

    @Test
    public void anotherUsersPageShowsTheirProfile() {
        login(MERCHANT);
        openArtistPage();
        // The merchant follows the artist first; that puts the artist in 我的关注, the route this test
        // takes into UserActivity.
        device.tap("gz_layout");
        device.back();
        device.tap("tab_zl");
        device.tap("我的关注");
        device.tap("icon_img");
        assertTrue(device.top() instanceof UserActivity);
        String shown = device.shownText();
        assertTrue(shown, shown.contains("林小乐") && shown.contains("深圳市") && shown.contains("1996-03-12")
                && shown.contains("\"认证 "));
        device.tap("tv_peoson");
        assertTrue(device.shownText().contains("民谣歌手，吉他弹唱，五年驻唱经验。"));
    }

    @Test
    public void contactsKeepTheirFlagsAndOthersSeeOnlyThePublicOnes() {
        login(ARTIST);
        device.tap("tab_zl");
        device.tap("联系方式");
        // Only the mobile and WeChat boxes are ticked. Email, QQ and address stay unticked, so the
        // merchant's view below must show exactly the first two.
        device.type("et_mobile", "13912345678");
        device.tap("cb_mobile");
        device.type("ed_you_xiang", "lin@example.com");
        device.type("ed_wei_xin", "linxiaole");
        device.tap("cb_weixin");
        device.type("ed_qq", "20240101");
        device.type("ed_di_zi", "深圳市南山区");
        device.tap("btn_que_ding");
        assertEquals("保存成功", device.toast());
        device.back();
        device.tap("联系方式");
        // Reopening the contact screen must reload the saved values, checked here through the QQ
        // field.
        assertTrue(device.shownText().contains("20240101"));
        login(MERCHANT);
        openArtistPage();
        device.tap("xq_lx");
        String shown = device.shownText();
        assertTrue(shown, shown.contains("手机：13912345678") && shown.contains("微信：linxiaole"));
        assertFalse(shown, shown.contains("lin@example.com") || shown.contains("20240101") || shown.contains("南山区"));
    }

    @Test
    public void followsAndFansListTheOtherSideAndCountAfterUnfollowing() {
        login(MERCHANT);
        openArtistPage();
        device.tap("gz_layout");
        assertEquals("关注成功", device.toast());
        device.back();
        device.tap("tab_zl");
        // Following raises the merchant's follow count to 1 and, after the account switch, the
        // artist's fan count to 1. Unfollowing from the follow list removes the row, and back
        // shows the count at 0 again.
        assertTrue(device.shownText().contains("关注：1"));
        login(ARTIST);
        device.tap("tab_zl");
        assertTrue(device.shownText().contains("粉丝：1"));
        device.tap("tv_fans");
        assertTrue(device.shownText().contains("星河文化"));
        login(MERCHANT);
        device.tap("tab_zl");
        device.tap("tv_guanzhu");
        assertTrue(device.shownText().contains("林小乐"));
        device.tap("qx_gz");
        assertFalse(device.shownText().contains("林小乐"));
        device.back();
        assertTrue(device.shownText().contains("关注：0"));

        // a row reused from an unverified user shows a verified user's badge
        FrameLayout parent = new FrameLayout(device.top());
        // The holder is bound with a status "0" entity and then with a fresh entity whose status
        // was never set. The badge must be visible after the second bind, so the holder has to
        // reset the view rather than keep what the first bind left.
        FansHolder fan = new FansHolder(parent, null);
        MyFactoryEntity unverifiedFan = new MyFactoryEntity();
        unverifiedFan.setStatus("0");
        fan.onBindViewHolder(unverifiedFan);
        fan.onBindViewHolder(new MyFactoryEntity());
        assertEquals(View.VISIBLE, fan.itemView.findViewById(R.id.iv_isV).getVisibility());
        FollowHolder follow = new FollowHolder(parent, null);
        MyFollowEntity unverifiedFollow = new MyFollowEntity();
        unverifiedFollow.setStatus("0");
        follow.onBindViewHolder(unverifiedFollow);
        follow.onBindViewHolder(new MyFollowEntity());
        assertEquals(View.VISIBLE, follow.itemView.findViewById(R.id.iv_isV).getVisibility());
    }

    @Test
    public void messagesShowOnBothSides() {
        login(MERCHANT);
        openArtistPage();
        device.tap("xq_lx");
        // Two separate message forms are exercised, each with its own empty-text toast and success
        // toast. Both messages must then appear in the merchant's list and in the artist's
        // received tab.
        device.tap("btn_right");
        assertEquals("留言不能为空", device.toast());
        device.type("relation_ly", "想预约六月的演出");
        device.tap("btn_right");
        assertEquals("留言成功", device.toast());
        device.tap("xq_kf");
        device.tap("btn_right");
        assertEquals("请留言", device.toast());
        device.type("ly", "档期还有空吗");
        device.tap("btn_right");
        assertEquals("保存成功", device.toast());
        device.back();
        device.tap("tab_zl");
        device.tap("我的留言");
        String shown = device.shownText();
        assertTrue(shown, shown.contains("想预约六月的演出") && shown.contains("档期还有空吗"));
        login(ARTIST);
        device.tap("tab_zl");
        device.tap("我的留言");
        device.tap("对我的留言");
        shown = device.shownText();
        assertTrue(shown, shown.contains("星河文化") && shown.contains("想预约六月的演出") && shown.contains("档期还有空吗"));

        // a row reused from an unverified writer shows a verified writer's badge
        MyInformationHolder row = new MyInformationHolder(new FrameLayout(device.top()), null);
        MyInformationEntity unverified = new MyInformationEntity();
        unverified.setStatus("0");
        row.onBindViewHolder(unverified);
        row.onBindViewHolder(new MyInformationEntity());
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.iv_renzheng).getVisibility());
    }

    /** Runs one of the app's requests from the current screen and hands back what it delivered. */
    @SuppressWarnings("unchecked")
    private <T> T call(Request<T> request) {
        // A one-slot array lets the anonymous callback hand back a value, since an inner class can
        // only capture effectively final locals.
        final Object[] result = new Object[1];
        // device.top() supplies the Activity that the factory request needs. onFinished is left
        // empty because only the delivered value is used.
        request.send(device.top(), new Callback<T>() {
            @Override
            public void onSuccess(T msg) {
                result[0] = msg;
            }

            @Override
            public void onFinished() {
            }
        });
        // settle lets the queued request and its callback run before the slot is read. If
        // onSuccess never fired, null is returned, and the unchecked cast pushes any type mismatch
        // to the caller's use.
        device.settle();
        return (T) result[0];
    }

    /**
     * A lambda fills this shape by binding a factory method's other arguments, e.g. (a, cb) ->
     * MyFactory.getUserInfo(a, cb).
     */
    private interface Request<T> {
        void send(Activity activity, Callback<T> callback);
    }

    @Test
    public void reviewsShowOnBothSides() {
        // an order carried to 待评价 through the app's requests: booked, paid, signed, paid, confirmed
        login(MERCHANT);
        // The order is carried forward by requests. The merchant books the first listed service
        // and pays. The artist then fetches and agrees the contract. Finally the merchant pays
        // again and confirms, which leaves the order ready for a review.
        List<ServerContentEntity> services = call((a, cb) -> IndexFactory.getServerContent(a, "10001", cb));
        String order = call((a, cb) -> MyFactory.getDingDan(a, services.get(0).getKey_id() + "", null, "2", null, cb));
        call((a, cb) -> IndexFactory.getPay(a, order, "1", cb));
        login(ARTIST);
        HeTongEntity contract = call((a, cb) -> OrderFactory.getHuoQuHetong(a, order, cb));
        call((a, cb) -> OrderFactory.getTongYiHeTong(a, contract.getKey_id(), "1", cb));
        login(MERCHANT);
        call((a, cb) -> IndexFactory.getPay(a, order, "1", cb));
        call((a, cb) -> OrderFactory.getQueRenWanCheng(a, order, cb));
        // The review screen is opened directly with the order id under the indentid extra, not
        // through the order list.
        start("home.DinDanCommentActivity", "indentid", order);
        device.type("et_din_dan_context", "准时专业，很满意");
        device.tap("btn_right");
        assertEquals("评价成功", device.toast());
        device.tap("tab_zl");
        device.tap("我的评价");
        String shown = device.shownText();
        assertTrue(shown, shown.contains("林小乐") && shown.contains("准时专业，很满意"));
        login(ARTIST);
        device.tap("tab_zl");
        device.tap("我的评价");
        device.tap("对我的评论");
        shown = device.shownText();
        assertTrue(shown, shown.contains("星河文化") && shown.contains("准时专业，很满意"));
    }

    @Test
    public void listScreensShowTheSameListsWhenTheSystemMakesThemAgain() {
        login(ARTIST);
        // Each entry holds an activity name plus an optional id to tap first, so the service side
        // of MyOrderActivity is compared as a case of its own.
        String[][] screens = {{"MyMoneyActivity"}, {"MyLaveMsgXgActivity"}, {"MyCommentActivity"}, {"MyNoticeActivity"},
                {"MyOrderActivity"}, {"MyOrderActivity", "rb_service"}, {"MyDateActivity"}};
        for (String[] screen : screens) {
            start(screen[0]);
            if (screen.length > 1) {
                device.tap(screen[1]);
            }
            String shown = device.shownText();
            // as after a turn of the phone: the screen and its pages are made again from their saved state
            device.top().recreate();
            // settle lets the recreated activity and its pages finish loading before the text is
            // read again; the activity name labels any failure.
            device.settle();
            assertEquals(screen[0], shown, device.shownText());
            device.back();
        }
    }

    @Test
    public void settingsShowTheVersionAboutAndTakeFeedback() {
        login(ARTIST);
        device.tap("tab_zl");
        device.tap("btn_right");
        assertTrue(device.shownText().contains("当前版本:1.0"));
        device.tap("bt_check");
        // With the seeded server version equal to the app's 1.0, the update check reports that
        // nothing is newer.
        assertEquals("以是最新版本", device.toast());
        device.tap("bt_clean");
        assertEquals("清除缓存成功", device.toast());
        device.tap("bt_about");
        assertTrue(device.shownText().contains("演出服务预约平台"));
        device.back();
        device.tap("bt_advice");
        device.tap("btn_login");
        assertEquals("内容不能为空", device.toast());
        device.type("et_content", "希望增加夜间模式");
        device.tap("btn_login");
        assertEquals("反馈成功", device.toast());
        // After logout the uid read through x must be 0, MainActivity must be on top, and the tab
        // must no longer show the artist.
        device.tap("set_ting_tc");
        assertEquals(0, x.user().getUserInfo().uid);
        assertTrue(device.top() instanceof MainActivity);
        device.tap("tab_zl");
        assertFalse(device.shownText().contains("林小乐"));
    }

    @Test
    public void checkingForUpdatesTellsOfANewerVersion() throws Exception {
        File seed = File.createTempFile("seed", ".json");
        seed.deleteOnExit();
        String text = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
        // The replace matches the exact text "versions": "1.0" including its spacing. If the
        // seed's formatting differs, nothing is replaced and the toast assertion fails.
        Files.write(seed.toPath(), text.replace("\"versions\": \"1.0\"", "\"versions\": \"1.1\"").getBytes(StandardCharsets.UTF_8));
        System.setProperty("backend.seed", seed.getPath());
        try {
            // A new device is booted so that the backend reads the edited seed named by the
            // backend.seed property.
            device = Device.boot();
        } finally {
            // The property is cleared in finally, so later boots use the default seed even if boot
            // throws.
            System.clearProperty("backend.seed");
        }
        start("SettingActivity");
        device.tap("bt_check");
        assertEquals("发现新版本:1.1", device.toast());
    }
}
