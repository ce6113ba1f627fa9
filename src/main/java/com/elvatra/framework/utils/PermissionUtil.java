/*
 * Checks a set of runtime permissions and asks the system only for those not yet granted, using a
 * fixed request code. The answer arrives later in the activity's onRequestPermissionsResult with
 * code 100. A false return therefore means a request is pending, not that the user has refused.
 */
package com.elvatra.framework.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限
 */
public class PermissionUtil {

    private static final int REQUEST_CODE = 100;

    /**
     * 全部已授权返回 true, 否则申请未授权的权限并返回 false
     */
    public static boolean initPermission(Activity activity, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            // An empty permissions array leaves denied empty, so the method returns true without
            // any request.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, denied.toArray(new String[denied.size()]), REQUEST_CODE);
        return false;
    }

    /**
     * 同 initPermission, 未授权时提示需要 name
     */
    public static boolean isPermission(Activity activity, String[] permissions, String name) {
        if (initPermission(activity, permissions)) {
            return true;
        }
        // The toast appears alongside the system prompt; for name "相机" it reads "请允许相机".
        XToastUtil.showToast(activity, "请允许" + name);
        return false;
    }
}
