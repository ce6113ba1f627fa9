/*
 * Shows a list loaded from a server. The recycler view is told the URL, a request parameter and a
 * Jackson type to parse the reply into, and each MenuEntity row is drawn by ListScreenHolder.
 */
package com.mitario.cloudshow.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.fasterxml.jackson.core.type.TypeReference;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.entity.MenuEntity;
import com.mitario.cloudshow.holder.ListScreenHolder;

import java.util.List;

public class SeekResultActivity extends BaseActivity {

    private XRecyclerViewAdapter adapter;
    private XRecyclerEntityView view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seek_result);
        initView();
    }

    private void initView() {
        view = findViewById(R.id.seek_result);
        // The anonymous subclass keeps the full generic type, XResult wrapping a List of
        // MenuEntity, so Jackson can parse the reply into it.
        view.setTypeReference(new TypeReference<XResult<List<MenuEntity>>>() {
        });
        adapter = view.getXRecyclerViewAdapter();
        adapter.bindHolder(MenuEntity.class, ListScreenHolder.class);
        view.setUrl("http://api.example:8084/app/index.php/Admin/Test/index");
        // Adds a request parameter named sql that is sent along with the URL.
        view.put("sql", "call api.menu(0)");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.seek_result_return:
                finish();
                break;
            case R.id.seek_result_sx:
                startActivity(new Intent(this, ScreenActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes back to the front, for example after ScreenActivity
        // closes.
        view.autoRefresh();
    }

}
