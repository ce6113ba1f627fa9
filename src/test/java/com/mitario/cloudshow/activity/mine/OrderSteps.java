package com.mitario.cloudshow.activity.mine;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitario.cloudshow.JobTestBase;
import com.mitario.cloudshow.adapter.TabFragmentPagerAdapter;

import static org.junit.Assert.assertTrue;

/** Steps the order and wallet tests share: booking, paying from the balance, reading and tapping a tab's page. */
public abstract class OrderSteps extends JobTestBase {

    /** Seeded ids: the artist's uid and the merchant's notice. */
    static final String ARTIST_UID = "10001", NOTICE = "3";

    /** The merchant books the artist's 吉他弹唱 service (800, deposit 240) for the notice: ConfirmOrderActivity. */
    void book() {
        login(MERCHANT);
        start("CkServerActivity", "mid", ARTIST_UID, "asid", NOTICE);
        device.tap("吉他弹唱");
    }

    void payFromBalance() {
        device.tap("yue");
        device.tap("kind_search_zf");
    }

    /** The page under the tab with this title, in the shown pager. */
    View page(String title) {
        for (View w : device.windows()) {
            ViewPager pager = find(w, ViewPager.class, null);
            TabFragmentPagerAdapter a = pager == null ? null : (TabFragmentPagerAdapter) pager.getAdapter();
            for (int i = 0; a != null && i < a.getCount(); i++) {
                if (title.equals(a.getPageTitle(i))) {
                    return a.getItem(i).getView();
                }
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** The visible texts of a view and its children. */
    static String text(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder s = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + " " : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s.append(text(((ViewGroup) v).getChildAt(i)));
        }
        return s.toString();
    }

    static <V extends View> V find(View v, Class<V> kind, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (kind.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) {
            return kind.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            V found = find(((ViewGroup) v).getChildAt(i), kind, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    String tab(String title) {
        return text(page(title));
    }

    void tapIn(String tab, String label) {
        TextView view = find(page(tab), TextView.class, label);
        assertTrue(tab + ": " + tab(tab), view != null);
        device.tap(view);
    }

    void orders(String user) {
        login(user);
        start("MyOrderActivity");
        if (user.equals(ARTIST)) {
            device.tap("rb_service");
        }
    }
}
