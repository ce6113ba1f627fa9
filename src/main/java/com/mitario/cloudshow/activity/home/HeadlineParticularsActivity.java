/*
 * Shows one news article. The page at INSEX_NEWS_INFO_URL, with the "id" extra as kid, is loaded
 * into a WebView. A header with title, time and browse count is filled from the news list returned
 * by PublishFactory.getXw, and xw_layout is made visible only when an entry's key id equals the
 * extra. Links open inside the WebView, and Back walks its history before leaving the screen.
 */
package com.mitario.cloudshow.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvatra.framework.http.XPage;
import com.elvatra.framework.utils.WebViewUtils;
import com.mitario.cloudshow.ConstHost;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.entity.home.NewsEntity;
import com.mitario.cloudshow.fractory.PublishFactory;

import java.util.List;

public class HeadlineParticularsActivity extends BaseActivity {

    WebView webView;

    protected TextView ttBt;
    protected TextView ttTime;
    protected TextView ttRs;

    private String id;
    /**
     * URL to load. It is built in onCreate and then replaced by each link followed inside the
     * page.
     */
    private String url1 = null;

    private LinearLayout xw_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_headine_particulars);
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("id");
        // For an id of "15" this gives INSEX_NEWS_INFO_URL + "?kid=15"; with no extra the id is
        // null and the text "null" is appended.
        url1 = ConstHost.INSEX_NEWS_INFO_URL + "?kid=" + id;
        initView();
    }

    private void initView() {
        webView = findViewById(R.id.webview);
        ttBt = findViewById(R.id.tt_bt);
        ttTime = findViewById(R.id.tt_time);
        ttRs = findViewById(R.id.tt_rs);
        xw_layout = findViewById(R.id.xw_layout);
        PublishFactory.getXw(this, new Callback<XPage<NewsEntity>>() {
            @Override
            public void onSuccess(XPage<NewsEntity> result) {

                List<NewsEntity> data = result.getData();
                for (int i = 0; i < data.size(); i++) {
                    // key_id is turned into text so it can be compared with the string id. If
                    // several entries match, the last one's values remain; if none match, this
                    // method never touches the header views.
                    if (TextUtils.equals("" + data.get(i).getKey_id(), id)) {
                        ttBt.setText(data.get(i).getTitle());
                        ttTime.setText(data.get(i).getUpdate_time_format());
                        ttRs.setText(data.get(i).getBrowse_num());
                        xw_layout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFinished() {

            }
        });

        WebViewUtils.setWebSettings(webView);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

            }
        });
        webView.setWebViewClient(new WebViewClient() {
            // 重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                url1 = url;
                // Loading the link here and returning true keeps navigation inside this WebView
                // and adds it to the history that onBackPressed relies on.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            }
        });
        webView.loadUrl(url1);
    }

    private WebChromeClient m_chromeClient = new WebChromeClient() {

        public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            quotaUpdater.updateQuota(spaceNeeded * 2);
        }
    };

    /**
     * Back first steps through pages visited inside the WebView and closes the activity only when
     * there is no earlier page.
     */
    public void onBackPressed() {

        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
