/*
 * Checks publishing a notice, its page, applying to it, the list of applicants, and the two tabs
 * of 我的通告. The helper fill walks the release form in a fixed order, picture writes a file for
 * device.picture, and drag moves the age range bar with raw touch events. openFromHome restarts
 * the home page to reach a notice. myNotices reads a tab's text through texts, straight from the
 * pager's fragments. Applications and notices made under one login are read again under the other.
 */
package com.mitario.cloudshow.activity.home;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitario.cloudshow.JobTestBase;
import com.mitario.cloudshow.activity.MainActivity;
import com.mitario.cloudshow.activity.mine.MyNoticeActivity;
import com.mitario.cloudshow.activity.mine.SeeApplyActivity;
import com.mitario.cloudshow.activity.user.UserActivity;
import com.mitario.cloudshow.adapter.TabFragmentPagerAdapter;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Notices (通告): publishing, a notice's page, applying, the applicants and 我的通告. */
public class NoticeTest extends JobTestBase {

    private static File picture() throws Exception {
        // The decoded bytes go into a new temp file with a .png suffix on each call, giving
        // device.picture a file to hand to the form.
        File file = File.createTempFile("notice", ".png");
        Files.write(file.toPath(), Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAACgAAAAeCAIAAADRv8uKAAAAK0lEQVR4"
                + "nO3NMQ0AAAgDsGmafwHIQgYcTfo3056IWCwWi8VisVgsFov/xgsth36Mmzf4yAAAAABJRU5ErkJggg=="));
        return file;
    }

    /** On the form: the show type (three levels), the text, the city, an end time next year, people and price. */
    private void fill(String category, String kind, String type, String text, String people, String price) {
        // The order matters. Each picker closes back into DtReleaseNoticeActivity, which the
        // assertion after the three type levels checks, before the next field is tapped.
        device.tap("type");
        device.tap(category);
        device.tap(kind);
        device.tap(type);
        assertTrue(device.top() instanceof DtReleaseNoticeActivity);
        device.tap("tg_content");
        device.type("content", text);
        device.tap("btn_right");
        device.tap("notice_cheng_shi");
        device.tap("广东省");
        device.tap("深圳市");
        device.tap("end_layout");
        // The year is the current clock's plus one, so the end time stays in the future whenever
        // the test runs.
        device.type("nian", String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1));
        device.type("xiao_shi", "22");
        device.tap("bt_sure_server");
        device.type("number", people);
        device.type("money", price);
    }

    private void drag(View bar, float from, float to) {
        // All three events share one timestamp and y = 10, so the bar sees a press at from, a
        // single jump to to, and a release there.
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, to, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, to, 10, 0));
    }

    /** The home page as opened anew, then the notice of that show type in its newest-notices grid. */
    private void openFromHome(String type) {
        // MainActivity is started anew so the home page reloads and includes the notice just
        // published.
        start("MainActivity");
        device.tap(type);
        assertTrue(device.top() instanceof NoticeInfoActivity);
    }

    /**
     * Walks the views depth first and appends each TextView's text on its own line, and Button
     * text is included because Button is a TextView.
     */
    private static void texts(View view, StringBuilder s) {
        if (view instanceof TextView) {
            s.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), s);
            }
        }
    }

    /** The text of one tab of 我的通告: 0 我发布的通告, 1 我申请的通告. */
    private String myNotices(int tab) {
        ViewPager pager = (ViewPager) device.find("viewpager_my_information");
        StringBuilder s = new StringBuilder();
        // The text comes from the adapter's fragment view rather than from device.shownText, so
        // each tab's content can be read on its own, whichever tab is showing.
        texts(((TabFragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView(), s);
        return s.toString();
    }

    @Test
    public void publishFromMyNoticesStoresTheNoticeForHomeAndMyNotices() throws Exception {
        login(MERCHANT);
        device.tap("tab_zl");
        device.tap("我的通告");
        device.tap("btn_right");
        assertTrue(device.top() instanceof DtReleaseNoticeActivity);
        device.tap("choice_add");
        device.picture(picture());
        fill("乐器演奏", "小提琴", "小提琴独奏", "婚宴需要小提琴手三名", "3", "2000");
        // rb_n is set here, and the notice page later shows 性别: 女. The next test leaves it unset
        // and gets 男.
        device.tap("rb_n");
        View bar = device.find("seek_bar_pressure");
        // The thumb offset is 10 dp in pixels. left is where the usable track starts after the
        // padding and thumb, and width is its length after the same is taken off the right.
        float thumb = 10 * bar.getResources().getDisplayMetrics().density;
        float left = bar.getPaddingLeft() + thumb;
        float width = bar.getWidth() - bar.getPaddingRight() - thumb - left;
        // The low thumb goes from the start to 18.5% and the high one from the end to 35.7%. On
        // the 0-100 range that the next test shows as the default, these give the 年龄: 18-35
        // asserted below.
        drag(bar, left, left + width * 0.185f);
        drag(bar, left + width, left + width * 0.357f);
        device.tap("btn_right");
        assertEquals("发布成功", device.toast());
        assertTrue(device.top() instanceof MyNoticeActivity);
        assertTrue(myNotices(0).contains("商演类型: 小提琴独奏"));

        openFromHome("小提琴");
        String shown = device.shownText();
        assertTrue(shown, shown.contains("星河文化") && shown.contains("婚宴需要小提琴手三名") && shown.contains("所需人数: 3人")
                && shown.contains("雇佣金额: 2000") && shown.contains("城市：深圳市") && shown.contains("已有0人申请"));
        assertTrue(shown, shown.contains("性别: 女") && shown.contains("年龄: 18-35"));
        // Only the year after 结束时间 is checked, because the rest of the end time comes from pickers
        // left at their defaults.
        assertTrue(shown, shown.contains("结束时间：" + (Calendar.getInstance().get(Calendar.YEAR) + 1) + "-"));
    }

    @Test
    public void theFormNeedsPicturesAndSendsDefaultSexAndAge() throws Exception {
        login(MERCHANT);
        device.tap("tab_fb");
        device.tap("btn_tonggao");
        fill("舞蹈", "街舞", "街舞表演", "开业典礼街舞表演", "4", "600");
        device.tap("btn_right");
        // Without a picture the form stays open. Once one is added, publishing succeeds with the
        // defaults 男 and 0-100.
        assertEquals("图片不能为空", device.toast());
        assertTrue(device.top() instanceof DtReleaseNoticeActivity);

        device.tap("choice_add");
        device.picture(picture());
        device.tap("btn_right");
        assertEquals("发布成功", device.toast());
        openFromHome("街舞");
        String shown = device.shownText();
        assertTrue(shown, shown.contains("开业典礼街舞表演") && shown.contains("性别: 男") && shown.contains("年龄: 0-100"));
    }

    @Test
    public void noticePageShowsTheNoticeAndApplyingCountsTheApplicant() {
        login(MERCHANT);
        device.tap("星河文化");
        assertTrue(device.top() instanceof NoticeInfoActivity);
        String shown = device.shownText();
        assertTrue(shown, shown.contains("周年庆晚宴需要一位吉他弹唱歌手") && shown.contains("所需人数: 1人")
                && shown.contains("城市：深圳市") && shown.contains("性别: 团体") && shown.contains("年龄: 18-40") && shown.contains("已有0人申请"));
        // The owner sees the notice without the 我要申请 button.
        assertFalse("the owner may not apply", shown.contains("我要申请"));

        login(ARTIST);
        device.tap("星河文化");
        device.tap("我要申请");
        assertEquals("申请成功", device.toast());
        // Applying raises the count on the same page, with no reload, from 0 to 1.
        assertTrue(device.shownText().contains("已有1人申请"));
        device.tap("iv_head");
        assertTrue(device.top() instanceof UserActivity);
        assertTrue(device.shownText().contains("星河文化"));
    }

    @Test
    public void applicantsListOpensTheApplicantForTheOwnerOnly() {
        login(ARTIST);
        device.tap("星河文化");
        device.tap("我要申请");
        device.tap("bt_apply");
        assertTrue(device.top() instanceof SeeApplyActivity);
        device.tap("林小乐");
        // Tapping an applicant does nothing for someone who isn't the notice's owner.
        assertTrue("only the owner books from here", device.top() instanceof SeeApplyActivity);

        login(MERCHANT);
        device.tap("星河文化");
        // The owner reaches the applicants by tapping the count label, and an applicant opens
        // CkServerActivity with their services.
        device.tap("已有1人申请");
        device.tap("林小乐");
        assertTrue(device.top() instanceof CkServerActivity);
        assertTrue(device.shownText().contains("吉他"));
    }

    @Test
    public void myNoticesListPublishedAndAppliedNotices() {
        login(ARTIST);
        device.tap("星河文化");
        device.tap("我要申请");
        device.back();
        device.tap("tab_zl");
        device.tap("我的通告");
        device.tap("我申请的通告");
        // Tab 0 holds the published notices and tab 1 the applied ones, so the applicant finds the
        // notice only in tab 1 and the owner, below, only in tab 0.
        assertFalse(myNotices(0).contains("所需人数： 1"));
        assertTrue(myNotices(1).contains("所需人数： 1"));
        device.tap("所需人数： 1");
        assertTrue(device.top() instanceof NoticeInfoActivity);
        assertTrue(device.shownText().contains("周年庆晚宴需要一位吉他弹唱歌手"));

        login(MERCHANT);
        device.tap("tab_zl");
        device.tap("我的通告");
        assertTrue(myNotices(0).contains("所需人数： 1"));
        assertFalse(myNotices(1).contains("所需人数： 1"));
    }

    @Test
    public void unreachedScreensOpenAndTheCategoryPickerFillsTheForm() {
        login(MERCHANT);
        device.tap("tab_fb");
        device.tap("btn_tonggao");
        start("NoticeServerActivity");
        device.tap("舞蹈");
        device.tap("拉丁舞");
        assertTrue(device.top() instanceof DtReleaseNoticeActivity);
        assertTrue(device.shownText().contains("拉丁舞"));
        start("mine.NoticeInfoActivity");
        start("ReleaseTGActivity");
        assertTrue(device.top() instanceof ReleaseTGActivity);
    }
}
