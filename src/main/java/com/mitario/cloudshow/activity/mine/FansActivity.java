/*
 * Shows a paged list loaded from ConstHost.MY_FACTORY_URL inside the shared activity_base_list
 * layout. The recycler view is told to parse each reply as XResult<XPage<MyFactoryEntity>> and to
 * draw every MyFactoryEntity with FansHolder. onResume starts a refresh whenever the screen comes
 * to the foreground.
 */
package com.mitario.cloudshow.activity.mine;

import android.os.Bundle;

import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.fasterxml.jackson.core.type.TypeReference;
import com.mitario.cloudshow.ConstHost;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.entity.mine.MyFactoryEntity;
import com.mitario.cloudshow.holder.FansHolder;

/**
 * 我的粉丝
 */
public class FansActivity extends BaseActivity{
    protected XRecyclerEntityView mXRecyclerEntityView;
    private XRecyclerViewAdapter xRecyclerViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setContentView(R.layout.activity_base_list);
        super.onCreate(savedInstanceState);

        initView();
    }

    private void initView() {
        mXRecyclerEntityView = findViewById(R.id.mXRecyclerEntityView);
        // The TypeReference is an anonymous subclass, so Jackson can see the full nested generic
        // type despite erasure. It must match the shape of the server's reply.
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<MyFactoryEntity>>>() {});
        xRecyclerViewAdapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        xRecyclerViewAdapter.bindHolder(MyFactoryEntity.class, FansHolder.class);
        mXRecyclerEntityView.setUrl(ConstHost.MY_FACTORY_URL);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The refresh runs in onResume, not only once in onCreate, so the list reloads each time
        // the user comes back to this screen.
        mXRecyclerEntityView.autoRefresh();
    }
}
