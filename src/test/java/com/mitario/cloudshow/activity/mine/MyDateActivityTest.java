/*
 * Tests the schedule screen. An artist adds busy ranges through the date-time sheet and deletes
 * them from the list. The month tabs shade the morning and afternoon halves of each day, and
 * another user sees the grids without the editing parts. addRange calls pick twice, once for the
 * start field and once for the end field. march opens the March tab, takes that page's grid from
 * the pager adapter and turns days 4 to 8 into shade strings through busy. The expected rows and
 * spinner values depend on year, which is read from the clock when the test instance is built.
 */
package com.mitario.cloudshow.activity.mine;

import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.mitario.cloudshow.JobTestBase;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.adapter.DataAdatper;
import com.mitario.cloudshow.adapter.TabFragmentPagerAdapter;
import com.mitario.cloudshow.entity.home.SetDataEntity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My schedule (issue 10): the month grids, adding and deleting a busy range, an artist's schedule. */
public class MyDateActivityTest extends JobTestBase {

    /**
     * The default spinner value and the row texts asserted below follow the calendar year in which
     * the tests run.
     */
    private final int year = Calendar.getInstance().get(Calendar.YEAR);

    private void openMySchedule() {
        login(ARTIST);
        device.tap("tab_zl");
        device.tap("我的日程");
        assertTrue(device.top() instanceof MyDateActivity);
    }

    /** Sets the date-time sheet that a field opens, then confirms it. */
    private void pick(String field, int y, int month, int day, int hour, int minute) {
        // The tapped field opens the sheet. The wheels are set year, month, day, hour and minute,
        // and bt_sure_server writes the result back into that field.
        device.tap(field);
        device.type("nian", "" + y);
        device.type("yue", "" + month);
        device.type("r", "" + day);
        device.type("xiao_shi", "" + hour);
        device.type("fen_zhong", "" + minute);
        device.tap("bt_sure_server");
    }

    /** 添加, then a range from the 5th of March 14:00 to the 7th 10:30 of year y, 完成. */
    private void addRange(int y) {
        device.tap("my_date_tj");
        pick("compile_start_time", y, 3, 5, 14, 0);
        pick("compile_end_time", y, 3, 7, 10, 30);
        device.tap("compile_date_wc");
        assertTrue(device.top() instanceof MyDateActivity);
    }

    private static boolean busy(View cell, int half) {
        ColorDrawable color = (ColorDrawable) cell.findViewById(half).getBackground();
        // A half counts as busy only when its background is a ColorDrawable of exactly 0xFFB2B2B2;
        // a null background counts as free. Any other drawable type would throw
        // ClassCastException.
        return color != null && color.getColor() == 0xFFB2B2B2;
    }

    /** How a day cell is shaded: "L" (morning busy), "R" (afternoon busy), "LR" or "" (free). */
    private static String shade(View cell) {
        return (busy(cell, R.id.zuo) ? "L" : "") + (busy(cell, R.id.you) ? "R" : "");
    }

    /** The shading of days 4 to 8 in the March grid that shows. */
    private String march() {
        device.tap("3月");
        ViewPager pager = (ViewPager) device.find("mViewPager");
        // getItem(2) is the third page, taken here as March. Child index day - 1 is taken as that
        // day's cell, so the grid must start at the 1st with no leading cells.
        ViewGroup grid = (ViewGroup) ((TabFragmentPagerAdapter) pager.getAdapter()).getItem(2).getView()
                .findViewById(R.id.my_ktime);
        List<String> days = new ArrayList<>();
        for (int day = 4; day <= 8; day++) {
            days.add(shade(grid.getChildAt(day - 1)));
        }
        // For example, the range from the 5th 14:00 to the 7th 10:30 gives "[, R, LR, L, ]": the
        // afternoon of the 5th, all of the 6th and the morning of the 7th, while the 4th and 8th
        // stay free.
        return days.toString();
    }

    private static SetDataEntity range(int startDay, int startHour, int endDay, int endHour) {
        SetDataEntity range = new SetDataEntity();
        range.setStart_day(startDay);
        range.setStart_time(startHour);
        range.setEnd_day(endDay);
        range.setEnd_time(endHour);
        return range;
    }

    private String row(int y) {
        // This is the row text in the list, with two-digit month and day; the start_time field
        // instead shows an unpadded form such as "y-3-5  14:00".
        return y + "-03-05 14:00到" + y + "-03-07 10:30";
    }

