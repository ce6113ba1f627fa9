// Stand-in for the push SDK's helper class cn.jpush.android.util.b (the SDK is not served by any
// registry), with only the calls d.java makes. Device stand-in: both checks answer false, so d.java
// gathers no cell, Wi-Fi or location data.
package cn.jpush.android.util;

import android.content.Context;

public final class b {

    public static boolean c(Context context, String name) {
        return false;
    }

    public static boolean w(Context context) {
        return false;
    }
}
