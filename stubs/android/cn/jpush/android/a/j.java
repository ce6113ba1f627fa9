// Stand-in for the push SDK's class cn.jpush.android.a.j (the SDK is not served by any registry),
// with only the members d.java and f.java call. Device stand-in: it has no cell data, so a()
// reports none and c() returns null. b() hands out the system's WifiManager.
package cn.jpush.android.a;

import android.content.Context;
import android.net.wifi.WifiManager;

import org.json.JSONArray;

final class j {

    private final Context context;

    j(Context context) {
        this.context = context.getApplicationContext();
    }

    boolean a() {
        return false;
    }

    WifiManager b() {
        return (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    JSONArray c() {
        return null;
    }
}
