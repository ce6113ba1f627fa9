/*
 * Reads the HOST_URL meta-data value from this application's manifest entry.
 */
package com.elvatra.framework;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 服务器地址, 读取 AndroidManifest.xml 中 application 的 meta-data "HOST_URL"
 */
public class XMeatUrl {

    public static String getHostUrl() {
        try {
            ApplicationInfo info = x.app().getPackageManager()
                    .getApplicationInfo(x.app().getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.getString("HOST_URL") != null) {
                return info.metaData.getString("HOST_URL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Missing meta-data or a failed lookup gives "", so XHttp then sends relative URLs
        // unchanged.
        return "";
    }
}
