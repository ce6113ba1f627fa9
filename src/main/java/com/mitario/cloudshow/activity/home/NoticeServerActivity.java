/*
 * Lets the user pick a service from a two-level list and sends the choice back over EventBus. A
 * first request with id "0" and page "1" fills the top grid with classes, then loads the first
 * class's items into the lower grid. Tapping a class passes its position to the adapter and
 * reloads the lower grid for that class, always at page "1". Tapping an item in the lower grid
 * posts an EventEntity of type SERVER carrying that item and finishes the activity, so subscribers
 * to that event receive the selection.
 */
package com.mitario.cloudshow.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.elvatra.framework.http.XPage;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.adapter.home.ClassNameAdatper;
import com.mitario.cloudshow.adapter.home.ServerScopeAdatper;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.entity.EventEntity;
import com.mitario.cloudshow.entity.home.ClassNameEntity;
import com.mitario.cloudshow.fractory.IndexFactory;
import com.mitario.cloudshow.view.sliding.XGridViewForScrollView;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

public class NoticeServerActivity extends BaseActivity {

    protected XGridViewForScrollView serverTitle;
    private ClassNameAdatper classNameAdatper;
    protected XGridViewForScrollView mGridViewForScrollView;
    private ServerScopeAdatper serverScopeAdatper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_notice_server);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        serverTitle = findViewById(R.id.server_title_notice);
        classNameAdatper = new ClassNameAdatper(this, 0);
        serverTitle.setAdapter(classNameAdatper);

        mGridViewForScrollView = findViewById(R.id.server_content_notice);
        // The lower grid gets its own adapter; the two grids share only the item type
        // ClassNameEntity.
        serverScopeAdatper = new ServerScopeAdatper(NoticeServerActivity.this);
        mGridViewForScrollView.setAdapter(serverScopeAdatper);

        // Both grids are filled from IndexFactory.getClassContent. This call uses id "0", and its
        // result feeds the class row.
        IndexFactory.getClassContent(NoticeServerActivity.this, "0", "1", new Callback<XPage<ClassNameEntity>>() {
            @Override
            public void onSuccess(XPage<ClassNameEntity> result) {
                classNameAdatper.setmList(result.getData());
                // The first class is loaded by default. get(0) needs the returned page to hold at
                // least one class.
                getClassContent(result.getData().get(0).getKey_id() + "", "1");

            }

            @Override
            public void onFinished() {

            }
        });

        serverTitle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position goes to the adapter before the reload request is sent.
                classNameAdatper.setType(position);
                LogUtil.e("id分类 = " + position + "   " + id);
                // The parent's adapter is classNameAdatper, so the item is cast to ClassNameEntity
                // to read its key id.
                ClassNameEntity classNameEntity = (ClassNameEntity) parent.getAdapter().getItem(position);
                getClassContent(classNameEntity.getKey_id() + "", "1");
            }
        });

        mGridViewForScrollView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Items in the lower grid are also ClassNameEntity, and the whole entity goes into
                // the event.
                ClassNameEntity classNameEntity = (ClassNameEntity) parent.getAdapter().getItem(position);
                EventEntity eventEntity = new EventEntity(EventEntity.SERVER, classNameEntity);
                EventBus.getDefault().post(eventEntity);
                // finish() follows the post at once. With EventBus's default posting mode,
                // subscribers run inside post before this line.
                finish();
            }
        });
    }

    /**
     * Requests one page of items for class id and hands that page's data to serverScopeAdatper.
     */
    private void getClassContent(String id, String page) {
        IndexFactory.getClassContent(NoticeServerActivity.this, id, page, new Callback<XPage<ClassNameEntity>>() {
            @Override
            public void onSuccess(XPage<ClassNameEntity> result) {

                // Only the page's data list is used. No further pages are requested.
                serverScopeAdatper.setmList(result.getData());
            }

            @Override
            public void onFinished() {

            }
        });
    }
}
