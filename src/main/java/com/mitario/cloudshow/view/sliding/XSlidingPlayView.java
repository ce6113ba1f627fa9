/*
 * Builds a self-turning banner inside a FrameLayout. Views passed to addView are kept in mPages
 * and shown as pages of an inner ViewPager, and a row of dots at the bottom marks the current
 * page. PlayAdapter reads mPages directly, so each add or clear calls notifyDataSetChanged. The
 * page-change listener repaints the dots through updateNav. startPlay posts playRunnable on a
 * main-thread Handler, which turns one page every PLAY_DELAY and reposts itself; detaching stops
 * the loop, and reattaching restarts it if play was started.
 */
package com.mitario.cloudshow.view.sliding;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad banner: every view given to addView becomes one page of an inner ViewPager, with a row of dots
 * at the bottom. removeAllViews clears the pages. startPlay turns to the next page every few
 * seconds, wrapping to the first; it may be called before any page exists.
 */
public class XSlidingPlayView extends FrameLayout {

    private static final long PLAY_DELAY = 3000;

    private ViewPager mViewPager;
    private LinearLayout mNavLayout;
    /**
     * Order here is page order, and index i matches dot i in mNavLayout.
     */
    private List<View> mPages = new ArrayList<View>();
    private PlayAdapter mAdapter = new PlayAdapter();
    private AbOnItemClickListener mOnItemClickListener;
    /**
     * Dot of the current page and dot of the other pages.
     */
    private int displayResId;
    private int hideResId;
    /**
     * Set by startPlay and never cleared here, so a reattached view resumes turning.
     */
    private boolean playing;
    /**
     * Main looper, so playRunnable always changes the pager on the UI thread, whichever thread
     * calls startPlay.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private float downX;
    private float downY;

    /**
     * Wraps at the end: with three pages on item 2, (2 + 1) % 3 gives 0. With zero or one page it
     * turns nothing but still reposts, so the loop keeps waiting for pages.
     */
    private Runnable playRunnable = new Runnable() {
        @Override
        public void run() {
            if (mPages.size() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mPages.size(), true);
            }
            mHandler.postDelayed(this, PLAY_DELAY);
        }
    };

    public XSlidingPlayView(Context context) {
        this(context, null);
    }

    public XSlidingPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateNav();
            }
        });
        // super.addView is used because this class's addView turns its argument into a page.
        super.addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mNavLayout = new LinearLayout(context);
        mNavLayout.setOrientation(LinearLayout.HORIZONTAL);
        mNavLayout.setGravity(Gravity.CENTER);
        int padding = dp(6);
        mNavLayout.setPadding(padding, padding, padding, padding);
        super.addView(mNavLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * displayResId marks the current page, hideResId the others.
     */
    public void setNavPageResources(int displayResId, int hideResId) {
        this.displayResId = displayResId;
        this.hideResId = hideResId;
        updateNav();
    }

    public void setNavHorizontalGravity(int gravity) {
        mNavLayout.setGravity(gravity | Gravity.CENTER_VERTICAL);
    }

    public void setOnItemClickListener(AbOnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Adds one page.
     */
    @Override
    public void addView(View child) {
        // Captured now, so a click reports the page's index at the time it was added; after
        // removeAllViews the next page again gets 0.
        final int position = mPages.size();
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(position);
                }
            }
        });
        mPages.add(child);
        mAdapter.notifyDataSetChanged();

        View dot = new View(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(8), dp(8));
        params.leftMargin = dp(3);
        params.rightMargin = dp(3);
        mNavLayout.addView(dot, params);
        // Paints the new dot, which otherwise would have no background.
        updateNav();
    }

    /**
     * Removes all pages; the pager and the dot row stay.
     */
    @Override
    public void removeAllViews() {
        mPages.clear();
        mAdapter.notifyDataSetChanged();
        // Dots go with the pages, so the dot count keeps matching the page count.
        mNavLayout.removeAllViews();
    }

    private void updateNav() {
        int current = mViewPager.getCurrentItem();
        for (int i = 0; i < mNavLayout.getChildCount(); i++) {
            int resId = i == current ? displayResId : hideResId;
            // A resource id of 0 means none was set, so the dot keeps whatever background it has.
            if (resId != 0) {
                mNavLayout.getChildAt(i).setBackgroundResource(resId);
            }
        }
    }

    public void startPlay() {
        playing = true;
        // Removing first keeps a repeated startPlay from running two loops at once.
        mHandler.removeCallbacks(playRunnable);
        mHandler.postDelayed(playRunnable, PLAY_DELAY);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) {
            mHandler.removeCallbacks(playRunnable);
            mHandler.postDelayed(playRunnable, PLAY_DELAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops posting while off screen; playing stays true for onAttachedToWindow.
        mHandler.removeCallbacks(playRunnable);
        super.onDetachedFromWindow();
    }

    /**
     * A sideways drag belongs to the banner, so the refresh layout or scroll view around it must
     * not take it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A move counts as sideways when the x distance from the down point beats the y
                // distance. A move of 30 px across and 10 px down claims the gesture, while 10
                // across and 30 down leaves it to the parent.
                if (getParent() != null && Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        // The event always goes on to the pager, which does the actual swiping.
        return super.dispatchTouchEvent(ev);
    }

    public interface AbOnItemClickListener {
        void onClick(int position);
    }

    private class PlayAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mPages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = mPages.get(position);
            // A page still held by a parent is detached first, since addView rejects a view that
            // already has one.
            if (page.getParent() != null) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE for pages gone from mPages lets notifyDataSetChanged drop
            // them after removeAllViews; pages still present stay where they are.
            return mPages.contains(object) ? POSITION_UNCHANGED : POSITION_NONE;
        }
    }
}
