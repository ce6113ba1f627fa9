/*
 * A horizontal settings row built entirely in code. The constructor reads four styled attributes,
 * then adds children in order: optional icon, title, content, optional arrow. The content view
 * takes all remaining width and right-aligns its text, which pushes the arrow to the end of the
 * row. After construction, setTitle and setContent change only the two text views kept in fields.
 */
package com.elvatra.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.content.res.AppCompatResources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvatra.framework.R;

/**
 * 选项行：左边图标+标题，右边内容+箭头
 * XML: app:option_title, app:option_content, app:option_icon, app:option_arrow (默认 true)
 */
public class ItemOptionView extends LinearLayout {

    private TextView titleView;
    private TextView contentView;

    public ItemOptionView(Context context) {
        this(context, null);
    }

    public ItemOptionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Sizes go through dp, so the 48dp minimum height and the padding scale with screen
        // density.
        setMinimumHeight(dp(48));
        setPadding(dp(15), dp(10), dp(15), dp(10));

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ItemOptionView);
        String title = a.getString(R.styleable.ItemOptionView_option_title);
        String content = a.getString(R.styleable.ItemOptionView_option_content);
        Drawable icon = a.getDrawable(R.styleable.ItemOptionView_option_icon);
        boolean arrow = a.getBoolean(R.styleable.ItemOptionView_option_arrow, true);
        // Values are copied into locals first, since the TypedArray must not be read after
        // recycle.
        a.recycle();

        if (icon != null) {
            ImageView iconView = new ImageView(context);
            iconView.setImageDrawable(icon);
            LayoutParams params = new LayoutParams(dp(22), dp(22));
            params.rightMargin = dp(10);
            addView(iconView, params);
        }

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleView.setTextColor(0xff333333);
        titleView.setText(title);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        contentView = new TextView(context);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentView.setTextColor(0xff999999);
        contentView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        contentView.setSingleLine(true);
        contentView.setText(content);
        // Width 0 with weight 1 gives the content whatever space the title leaves. A long value
        // stays on one line and is cut off rather than wrapping.
        LayoutParams contentParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        contentParams.leftMargin = dp(10);
        addView(contentView, contentParams);

        if (arrow) {
            ImageView arrowView = new ImageView(context);
            arrowView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.abc_ic_arrow_drop_right_black_24dp));
            // Alpha 0.4 draws the arrow dimmed next to the content text.
            arrowView.setAlpha(0.4f);
            addView(arrowView, new LayoutParams(dp(20), dp(20)));
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    /**
     * Truncates rather than rounds: 15dp at density 2.75 is 41.25, which gives 41 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
