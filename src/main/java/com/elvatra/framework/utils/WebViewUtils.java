/*
 * Applies one fixed set of WebView settings (DOM storage, an 8 MB app cache in a private
 * directory, UTF-8 text, file access, JavaScript, zoom, wide viewport with overview mode,
 * single-column layout) and installs a client that keeps link navigation inside the same WebView.
 */
package com.elvatra.framework.utils;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * @类介绍 webview的基本设置
 */
public class WebViewUtils {

    public static void setWebSettings(WebView webView) {

        WebSettings webseting = webView.getSettings();
        // 启用DOM storage
        webseting.setDomStorageEnabled(true);
        // 设置缓存大小
        webseting.setAppCacheMaxSize(1024 * 1024 * 8);
        // Resolved through the application context, so the path is the app-private "cache"
        // directory, which getDir creates if it does not exist yet.
        String cacheDirPath = webView.getContext().getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        // 设置缓存路径
        webseting.setAppCachePath(cacheDirPath);
        webseting.setDefaultTextEncodingName("UTF-8");
        // 是否允许访问文件
        webseting.setAllowFileAccess(true);
        webseting.setAppCacheEnabled(true);
        webseting.setCacheMode(WebSettings.LOAD_DEFAULT);
        //适应屏幕
        webseting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置字体大小
        webseting.setDefaultFontSize(60);
        // 设置DOM storage API是否开启
        webView.getSettings().setDomStorageEnabled(true);
        // 支持javascript
        webseting.setJavaScriptEnabled(true);
        // 设置WebView是否支持变焦
        webseting.setSupportZoom(true);

        // 设置此属性，可任意比例缩放。大视图模式
        webseting.setUseWideViewPort(true);
        // 和setUseWideViewPort(true)一起解决网页自适应问题
        webseting.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true cancels the default handling, so clicked
                // links open in this same view instead of being handed to another app.
                view.loadUrl(url);
                return true;
            }
        });
    }
}
