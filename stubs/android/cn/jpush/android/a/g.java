// Stand-in for the push SDK's class cn.jpush.android.a.g (the SDK is not served by any registry),
// with only the members d.java calls. Device stand-in: it has no location data, so it reports no
// provider, no value and no fix time.
package cn.jpush.android.a;

import android.content.Context;

final class g {

    g(Context context) {
    }

    boolean a() {
        return false;
    }

    void b() {
    }

    void c() {
    }

    String d() {
        return null;
    }

    long e() {
        return 0L;
    }
}
