/*
 * Shows short toasts, either from the calling thread or posted to the main thread.
 */
package com.elvatra.framework.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toast, 空文字不显示
 */
public class XToastUtil {

    public static void showToast(Context context, String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 任意线程调用, 在主线程显示
     */
    public static void showToastInThread(final Context context, final String msg) {
        // Toast needs a Looper thread, so the call is posted to the main looper. Even when called
        // from the main thread, it runs later rather than inline.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                showToast(context, msg);
            }
        });
    }
}
