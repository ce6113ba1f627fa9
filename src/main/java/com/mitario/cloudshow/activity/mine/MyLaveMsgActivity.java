/*
 * Loads an unpaged list of MenuEntity items from a fixed URL, sending a "sql" form value with the
 * request, and renders each item with DingYueHolder. The list reloads through autoRefresh whenever
 * the screen resumes.
 */
package com.mitario.cloudshow.activity.mine;

import android.os.Bundle;

import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.fasterxml.jackson.core.type.TypeReference;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.entity.MenuEntity;
import com.mitario.cloudshow.holder.DingYueHolder;

import java.util.List;

public class MyLaveMsgActivity extends BaseActivity {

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
        // The response is parsed as an XResult wrapping a bare List, with no XPage layer, unlike
        // the paged lists in the neighbouring screens.
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<List<MenuEntity>>>() {
        });
        xRecyclerViewAdapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        xRecyclerViewAdapter.bindHolder(MenuEntity.class, DingYueHolder.class);
        mXRecyclerEntityView.setUrl("http://api.example:8084/smkj/index.php/Admin/Test/index");
        mXRecyclerEntityView.put("sql", "call api.menu(0)");

    }

    @Override
    protected void onResume() {
        super.onResume();
        mXRecyclerEntityView.autoRefresh();
    }
}
