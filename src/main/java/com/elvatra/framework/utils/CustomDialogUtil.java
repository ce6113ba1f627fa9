/*
 * Creates and shows a progress dialog and returns it, so the caller can hand it to XHttp.post for
 * dismissal.
 */
package com.elvatra.framework.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * 对话框
 */
public class CustomDialogUtil {

    /**
     * 显示加载对话框 (返回键可关闭)
     */
    public static Dialog showLoadDialog(Context context, String msg) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCancelable(true);
        // Taps outside the dialog are ignored; only back cancels it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }
}
