/*
 * Drives the artist's 服务范围 screen end to end. openMyServices logs in as the artist and reaches
 * ServiceActivity through the mine tab, and each test starts from there. The first test checks the
 * count and categories, then changes one service's price in its dialog and deletes it. It then
 * reopens the screen to see the change kept. The second test adds a service type from a category's
 * ServerScopeActivity and finds it counted and priced on return.
 */
package com.mitario.cloudshow.activity.mine;

import android.widget.EditText;

import com.mitario.cloudshow.JobTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My services (issue 10): 服务范围 and adding a service from a category. */
public class ServiceActivityTest extends JobTestBase {

    /**
     * Both tests need the artist logged in; the assertion stops a test early if the tap path no
     * longer reaches ServiceActivity.
     */
    private void openMyServices() {
        login(ARTIST);
        device.tap("tab_zl");
        device.tap("服务范围");
        assertTrue(device.top() instanceof ServiceActivity);
    }

    @Test
    public void myServicesShowWithCountAndCategoriesAndTheDialogChangesPriceOrDeletes() {
        openMyServices();
        String shown = device.shownText();
        assertTrue(shown, shown.contains("已选2个") && shown.contains("吉他弹唱") && shown.contains("民谣弹唱")
                && shown.contains("歌手") && shown.contains("乐队"));
        // A category with nothing chosen only raises a toast and keeps the user on ServiceActivity
        // instead of opening another screen.
        device.tap("其他");
        assertEquals("还没有服务", device.toast());
        assertTrue(device.top() instanceof ServiceActivity);

        device.tap("民谣弹唱");
        assertEquals("1200", ((EditText) device.find("server_money")).getText().toString());
        device.type("server_money", "1500");
        device.tap("bt_sure_server");
        // the grid was reloaded from the server: the same service, at its new price
        device.tap("民谣弹唱");
        assertEquals("1500", ((EditText) device.find("server_money")).getText().toString());
        device.tap("删除");
        shown = device.shownText();
        assertTrue(shown, shown.contains("已选1个") && !shown.contains("民谣弹唱"));

        // Leaving and coming back through 服务范围 shows the deletion held after a fresh load, not
        // only in the grid that was open.
        device.back();
        device.tap("服务范围");
        shown = device.shownText();
        assertTrue(shown, shown.contains("已选1个") && shown.contains("吉他弹唱") && !shown.contains("民谣弹唱"));
    }

    @Test
    public void aServiceTypeOfAKindIsAddedWithItsPrice() {
        openMyServices();
        device.tap("主持");
        assertTrue(device.top() instanceof ServerScopeActivity);
        assertEquals("主持", device.top().getTitle().toString());
        String shown = device.shownText();
        assertTrue(shown, shown.contains("活动主持") && shown.contains("中式婚礼主持") && shown.contains("西式婚礼主持"));
        // another kind shows its own service types in place of the first kind's
        device.tap("活动主持");
        shown = device.shownText();
        assertTrue(shown, shown.contains("开业典礼主持") && shown.contains("发布会主持") && !shown.contains("中式婚礼主持"));
        device.tap("开业典礼主持");
        device.type("server_money", "2000");
        device.tap("bt_sure_server");
        assertEquals("添加成功", device.toast());
        assertTrue(device.top() instanceof ServerScopeActivity);

        // Back on ServiceActivity the count goes from the seeded 2 to 3, with the added type
        // listed and its price kept.
        device.back();
        shown = device.shownText();
        assertTrue(shown, shown.contains("已选3个") && shown.contains("开业典礼主持"));
        device.tap("开业典礼主持");
        assertEquals("2000", ((EditText) device.find("server_money")).getText().toString());
    }
}
