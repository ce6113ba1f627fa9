/*
 * Loads the current user's notices once with OrderFactory.getMyTg and shows each as two lines. The
 * first line is the content, the second the time span and zipcode. tgList holds the loaded
 * entities in row order, so a tap passes the matching MyTgEntity and the artist's mid on to
 * OrderActivity.
 */
package com.mitario.cloudshow.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.entity.mine.MyTgEntity;
import com.mitario.cloudshow.fractory.OrderFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Booking an artist, step 1: pick one of my notices. Extra "mid" (String, the artist's uid). A tap
 * opens OrderActivity with "info" (the MyTgEntity) and "mid".
 */
public class YrTgActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    protected ListView listView;
    private String mid;
    /**
     * This list is replaced by the server result and read by position in onItemClick.
     */
    private List<MyTgEntity> tgList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setContentView(R.layout.activity_base_listview);
        super.onCreate(savedInstanceState);
        mid = getIntent().getStringExtra("mid");
        setTitle("选择通告");
        initView();
    }

    private void initView() {
        listView = findViewById(R.id.list_view);
        listView.setEmptyView(findViewById(R.id.list_empty));
        listView.setOnItemClickListener(this);

        // The fetch runs once from onCreate, not onResume, so returning from OrderActivity does
        // not reload the list.
        OrderFactory.getMyTg(this, new Callback<List<MyTgEntity>>() {
            @Override
            public void onSuccess(List<MyTgEntity> result) {
                // The result is kept by reference. The rows are built from it in the same order,
                // so row position i is tgList.get(i).
                tgList = result;
                List<Map<String, String>> rows = new ArrayList<>();
                for (MyTgEntity entity : result) {
                    Map<String, String> row = new HashMap<>();
                    row.put("content", entity.getContent());
                    // The second line reads start, " 至 ", end, two spaces, then zipcode. For
                    // example, start A, end B and zipcode Z give "A 至 B  Z".
                    row.put("time", entity.getStart_time() + " 至 " + entity.getEnd_time() + "  " + entity.getZipcode());
                    rows.add(row);
                }
                listView.setAdapter(new SimpleAdapter(YrTgActivity.this, rows, android.R.layout.simple_list_item_2,
                        new String[]{"content", "time"}, new int[]{android.R.id.text1, android.R.id.text2}));
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, OrderActivity.class);
        // The entity travels as an extra, which putExtra accepts only for Serializable or
        // Parcelable types.
        intent.putExtra("info", tgList.get(position));
        // mid is passed on unchanged and is null if this activity got no "mid" extra.
        intent.putExtra("mid", mid);
        startActivity(intent);
    }
}
