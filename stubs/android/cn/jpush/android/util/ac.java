// Stand-in for the push SDK's log class cn.jpush.android.util.ac (the SDK is not served by any
// registry), with only the calls d.java and f.java make. It logs nothing.
package cn.jpush.android.util;

public final class ac {

    public static void b() {
    }

    public static void c() {
    }

    public static void d() {
    }
}
