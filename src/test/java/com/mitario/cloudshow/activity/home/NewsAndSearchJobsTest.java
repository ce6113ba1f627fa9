/*
 * Checks the news screens and search from the home page. One path is the slider and the news list
 * into HeadlineParticularsActivity, which loads the article body into a WebView. Another is 查看更多
 * into the full headline list and its rows. The last is SeekActivity, where a hot keyword or typed
 * text lists services or notices. Tests use the shared device and text helpers from JobTestBase,
 * and on ShadowWebView they read the last loaded URL and push history entries by hand.
 */
package com.mitario.cloudshow.activity.home;

import android.webkit.WebView;
import android.widget.FrameLayout;

import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mitario.cloudshow.JobTestBase;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.MainActivity;
import com.mitario.cloudshow.entity.home.NewsEntity;
import com.mitario.cloudshow.holder.TodayHeadineListHolder;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** News and search (issue 6, jobs 3, 4 and 5): articles, 今日头条, 搜索. */
public class NewsAndSearchJobsTest extends JobTestBase {

    @Test
    public void anArticleOpensFromTheSliderAndTheNewsListAndBackStepsThroughItsPages() throws Exception {
        // The slider's tap opens the article titled on the next lines, with its time and read
        // count shown in tt_time and tt_rs.
        device.tap("mSlidingPlayView");
        assertTrue(device.top() instanceof HeadlineParticularsActivity);
        assertEquals("口袋经济上线：演出服务一站预约", text("tt_bt"));
        assertEquals("2024-05-20 09:30", text("tt_time"));
        assertEquals("128", text("tt_rs"));
        WebView web = (WebView) device.find("webview");
        ShadowWebView page = shadowOf(web);
        String article = page.getLastLoadedUrl();
        assertTrue(article, article.endsWith("getarticledetails.html?kid=1"));
        // The article URL is fetched over HTTP to check that the page really serves the body text,
        // so this step needs the server the URL points to.
        try (InputStream in = new URL(article).openStream()) {
            assertTrue(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("平台提供定金担保"));
        }

        // a link in the article opens in the same WebView; back returns to the article, then leaves
        page.pushEntryToHistory(article);
        // The link is the same page with another kid, so it is handled by the article's own
        // WebViewClient.
        String link = article.replace("kid=1", "kid=5");
        // true from shouldOverrideUrlLoading means the client handles the link itself instead of
        // leaving it to the default loading.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(web, link));
        page.pushEntryToHistory(link);
        assertEquals(link, page.getLastLoadedUrl());
        // With two history entries, the first back steps within the WebView and the activity
        // stays. Only the second back leaves for MainActivity.
        device.back();
        assertTrue(device.top() instanceof HeadlineParticularsActivity);
        device.back();
        assertTrue(device.top() instanceof MainActivity);

        // A row of the home page's news list opens the same detail screen with that article's
        // title and count.
        device.tap("如何写一份清楚的演出通告");
        assertEquals("如何写一份清楚的演出通告", text("tt_bt"));
        assertEquals("64", text("tt_rs"));
    }

    @Test
    public void todaysHeadlinesListEveryArticleAndOpenOne() {
        device.tap("查看更多");
        assertTrue(device.top() instanceof TodayHeadineActivity);
        XRecyclerEntityView list = (XRecyclerEntityView) device.find("mXRecyclerEntityView");
        // Five articles are expected. scrollToPosition(4) brings the last row into view, and
        // settle lets layout finish so the tap can find it by text.
        assertEquals(5, list.getXRecyclerViewAdapter().getItemCount());
        list.getRecyclerView().scrollToPosition(4);
        device.settle();
        device.tap("平台交易规则");
        assertTrue(device.top() instanceof HeadlineParticularsActivity);
        assertEquals("平台交易规则", text("tt_bt"));
        assertEquals("23", text("tt_rs"));

        // a row reused for an article with no picture drops the earlier one (Fresco's controller names its address)
        TodayHeadineListHolder row = new TodayHeadineListHolder(new FrameLayout(device.top()), null);
        NewsEntity article = new NewsEntity();
        article.setPath("/upload/a.jpg");
        row.onBindViewHolder(article);
        SimpleDraweeView image = (SimpleDraweeView) row.itemView.findViewById(R.id.headine_image);
        assertTrue(String.valueOf(image.getController()).contains("/upload/a.jpg"));
        // An entity with no path is bound second, and the image's controller must then no longer
        // name the earlier address.
        row.onBindViewHolder(new NewsEntity());
        assertFalse(String.valueOf(image.getController()).contains("/upload/a.jpg"));
    }

    @Test
    public void searchByHotKeywordOrTypedWordOpensAServiceOrANotice() {
        device.tap("btn_search");
        assertTrue(device.top() instanceof SeekActivity);
        assertTrue(device.shownText().contains("婚礼主持"));
        device.tap("btn_right");
        // An empty keyword is refused with a toast, and nothing is searched.
        assertEquals("请输入关键字", device.toast());

        // The hot keyword 民谣歌手 lists the two service prices and excludes the notice owner 星河文化, so
        // it matches services only.
        device.tap("民谣歌手");
        String shown = device.shownText();
        assertTrue(shown, shown.contains("￥1200/小时") && shown.contains("￥800/小时"));
        assertFalse(shown, shown.contains("星河文化"));
        device.tap("￥1200/小时");
        assertTrue(device.top() instanceof ParticularsActivity);
        assertTrue(device.shownText().contains("民谣专场"));
        device.back();

        device.type("seek_content", "周年庆");
        device.tap("btn_right");
        // The typed word 周年庆 matches the notice and excludes the artist, and the notice then opens
        // in NoticeInfoActivity.
        assertFalse(device.shownText().contains("林小乐"));
        device.tap("星河文化");
        assertTrue(device.top() instanceof NoticeInfoActivity);
        assertTrue(device.shownText().contains("周年庆晚宴需要一位吉他弹唱歌手"));
    }
}
