/*
 * Shows one item's detail with its comment list below it. initView points the recycler view at
 * COMMENT_LIST_URL, passes the "id" extra as the "kid" parameter and binds each entity class to a
 * holder. onResume reloads the list and fetches the detail through IndexFactory.getDongTaiInfo,
 * which then becomes the list header. Both loads run on every resume, so coming back from another
 * screen shows fresh data.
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
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.entity.home.CommentListEntity;
import com.mitario.cloudshow.entity.home.DongTaiInfoEntity;
import com.mitario.cloudshow.fractory.IndexFactory;
import com.mitario.cloudshow.holder.DingYueDetailHolder;
import com.mitario.cloudshow.holder.DongTaiInfoHolder;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;

public class DongTaiInfoActivity extends BaseActivity {

    protected XRecyclerEntityView mXRecyclerEntityView;
    private XRecyclerViewAdapter xRecyclerViewAdapter;

    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_base_list);
        super.onCreate(savedInstanceState);
        // getExtras() is used directly, so this activity must be started with extras that hold
        // "id".
        id = getIntent().getExtras().getString("id");
        LogUtil.e("接收到的对象 = " + id);
        initView();
    }

    private void initView() {
        mXRecyclerEntityView = findViewById(R.id.mXRecyclerEntityView);
        // Tells the view how to parse the list response: a paged result whose rows are
        // CommentListEntity.
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<CommentListEntity>>>() {
        });
        xRecyclerViewAdapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        // The adapter picks a holder by the class of each item, so the detail entity in the header
        // and the comment rows get different layouts.
        xRecyclerViewAdapter.bindHolder(DongTaiInfoEntity.class, DingYueDetailHolder.class);
        xRecyclerViewAdapter.bindHolder(CommentListEntity.class, DongTaiInfoHolder.class);

        mXRecyclerEntityView.setUrl(ConstHost.COMMENT_LIST_URL);
        mXRecyclerEntityView.put("kid", id);

    }

    @Override
    protected void onResume() {
        super.onResume();
        mXRecyclerEntityView.onRefresh();
        IndexFactory.getDongTaiInfo(this, id, new Callback<DongTaiInfoEntity>() {
            @Override
            public void onSuccess(DongTaiInfoEntity result) {

                List list = new ArrayList<>();
                list.add(result);
                // The header takes a list, so the single detail entity is wrapped in a one-element
                // list.
                xRecyclerViewAdapter.setHeader(list);
            }

            @Override
            public void onFinished() {

            }
        });

    }
}
