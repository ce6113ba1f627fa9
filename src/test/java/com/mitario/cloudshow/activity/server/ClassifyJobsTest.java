/*
 * Exercises the category screens and their listing. rows() collects the visible R.id.name texts
 * from the listing's recycler, and openGuitarListing reaches ClassifyScreenActivity through
 * btn_right and two category taps. filter() opens ScreenActivity, taps the given options and
 * confirms. Tests compare the row names after each kind tab or filter. One test also binds
 * ClassNameAdatper rows directly and refreshes with the server stopped. drag() sends touch events
 * straight to the age slider so a thumb can be moved to a set share of its width.
 */
package com.mitario.cloudshow.activity.server;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mitario.cloudshow.JobTestBase;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.MainActivity;
import com.mitario.cloudshow.activity.home.NoticeInfoActivity;
import com.mitario.cloudshow.activity.home.ParticularsActivity;
import com.mitario.cloudshow.activity.home.ScreenActivity;
import com.mitario.cloudshow.activity.home.SeekActivity;
import com.mitario.cloudshow.adapter.home.ClassNameAdatper;
import com.mitario.cloudshow.entity.home.ClassNameEntity;
import com.mitario.device.Device;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Categories and filtered listings (issue 7): 分类, a category's listing, 筛选. */
public class ClassifyJobsTest extends JobTestBase {

    /**
     * Walks the tree depth first, adding a parent's name before its children's, so rows come out
     * in child order; isShown skips rows hidden by any ancestor.
     */
    private void names(View view, List<String> into) {
        if (view.getId() == R.id.name && view.isShown()) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                names(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** The names on the listing's rows, top to bottom. */
    private List<String> rows() {
        List<String> names = new ArrayList<>();
        names(device.find("mXRecyclerEntityView_classify_screen"), names);
        return names;
    }

    private void openGuitarListing() {
        device.tap("btn_right");
        device.tap("乐器演奏");
        device.tap("吉他");
        assertTrue(device.top() instanceof ClassifyScreenActivity);
    }

    /**
     * Each argument names a view to tap on the filter form; confirming must bring back the
     * listing, or the assertion fails.
     */
    private void filter(String... taps) {
        device.tap("shaixuan");
        assertTrue(device.top() instanceof ScreenActivity);
        for (String tap : taps) {
            device.tap(tap);
        }
        device.tap("screen_confirm");
        assertTrue(device.top() instanceof ClassifyScreenActivity);
    }

    /** Drags a thumb of the age slider from one share of its width to another. */
    private void drag(float from, float to) {
        // Positions are shares of the width minus one: on a bar 1001 pixels wide a share of 0.27
        // gives x = 0.27 × 1000 = 270, and a share of 1 lands on the last pixel inside the bar.
        View bar = device.find("seekBar_tg2");
        long t = SystemClock.uptimeMillis();
        // A down at from, a move to to and an up at to, timed one millisecond apart, make one drag
        // gesture for the bar.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] xs = {from, to, to};
        for (int i = 0; i < 3; i++) {
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t + i, actions[i], xs[i] * (bar.getWidth() - 1), bar.getHeight() / 2f, 0));
        }
    }

