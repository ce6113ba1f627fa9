/*
 * Lists one user's verification videos in a two-line ListView. mid picks the uid and the title,
 * and only the own-video mode wires the right button. onResume fetches type "2" through
 * OrderFactory.getMyVideo and rebuilds the adapter. videoList keeps the fetched entities in the
 * same order as the rows, so onItemClick can map a row position straight to an entity.
 */
package com.mitario.cloudshow.activity.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.elvatra.framework.http.XPage;
import com.elvatra.framework.x;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.activity.mine.RengZhengActivity;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.entity.mine.MyVideoEntity;
import com.mitario.cloudshow.fractory.OrderFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Verification videos (type "2" of getmymovie). With a "mid" extra (String, an artist's uid) the
 * artist's; without it my own, with a "修改" button that opens RengZhengActivity to submit a new
 * one. A row holds the video address, and a tap opens it in a player or browser.
 */
public class VideoXiuGaiActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    protected TextView btnRight;
    protected ListView listView;
    private String mid;
    /**
     * This field is replaced, not appended to, on each load. It stays index-aligned with the
     * adapter rows because both come from the same loop.
     */
    private List<MyVideoEntity> videoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setContentView(R.layout.activity_base_listview);
        super.onCreate(savedInstanceState);
        // mid is null when the extra is absent. TextUtils.isEmpty treats null and "" alike, so
        // either one means own-video mode.
        mid = getIntent().getStringExtra("mid");
        initView();
    }

    private void initView() {
        btnRight = findViewById(R.id.btn_right);
        listView = findViewById(R.id.list_view);
        listView.setEmptyView(findViewById(R.id.list_empty));
        listView.setOnItemClickListener(this);
        if (!TextUtils.isEmpty(mid)) {
            setTitle("艺人视频");
        } else {
            setTitle("我的认证视频");
            btnRight.setTextColor(getResources().getColor(R.color.white));
            btnRight.setTextSize(17);
            btnRight.setText("修改");
            // The activity itself is the click listener, and the right button is handled in
            // onClick below.
            btnRight.setOnClickListener(this);
        }
    }

    /**
     * Reloads on every resume, so a video submitted in RengZhengActivity shows on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // In own mode the numeric uid is turned into a String by concatenation, so uid 1024 is
        // sent as "1024". Otherwise the artist's mid is sent as given.
        String uid = TextUtils.isEmpty(mid) ? x.user().getUserInfo().uid + "" : mid;
        OrderFactory.getMyVideo(this, uid, "2", new Callback<XPage<MyVideoEntity>>() {
            @Override
            public void onSuccess(XPage<MyVideoEntity> result) {
                // A null data list becomes an empty list. The loop and later get(position) calls
                // then have a list to work on, and the empty view shows.
                videoList = result.getData() == null ? new ArrayList<MyVideoEntity>() : result.getData();
                List<Map<String, String>> rows = new ArrayList<>();
                for (MyVideoEntity entity : videoList) {
                    Map<String, String> row = new HashMap<>();
                    row.put("content", entity.getContent());
                    row.put("time", entity.getAdd_time_format());
                    rows.add(row);
                }
                // A new adapter is set on each load. "content" goes to text1 and the formatted add
                // time goes to text2.
                listView.setAdapter(new SimpleAdapter(VideoXiuGaiActivity.this, rows, android.R.layout.simple_list_item_2,
                        new String[]{"content", "time"}, new int[]{android.R.id.text1, android.R.id.text2}));
            }

            // Nothing is done when the request finishes, whether it succeeded or failed.
            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes videoList directly, which works because the adapter rows were built
        // from that list in the same order.
        String url = videoList.get(position).getContent();
        if (!TextUtils.isEmpty(url)) {
            // Surrounding whitespace is trimmed before parsing. The chooser lets the user pick
            // which app opens the address.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.trim()));
            startActivity(Intent.createChooser(intent, "播放视频"));
        }
    }

    @Override
    public void onClick(View v) {
        // BaseActivity's click handling runs first. Only btn_right gets extra handling here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_right:
                startActivity(new Intent(this, RengZhengActivity.class));
                break;
        }
    }
}
