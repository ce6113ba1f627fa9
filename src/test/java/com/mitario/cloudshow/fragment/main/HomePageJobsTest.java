package com.mitario.cloudshow.fragment.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.mitario.cloudshow.JobTestBase;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.AreaActivity;
import com.mitario.cloudshow.activity.home.NoticeInfoActivity;
import com.mitario.cloudshow.activity.home.ParticularsActivity;
import com.mitario.cloudshow.adapter.home.ServerAnnunciateAdatper;
import com.mitario.cloudshow.entity.home.ServerAnnunciateEntity;
import com.mitario.device.Device;

import org.junit.Test;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Home page (issue 6, jobs 1, 2 and 6): the grids of newest services and notices, the city, grid taps. */
public class HomePageJobsTest extends JobTestBase {

    private int cells(String grid) {
        return ((AdapterView<?>) device.find(grid)).getAdapter().getCount();
    }

    private void pickCity(String province, String city) {
        device.tap("btn_left");
        assertTrue(device.top() instanceof AreaActivity);
        device.tap(province);
        device.tap(city);
    }

    /** Another phone's request straight to the backend. */
    private static JsonNode call(String path, String... pairs) throws IOException {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + Device.PORT + "/index.php/app/" + path + ".html").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        return new ObjectMapper().readTree(c.getInputStream());
    }

    @Test
    public void pullToRefreshShowsANoticePublishedElsewhere() throws Exception {
        assertEquals(2, cells("sy_zx"));
        assertEquals(1, cells("sy_list"));
        JsonNode merchant = call("yymember/login", "mobile", MERCHANT, "password", PASSWORD).path("data");
        JsonNode added = call("yyannunciate/addannunciate", "token", merchant.path("token").asText(),
                "acid", "12", "price", "600", "neednum", "1", "content", "开业典礼钢琴独奏", "city_id", "440100",
                "start_time", "2030-07-01 10:00", "end_time", "2030-07-01 12:00");
        assertEquals(added.toString(), 0, added.path("code").asInt());
        assertEquals(1, cells("sy_list"));

        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(device.find("mSwipRefreshLayout"))).onRefresh();
        device.settle();
        assertEquals(2, cells("sy_list"));
        assertTrue(device.shownText().contains("\"钢琴\""));
    }

    @Test
    public void choosingACityShowsItsShortenedNameAndReloadsTheGrids() {
        pickCity("上海市", "浦东新区");
        assertEquals("浦...新区", text("btn_left"));
        assertEquals(0, cells("sy_zx"));
        assertEquals(0, cells("sy_list"));

        pickCity("广东省", "深圳市");
        assertEquals("深圳市", text("btn_left"));
        assertEquals(2, cells("sy_zx"));
        assertEquals(1, cells("sy_list"));
        pickCity("广东省", "广州市");
        assertEquals(0, cells("sy_zx"));

        // the choice is kept: a home page built later starts from it
        pickCity("上海市", "浦东新区");
        start("MainActivity");
        assertEquals("浦...新区", text("btn_left"));
        assertEquals(0, cells("sy_zx"));
    }

    @Test
    public void aGridTapOpensTheServiceOrTheNoticeByItsStatus() {
        device.tap(((AdapterView<?>) device.find("sy_zx")).getChildAt(0));
        assertTrue(device.top() instanceof ParticularsActivity);
        assertTrue(device.top().getIntent().getStringExtra("mid").length() > 0);
        String shown = device.shownText();
        // the entry by its id, the artist's services by mid
        assertTrue(shown, shown.contains("民谣专场") && shown.contains("server AppCompatTextView \"吉他弹唱\""));
        device.back();

        device.tap(((AdapterView<?>) device.find("sy_list")).getChildAt(0));
        assertTrue(device.top() instanceof NoticeInfoActivity);
        assertNull(device.top().getIntent().getStringExtra("mid"));
        assertTrue(device.shownText().contains("周年庆晚宴需要一位吉他弹唱歌手"));

        // a cell reused for a notice with no picture drops the earlier one (Fresco's controller names its address)
        List<ServerAnnunciateEntity> notices = new ArrayList<>();
        notices.add(new ServerAnnunciateEntity());
        notices.add(new ServerAnnunciateEntity());
        notices.get(0).setPath("/upload/n.jpg");
        ServerAnnunciateAdatper cells = new ServerAnnunciateAdatper(device.top());
        cells.setmList(notices);
        FrameLayout parent = new FrameLayout(device.top());
        View cell = cells.getView(0, null, parent);
        SimpleDraweeView image = (SimpleDraweeView) cell.findViewById(R.id.zx_image);
        assertTrue(String.valueOf(image.getController()).contains("/upload/n.jpg"));
        cells.getView(1, cell, parent);
        assertFalse(String.valueOf(image.getController()).contains("/upload/n.jpg"));
    }
}
