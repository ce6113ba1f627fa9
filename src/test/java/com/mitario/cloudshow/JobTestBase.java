package com.mitario.cloudshow;

import android.widget.TextView;

import com.mitario.device.Device;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** A new phone on a new backend for each test, and the steps many jobs begin with. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {

    /** Seeded users (stubs/server/seed.json): an artist with two services, and a merchant with a notice and a balance. */
    protected static final String ARTIST = "13800000001";
    protected static final String MERCHANT = "13800000002";
    protected static final String PASSWORD = "123456";

    protected Device device;

    @Before
    public void boot() {
        device = Device.boot();
    }

    /** Starts a screen by class name (as the console does) with string extras given as key, value pairs. */
    protected void start(String activity, String... extras) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < extras.length; i += 2) {
            map.put(extras[i], extras[i + 1]);
        }
        device.start(activity, map);
    }

    /** Signs in through the login screen, which then opens the home page. */
    protected void login(String mobile) {
        start("user.LoginActivity");
        device.type("et_username_dl", mobile);
        device.type("et_password_dl", PASSWORD);
        device.tap("btn_login");
    }

    /** Posts through the publish menu of the home page: 动态 (signed, type 1, 公开可见 on) or 匿名 (type 2). */
    protected void publish(String menu, String text) {
        device.tap("tab_fb");
        device.tap(menu);
        if (menu.equals("btn_dongtai")) {
            // 公开可见 on: others see the post
            device.tap("bt_toggle");
        }
        device.type("et_context", text);
        device.tap("btn_right");
        assertEquals("发布成功", device.toast());
    }

    /** The text of a shown view. */
    protected String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }
}
