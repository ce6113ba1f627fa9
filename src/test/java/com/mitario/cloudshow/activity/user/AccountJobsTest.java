/*
 * Walks the account screens as a user would: registering by phone or e-mail with codes read from
 * the test server, completing the profile with the area picker, logging in, resetting the password
 * and logging out. Before each test a default ProxySelector records the URI of each connection the
 * JVM opens through it, and the tests check that no password appears in them. The previous
 * selector is put back after each test. tapExpecting pairs a tap with the toast it should raise,
 * so most steps check one validation message in the order the form applies them.
 */
package com.mitario.cloudshow.activity.user;

import com.elvatra.framework.x;
import com.mitario.cloudshow.JobTestBase;
import com.mitario.cloudshow.activity.AreaActivity;
import com.mitario.cloudshow.activity.MainActivity;
import com.mitario.device.Device;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Sign-in and account (issue 5): register by phone or e-mail, 完善信息 with the area picker, log in, find password, log out. */
public class AccountJobsTest extends JobTestBase {

    /** Every address the app opened, with its query, as the JVM asks its proxy selector for it. */
    private final List<String> opened = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Holds the selector that was in place before the test, so stopWatching can restore it;
     * otherwise the recording selector would stay installed for later tests.
     */
    private ProxySelector system;

    @Before
    public void watchAddresses() {
        system = ProxySelector.getDefault();
        // The JVM's URL connections ask the default selector for each URI before connecting, so
        // each address is recorded with its query; NO_PROXY keeps the connections direct.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                opened.add(uri.toString());
                return Collections.singletonList(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    @After
    public void stopWatching() {
        ProxySelector.setDefault(system);
    }

    private void tapExpecting(String key, String toast) {
        device.tap(key);
        assertEquals(toast, device.toast());
    }

    /**
     * Reads the code the test server holds for that phone number or address, which the tests type
     * in place of one received by message.
     */
    private String captcha(String number) {
        return Device.server().captchaFor(number);
    }

    private void assertMineShows(String name) {
        device.tap("tab_zl");
        // The name must appear wrapped in double quotes, so the same text elsewhere on screen does
        // not satisfy the check.
        assertTrue(device.shownText(), device.shownText().contains("\"" + name + "\""));
    }

    @Test
    public void registerByPhoneThenImproveInfoWithTheAreaPicker() {
        device.tap("tab_zl");
        device.tap("tv_state");
        device.tap("btn_reg");
        assertTrue(device.top() instanceof RegisterActivity);
        tapExpecting("bt_code", "手机号不能为空");
        device.type("et_username", "13900000009");
        device.tap("bt_code");
        // The code button turns into a countdown from 60; two seconds later it must read a value
        // in the fifties, which shows the timer runs.
        assertEquals("60", text("bt_code"));
        device.waitSeconds(2);
        assertTrue(text("bt_code"), text("bt_code").matches("5\\d"));
        tapExpecting("btn_next", "验证码不能为空");
        device.type("et_code", "000000");
        tapExpecting("btn_next", "密码不能为空");
        device.type("et_password", "abc123");
        // With every field filled, the wrong code is refused by the server's check rather than by
        // a form check.
        tapExpecting("btn_next", "验证码错误");
        device.type("et_code", captcha("13900000009"));
        device.tap("btn_next");
        assertTrue(device.top() instanceof ImproveInfoActivity);

        tapExpecting("btn_next", "姓名不能为空");
        device.type("user_name", "测试新人");
        device.tap("rb_n_zc");
        device.tap("user_cheng_shi_layout");
        assertTrue(device.top() instanceof AreaActivity);
        assertEquals("选择地区", device.top().getTitle().toString());
        // After a province the title shows it; tapping a city closes the picker and the form shows
        // that city.
        device.tap("广东省");
        assertEquals("广东省", device.top().getTitle().toString());
        device.tap("深圳市");
        assertTrue(device.top() instanceof ImproveInfoActivity);
        assertEquals("深圳市", text("user_cheng_shi"));
        tapExpecting("btn_next", "完成");
        assertTrue(device.top() instanceof LoginActivity);

        device.type("et_username_dl", "13900000009");
        device.type("et_password_dl", "abc123");
        device.tap("btn_login");
        assertMineShows("测试新人");
        // the password went in request bodies, never in an address
        assertFalse(opened.toString(), opened.toString().contains("abc123"));
        // The profile screen shows the city chosen in 完善信息, so it was saved with the profile.
        start("user.UserInfoActivity");
        assertTrue(device.shownText(), device.shownText().contains("深圳市"));
    }

    @Test
    public void registerByEmail() {
        start("user.LoginActivity");
        device.tap("btn_reg");
        device.tap("邮箱注册");
        tapExpecting("bt_code_eml", "邮箱不能为空");
        // Both the code button and 下一步 check the e-mail field first.
        tapExpecting("btn_next_eml", "邮箱不能为空");
        device.type("et_username_eml", "new.user@example.com");
        // With only the e-mail filled, 下一步 reports the missing code, so the code check comes
        // before the password check.
        tapExpecting("btn_next_eml", "验证码不能为空");
        device.tap("bt_code_eml");
        assertEquals("60", text("bt_code_eml"));
        device.type("et_code_eml", captcha("new.user@example.com"));
        tapExpecting("btn_next_eml", "密码不能为空");
        device.type("et_password_eml", "mail123");
        device.tap("btn_next_eml");
        assertTrue(device.top() instanceof ImproveInfoActivity);
        device.type("user_name", "邮箱用户");
        tapExpecting("btn_next", "完成");

        device.type("et_username_dl", "new.user@example.com");
        device.type("et_password_dl", "mail123");
        device.tap("btn_login");
        assertMineShows("邮箱用户");
    }

    @Test
    public void logIn() {
        start("user.LoginActivity");
        tapExpecting("btn_login", "手机号不能为空");
        device.type("et_username_dl", ARTIST);
        tapExpecting("btn_login", "密码不能为空");
        device.type("et_password_dl", "654321");
        tapExpecting("btn_login", "密码错误");
        // A refused login leaves no user signed in: the stored uid stays 0.
        assertEquals(0, x.user().getUserInfo().uid);
        device.type("et_password_dl", PASSWORD);
        device.tap("btn_login");
        assertTrue(device.top() instanceof MainActivity);
        assertNotEquals(0, x.user().getUserInfo().uid);
        assertMineShows("林小乐");
    }

    @Test
    public void findPassword() {
        start("user.LoginActivity");
        device.tap("btn_forgetPassword");
        tapExpecting("bt_code", "手机号不能为空");
        device.type("et_username", MERCHANT);
        device.tap("bt_code");
        tapExpecting("btn_next", "验证码不能为空");
        device.type("et_code", "000000");
        tapExpecting("btn_next", "密码不能为空");
        device.type("et_password", "newpass9");
        tapExpecting("btn_next", "验证码错误");
        device.type("et_code", captcha(MERCHANT));
        tapExpecting("btn_next", "修改成功");
        assertTrue(device.top() instanceof LoginActivity);

        device.type("et_username_dl", MERCHANT);
        device.type("et_password_dl", PASSWORD);
        // The old password now fails, so the reset took effect on the server.
        tapExpecting("btn_login", "密码错误");
        device.type("et_password_dl", "newpass9");
        device.tap("btn_login");
        assertTrue(device.top() instanceof MainActivity);
        assertFalse(opened.toString(), opened.toString().contains("newpass9"));
    }

    @Test
    public void theAreaPickerOpensWithoutExtras() {
        start("AreaActivity");
        assertTrue(device.top() instanceof AreaActivity);
        assertEquals("选择地区", device.top().getTitle().toString());
        assertTrue(device.shownText().contains("广东省"));
    }

    @Test
    public void logOut() {
        login(ARTIST);
        assertMineShows("林小乐");
        device.tap("btn_right");
        device.tap("set_ting_tc");
        // Logging out clears the stored user to uid 0 and returns to MainActivity, where the mine
        // tab shows the sign-in prompt in place of the name.
        assertEquals(0, x.user().getUserInfo().uid);
        assertTrue(device.top() instanceof MainActivity);
        device.tap("tab_zl");
        assertFalse(device.shownText(), device.shownText().contains("林小乐"));
        assertTrue(device.shownText().contains("登录/注册"));
    }

    /** A token the server does not know is refused with its message, and nothing is saved. */
    @Test
    public void unknownTokenIsRefused() {
        // The id and token extras make the form save with a token the server does not know; the
        // form stays open, and a later login still shows the artist's own name, not the one typed
        // here.
        start("user.ImproveInfoActivity", "id", "10001", "token", "unknown");
        device.type("user_name", "冒名");
        tapExpecting("btn_next", "登录已失效，请重新登录");
        assertTrue(device.top() instanceof ImproveInfoActivity);
        login(ARTIST);
        assertMineShows("林小乐");
    }
}
