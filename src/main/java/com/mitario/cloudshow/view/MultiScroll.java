/*
 * Overrides only interception. ACTION_DOWN records where the touch began, and each ACTION_MOVE
 * compares horizontal and vertical travel from that point. When horizontal travel is larger, the
 * event is not intercepted and the child keeps it; otherwise ScrollView's own interception
 * decides.
 */
package com.mitario.cloudshow.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView for long forms that leaves mostly-horizontal drags to its children (sliders, pagers).
 */
public class MultiScroll extends ScrollView {

    private float downX;
    private float downY;

    public MultiScroll(Context context) {
        super(context);
    }

    public MultiScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiScroll(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: down at (100, 200), move to (130, 210): 30 > 10, so the drag is left to
                // the child. A tie counts as vertical and goes to ScrollView.
                if (Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
                    return false;
                }
                break;
        }
        // DOWN must also reach the superclass so that ScrollView records its own start point for
        // later vertical scrolls.
        return super.onInterceptTouchEvent(ev);
    }
}
