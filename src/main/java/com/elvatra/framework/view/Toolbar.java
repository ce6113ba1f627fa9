/*
 * Subclass of the support Toolbar that forwards all three standard constructors and changes no
 * behavior, so layouts and code can refer to this class.
 */
package com.elvatra.framework.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

/**
 * 标题栏，BaseActivity 把它设为 SupportActionBar
 */
public class Toolbar extends android.support.v7.widget.Toolbar {

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Toolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
