/*
 * Reads a color from an attribute of the context's theme.
 */
package com.elvatra.framework.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;

/**
 * 资源
 */
public class XResUtil {

    /**
     * 主题属性 attr 的颜色
     */
    public static int getAttrColor(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        // A reference to a color resource is loaded from resources, and a literal theme color is
        // returned from data. An unresolved attribute leaves data at 0.
        if (typedValue.resourceId != 0) {
            return ContextCompat.getColor(context, typedValue.resourceId);
        }
        return typedValue.data;
    }
}
