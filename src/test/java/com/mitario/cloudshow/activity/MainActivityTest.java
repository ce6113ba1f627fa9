/*
 * Robolectric tests of the home screen right after boot. They check the ad banner's page count and
 * the categories, article and tab labels shown from the server data, what each bottom tab opens,
 * and that recreating MainActivity leaves one page per tab.
 */
package com.mitario.cloudshow.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.mitario.cloudshow.R;
import com.mitario.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Depth-first search returning the first ViewPager in the tree, or null. XSlidingPlayView
     * keeps its pager as a child, so the banner's pages can be counted here.
     */
    private static ViewPager pagerIn(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager found = pagerIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void homePageShowsAdsCategoriesAndArticlesFromTheServer() {
        Device device = Device.boot();
        assertTrue(device.top() instanceof MainActivity);
        ViewPager ads = pagerIn(device.top().findViewById(R.id.mSlidingPlayView));
        // Three ads in the server data give three banner pages.
        assertEquals(3, ads.getAdapter().getCount());
        String shown = device.shownText();
        assertTrue(shown, shown.contains("歌手") && shown.contains("乐队"));
        assertTrue(shown, shown.contains("婚礼季来临，主持人档期提前锁定"));
        assertTrue(shown, shown.contains("首页") && shown.contains("订阅") && shown.contains("树洞") && shown.contains("我的"));
    }

    @Test
    public void eachTabShowsItsPage() {
        Device device = Device.boot();
        device.tap("tab_xx");
        // shownText is checked for something only that tab's page shows; tab_fb opens
        // ReleaseCircleActivity rather than a page.
        assertTrue(device.shownText().contains("toolbar Toolbar"));
        assertTrue(device.screen(), device.find("appBar").isShown());
        device.tap("tab_wd");
        assertTrue(device.shownText().contains("\"树洞\""));
        device.tap("tab_zl");
        assertTrue(device.shownText().contains("我的钱包"));
        device.tap("tab_sq");
        assertTrue(device.shownText().contains("查看更多"));
        device.tap("tab_fb");
        assertTrue(device.top() instanceof ReleaseCircleActivity);
    }

    @Test
    public void aRecreatedHomeHoldsOnePageOfEachTab() {
        Device device = Device.boot();
        // A second MainActivity built by Robolectric. After recreate, mFrameLayout must hold
        // exactly four children, so restored tab pages are not added again beside new ones.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        home.recreate();
        device.settle();
        assertEquals(4, ((ViewGroup) home.get().findViewById(R.id.mFrameLayout)).getChildCount());
    }
}