    @Test
    public void theYearChoiceRebuildsTheMonthsAndAnArtistsPageShowsTheGridsOnly() {
        openMySchedule();
        // The range is added for next year, so this year's March stays free until the spinner is
        // switched.
        addRange(year + 1);
        assertEquals(12, ((TabLayout) device.find("mTabLayout")).getTabCount());
        assertEquals("" + year, ((Spinner) device.find("spin_kit")).getSelectedItem());
        assertEquals("[, , , , ]", march());
        device.tap("spin_kit");
        device.tap("" + (year + 1));
        assertEquals("" + (year + 1), ((Spinner) device.find("spin_kit")).getSelectedItem());
        assertEquals(12, ((TabLayout) device.find("mTabLayout")).getTabCount());
        assertEquals("[, R, LR, L, ]", march());
        assertTrue(device.shownText().contains(row(year + 1)));

        device.back();
        device.tap("tab_sq");
        device.tap("林小乐");
        // From the artist's page the same activity opens under another title. The add button, the
        // list heading and the rows are absent, yet the grid still shades next year's range.
        device.tap("档期");
        assertTrue(device.top() instanceof MyDateActivity);
        assertEquals("艺人档期", device.top().getTitle().toString());
        String shown = device.shownText();
        assertFalse(shown, shown.contains("添加日程") || shown.contains("日程安排") || shown.contains(row(year + 1)));
        device.tap("spin_kit");
        device.tap("" + (year + 1));
        assertEquals("[, R, LR, L, ]", march());
    }

    @Test
    public void aBusyRangeIsAddedThroughTheDateTimePicker() {
        openMySchedule();
        device.tap("my_date_tj");
        assertTrue(device.top() instanceof CompileDateActivity);
        device.tap("compile_date_wc");
        assertEquals("开始时间不能为空", device.toast());
        // the 31st, then a month of 30 days: the day kept is the 30th that shows
        device.tap("compile_start_time");
        device.type("yue", "1");
        device.type("r", "31");
        device.type("yue", "4");
        device.tap("bt_sure_server");
        // Only the date prefix is checked; the time part is whatever the hour and minute wheels
        // held.
        assertTrue(text("start_time"), text("start_time").startsWith(year + "-4-30 "));
        pick("compile_start_time", year, 3, 5, 14, 0);
        assertEquals(year + "-3-5  14:00", ((TextView) device.find("start_time")).getText().toString());
        device.tap("compile_date_wc");
        assertEquals("结束时间不能为空", device.toast());
        pick("compile_end_time", year, 3, 7, 10, 30);
        device.tap("compile_date_wc");

        assertTrue(device.top() instanceof MyDateActivity);
        assertTrue(device.shownText().contains(row(year)));
        assertEquals("[, R, LR, L, ]", march());

        // the other halves: one day before noon, after noon, across noon, and from a morning to an evening
        DataAdatper grid = new DataAdatper(device.top(), 30);
        List<SetDataEntity> ranges = new ArrayList<>();
        ranges.add(range(1, 8, 1, 12));
        ranges.add(range(2, 12, 2, 18));
        ranges.add(range(3, 10, 3, 15));
        ranges.add(range(5, 9, 7, 20));
        grid.setmList(ranges);
        List<String> days = new ArrayList<>();
        for (int day = 1; day <= 8; day++) {
            days.add(shade(grid.getView(day - 1, null, new FrameLayout(device.top()))));
        }
        assertEquals("[L, R, LR, , LR, LR, LR, ]", days.toString());
        // a cell reused for another day shows that day's halves only
        FrameLayout parent = new FrameLayout(device.top());
        View cell = grid.getView(0, null, parent);
        // Passing the same cell back as convertView must clear the other half, so day 1's L does
        // not linger when the cell is rebound to day 2, and the reverse.
        assertEquals("R", shade(grid.getView(1, cell, parent)));
        assertEquals("L", shade(grid.getView(0, cell, parent)));
    }

    @Test
    public void aRangeDeletedFromTheListLeavesTheListAndTheGrids() {
        openMySchedule();
        addRange(year);
        // Tapping the row text opens the delete screen, whose start field shows the padded form.
        device.tap(row(year));
        assertTrue(device.top() instanceof DeleteDateActivity);
        assertEquals(year + "-03-05 14:00", ((TextView) device.find("delete_start_time")).getText().toString());
        device.tap("delete_date_wc");
        assertEquals("删除成功", device.toast());
        assertTrue(device.top() instanceof MyDateActivity);
        assertFalse(device.shownText().contains(row(year)));
        assertEquals("[, , , , ]", march());
    }

    @Test
    public void aRangeOpenedWithItsTimesShowsTheirDates() {
        Calendar start = Calendar.getInstance();
        start.set(2030, Calendar.JUNE, 8, 18, 0, 0);
        // These are epoch seconds for 8 June 2030 at 18:00 local time, with the end three hours
        // later at 21:00. Both fields must show only the date, in 年月日 form.
        long seconds = start.getTimeInMillis() / 1000;
        start("CompileDateActivity", "start", String.valueOf(seconds), "end", String.valueOf(seconds + 3 * 3600));
        assertEquals("2030年6月8日", text("start_time"));
        assertEquals("2030年6月8日", text("end_time"));
    }
}