    @Test
    public void categoriesFromTheClassifyButtonAndFromTheHomePager() throws Exception {
        device.tap("btn_right");
        assertTrue(device.top() instanceof ClassifyActivity);
        assertTrue(device.shownText().contains("流行歌手"));
        device.tap("舞蹈");
        // The refresh listener is read from SwipeRefreshLayout's private field so the refresh runs
        // without a swipe gesture; settle then waits for the reload.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(device.find("mSwipRefreshLayout"))).onRefresh();
        device.settle();
        String shown = device.shownText();
        assertTrue(shown, shown.contains("街舞") && !shown.contains("流行歌手"));
        device.back();

        device.tap("主持");
        assertTrue(device.top() instanceof ClassifyActivity);
        assertTrue(device.shownText().contains("婚礼主持"));

        // with no category chosen only the first row is white, also when its view is reused
        List<ClassNameEntity> kinds = new ArrayList<>();
        for (String name : new String[]{"歌手", "舞蹈"}) {
            ClassNameEntity kind = new ClassNameEntity();
            kind.setName(name);
            kinds.add(kind);
        }
        ClassNameAdatper strip = new ClassNameAdatper(device.top());
        strip.setmList(kinds);
        FrameLayout parent = new FrameLayout(device.top());
        // Row 0's view is passed back as the reused view for row 1, so the adapter must reset the
        // background it set for the first row.
        View row = strip.getView(1, strip.getView(0, null, parent), parent);
        assertNotEquals(Color.WHITE, ((ColorDrawable) row.findViewById(R.id.title).getBackground()).getColor());

        // a pull while the server can't be reached ends the spinner too
        Device.server().stop();
        // With the server stopped the refresh's request fails, and the spinner still has to stop.
        device.swipe("mSwipRefreshLayout", "down");
        assertFalse(((SwipeRefreshLayout) device.find("mSwipRefreshLayout")).isRefreshing());
    }

    @Test
    public void theFilterFormOpensWithoutAListingsFilter() {
        start("ScreenActivity");
        assertTrue(device.top() instanceof ScreenActivity);
        device.tap("screen_confirm");
        // Opened with no listing to filter, the form's confirm goes back to MainActivity.
        assertTrue(device.top() instanceof MainActivity);
    }

    @Test
    public void aCategoryListingFiltersByKindAndOpensRowsByStatus() {
        openGuitarListing();
        assertEquals(Arrays.asList("星河文化", "林小乐"), rows());
        device.tap("通告");
        assertEquals(Arrays.asList("星河文化"), rows());
        device.tap("星河文化");
        assertTrue(device.top() instanceof NoticeInfoActivity);
        device.back();
        device.tap("艺人");
        assertEquals(Arrays.asList("林小乐"), rows());
        device.tap("林小乐");
        assertTrue(device.top() instanceof ParticularsActivity);
        device.back();
        device.tap("全部");
        device.tap("吉他独奏");
        // A kind with no entries leaves the listing empty.
        assertTrue(rows().isEmpty());
        device.tap("search");
        assertTrue(device.top() instanceof SeekActivity);
    }

    @Test
    public void theFilterFormReloadsTheListing() {
        openGuitarListing();
        filter("xb_g");
        assertEquals(Arrays.asList("星河文化"), rows());
    }

    @Test
    public void eachFilterValueTheFormSendsIsAppliedByTheServer() {
        openGuitarListing();
        device.tap("林小乐");
        device.back();
        // the visit makes the artist's entry the more popular one
        filter("rq_g");
        assertEquals(Arrays.asList("林小乐", "星河文化"), rows());
        // The two price options give opposite orders of the same two rows.
        filter("jg_g");
        assertEquals(Arrays.asList("星河文化", "林小乐"), rows());
        filter("jg_d");
        assertEquals(Arrays.asList("林小乐", "星河文化"), rows());

        // ages up to about 25: the artist (born 1996) drops out, the notice (18-40) stays
        device.tap("shaixuan");
        // Moving the upper thumb from the right end to 0.27 of the width caps the age; dragging it
        // back to 1 lifts the cap and both rows return.
        drag(1f, 0.27f);
        device.tap("screen_confirm");
        assertEquals(Arrays.asList("星河文化"), rows());
        device.tap("shaixuan");
        drag(0.27f, 1f);
        device.tap("screen_confirm");
        assertEquals(2, rows().size());

        // today only: the notice (in 2030) drops out, the artist is free
        filter("sx_start_time", "完成", "sx_end_time", "完成");
        assertEquals(Arrays.asList("林小乐"), rows());
        // No seeded entry matches that district, so the area filter leaves the listing empty.
        filter("screen_site", "北京市", "朝阳区");
        assertTrue(rows().isEmpty());
    }
}
