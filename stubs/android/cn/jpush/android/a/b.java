// Stand-in for the push SDK's class cn.jpush.android.a.b (the SDK is not served by any registry),
// with only the members d.java and f.java call. Device stand-in: it has no Wi-Fi scan data, so
// every list it returns is empty or null and it never reports a scan in progress.
package cn.jpush.android.a;

import android.content.Context;

import org.json.JSONArray;

final class b {

    b(Context context) {
    }

    int a() {
        return 0;
    }

    JSONArray b() {
        return null;
    }

    JSONArray c() {
        return null;
    }

    int[] d() {
        return new int[0];
    }

    boolean e() {
        return false;
    }

    boolean f() {
        return false;
    }

    void g() {
    }
}
