/*
 * Static access point for the framework: lazily builds one shared XHttp and one MemberManager on
 * first use, and returns the xUtils Application.
 */
package com.elvatra.framework;

import android.app.Application;

import com.elvatra.framework.http.XHttp;
import com.elvatra.framework.member.MemberManager;

/**
 * 框架入口: 网络请求, 当前用户, Application
 */
public class x {

    private static XHttp http;
    private static MemberManager user;

    /**
     * Synchronized so two first calls at once cannot each create an instance; later calls return
     * the same one.
     */
    public static synchronized XHttp http() {
        if (http == null) {
            http = new XHttp();
        }
        return http;
    }

    public static synchronized MemberManager user() {
        if (user == null) {
            user = new MemberManager();
        }
        return user;
    }

    public static Application app() {
        return org.xutils.x.app();
    }
}
