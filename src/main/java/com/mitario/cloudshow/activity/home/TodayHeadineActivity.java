/*
 * Shows a paged list of news articles. The view is configured with a response type, a row holder,
 * a URL and an HTTP method, and autoRefresh then starts loading. XRecyclerEntityView does the
 * fetching, parsing and paging, and each NewsEntity it yields is drawn by a
 * TodayHeadineListHolder.
 */
package com.mitario.cloudshow.activity.home;

import android.os.Bundle;

import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.fasterxml.jackson.core.type.TypeReference;
import com.mitario.cloudshow.ConstHost;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.entity.home.NewsEntity;
import com.mitario.cloudshow.holder.TodayHeadineListHolder;

/**
 * 今日头条: every article, page by page. A row opens HeadlineParticularsActivity. No extras.
 */
public class TodayHeadineActivity extends BaseActivity {

    protected XRecyclerEntityView mXRecyclerEntityView;
    private XRecyclerViewAdapter xRecyclerViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before BaseActivity.onCreate runs, so that method already sees
        // activity_base_list.
        super.setContentView(R.layout.activity_base_list);
        super.onCreate(savedInstanceState);
        setTitle("今日头条");
        initView();
    }

    private void initView() {
        mXRecyclerEntityView = findViewById(R.id.mXRecyclerEntityView);
        // The anonymous subclass keeps the full generic type at runtime, so Jackson can build
        // XResult<XPage<NewsEntity>> instead of raw maps.
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<NewsEntity>>>() {
        });
        xRecyclerViewAdapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        // Every NewsEntity item in the adapter is drawn by a TodayHeadineListHolder.
        xRecyclerViewAdapter.bindHolder(NewsEntity.class, TodayHeadineListHolder.class);
        // The URL and method are set before autoRefresh below, so the first request is sent with
        // both.
        mXRecyclerEntityView.setUrl(ConstHost.INSEX_NEWS_URL);
        mXRecyclerEntityView.setMethod("GET");
        // Loaded once; coming back from an article keeps the list where it was.
        mXRecyclerEntityView.autoRefresh();
    }
}
