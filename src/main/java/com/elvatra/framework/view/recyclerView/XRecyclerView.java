/*
 * A SwipeRefreshLayout that creates and hosts its own RecyclerView, with a LinearLayoutManager and
 * an XRecyclerViewAdapter, and turns pull-to-refresh and scrolling to the end into refresh and
 * load-more callbacks. A pull goes to the listener stored by setOnRefreshListener, or falls back
 * to this class's onRefresh. A scroll listener calls onLoadMore when the last visible item reaches
 * the final row. The isLoad flag then blocks further calls until onLoadFinished clears it and
 * hides the spinner. Callers must therefore call onLoadFinished after each load, or load-more
 * never fires again.
 */
package com.elvatra.framework.view.recyclerView;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.elvatra.framework.R;
import com.elvatra.framework.utils.XResUtil;

/**
 * 在SwipeRefreshLayout加载RecyclerView
 */

public class XRecyclerView extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener {

    protected MyRecyclerView mRecyclerView;
    protected XRecyclerViewAdapter mXRecyclerViewAdapter;
    protected SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    /**
     * Scroll listener supplied by the caller; the internal listener takes the RecyclerView's slot
     * and forwards both callbacks to this one.
     */
    private RecyclerView.OnScrollListener mScrollListener;
    protected OnLoadMoreListener onLoadMoreListener;
    /**
     * Kept here because the load-more check reads positions from it; only LinearLayoutManager and
     * its subclasses, such as GridLayoutManager, can trigger load-more.
     */
    private RecyclerView.LayoutManager layout;
    /**
     * Set when onLoadMore is dispatched and cleared only by onLoadFinished, so one load-more fires
     * per load.
     */
    private boolean isLoad;
    /**
     * Makes autoRefresh one-shot for the life of this view.
     */
    protected boolean isFreshed = false;

    public XRecyclerView(Context context) {
        super(context);
        init();
    }

    public XRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Registered through super because the overridden setOnRefreshListener only stores a
        // listener; this dispatcher prefers that stored listener and falls back to this class's
        // onRefresh.
        super.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (null != onRefreshListener)
                    onRefreshListener.onRefresh();
                else
                    XRecyclerView.this.onRefresh();
            }
        });
        mRecyclerView = new MyRecyclerView(getContext());
        addView(mRecyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Spinner colours come from the theme's primary, primary-dark and accent attributes.
        setColorSchemeColors(
                XResUtil.getAttrColor(getContext(), R.attr.colorPrimary),
                XResUtil.getAttrColor(getContext(), R.attr.colorPrimaryDark),
                XResUtil.getAttrColor(getContext(), R.attr.colorAccent));
        layout = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layout);
        mXRecyclerViewAdapter = new XRecyclerViewAdapter();
        mRecyclerView.setAdapter(mXRecyclerViewAdapter);
        initOnScrollListener();
    }

    /**
     * 自动刷新
     */
    public void autoRefresh() {
        if (!isFreshed) {
            // setRefreshing(true) only shows the spinner and does not invoke the refresh listener,
            // so the same dispatch a pull would do is done by hand.
            this.setRefreshing(true);
            if (null != onRefreshListener)
                onRefreshListener.onRefresh();
            else
                this.onRefresh();
            isFreshed = true;
        }
    }

    private void initOnScrollListener() {
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (null != mScrollListener) {
                    mScrollListener.onScrolled(recyclerView, dx, dy);
                }
                // Load-more is checked only while no refresh is running and the adapter reports
                // load-more enabled.
                if (!isRefreshing() && mXRecyclerViewAdapter.isLoadMore() && layout != null && layout instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layout;
                    int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    int totalItemCount = linearLayoutManager.getItemCount();
                    int spanCount = 1;
                    if (linearLayoutManager instanceof GridLayoutManager) {
                        spanCount = ((GridLayoutManager) linearLayoutManager).getSpanCount();
                    }
                    // For 20 items in a 2-column grid the threshold is 20 - 2 = 18, so a last
                    // visible position of 18 or 19 triggers; a linear list (span 1) triggers at
                    // 19. dy >= 0 excludes upward scrolls.
                    if (lastVisibleItem >= totalItemCount - spanCount && dy >= 0) {
                        if (null != onLoadMoreListener && !isLoad && !isRefreshing()) {
                            onLoadMoreListener.onLoadMore();
                            isLoad = true;
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (null != mScrollListener) {
                    mScrollListener.onScrollStateChanged(recyclerView, newState);
                }
            }
        });
    }

    /**
     * 滚动监听
     */
    public void setOnScrollListener(RecyclerView.OnScrollListener l) {
        this.mScrollListener = l;
    }

    /**
     * 滑动冲突解决
     */
    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Declines nested scrolling from every descendant, so the inner RecyclerView's scrolls are
        // not offered to this layout.
        return false;
    }

    public void setLayout(RecyclerView.LayoutManager layout) {
        // Use this rather than setting a manager on getRecyclerView directly, since the load-more
        // check reads the stored field.
        this.layout = layout;
        mRecyclerView.setLayoutManager(layout);
    }

    public RecyclerView.LayoutManager getLayout() {
        return layout;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        // Only stores the listener; the superclass keeps the dispatcher installed in init.
        this.onRefreshListener = listener;
    }

    public XRecyclerViewAdapter getXRecyclerViewAdapter() {
        return mXRecyclerViewAdapter;
    }

    @Override
    public void onRefresh() {
        // 下拉刷新，清空加载更多标记
        mXRecyclerViewAdapter.setLoadMore(false);
    }

    /**
     * 加载完成
     */
    public void onLoadFinished() {
        // Must be called after each load-more or refresh completes; it re-enables load-more and
        // hides the spinner.
        isLoad = false;
        this.setRefreshing(false);
    }

    /**
     * Constructing it registers the instance as both the load-more and the refresh listener of the
     * given view, replacing any earlier ones; both callbacks are empty.
     */
    private class XPageUtil implements OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

        Context mContext;
        XRecyclerView mXRecyclerView;

        public XPageUtil(Context context, XRecyclerView xRecyclerView) {
            mContext = context;
            mXRecyclerView = xRecyclerView;
            // 设置事件
            mXRecyclerView.setOnLoadMoreListener(this);
            mXRecyclerView.setOnRefreshListener(this);
        }

        @Override
        public void onRefresh() {

        }

        @Override
        public void onLoadMore() {

        }
    }

    /**
     * 加载更多
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
