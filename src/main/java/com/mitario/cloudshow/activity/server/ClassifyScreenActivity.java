/*
 * Lists items for one category under a row of related category names, with three status tabs and a
 * filter screen opened from the menu. The incoming "zbid" and "id" extras decide which category's
 * children fill the title row and which entry starts selected. A category click, a tab change and
 * a filter result delivered over EventBus all end in getSaiXuan. getSaiXuan copies screenEntity's
 * fields into the request parameters of mXRecyclerEntityView and reloads it. screenEntity, flId
 * and type are the state those paths share. flId and type are written over screenEntity on each
 * reload, so the selected category and tab always win. The EventBus registration made in onCreate
 * is released in onDestroy.
 */
package com.mitario.cloudshow.activity.server;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.fasterxml.jackson.core.type.TypeReference;
import com.mitario.cloudshow.ConstHost;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.activity.home.ScreenActivity;
import com.mitario.cloudshow.activity.home.SeekActivity;
import com.mitario.cloudshow.adapter.home.ClassNameAdatper;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.entity.EventEntity;
import com.mitario.cloudshow.entity.home.ClassFilletEntity;
import com.mitario.cloudshow.entity.home.ClassNameEntity;
import com.mitario.cloudshow.entity.home.ScreenEntity;
import com.mitario.cloudshow.fractory.IndexFactory;
import com.mitario.cloudshow.holder.ListScreenYrHolder;
import com.mitario.cloudshow.view.sliding.XGridViewForScrollView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

public class ClassifyScreenActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    protected XGridViewForScrollView classify_title;

    protected XRecyclerEntityView mXRecyclerEntityView;
    private XRecyclerViewAdapter xRecyclerViewAdapter;

    private ClassNameAdatper classNameAdatper;

    protected RadioButton qb;
    protected RadioButton yr;
    protected RadioButton tg;
    private RadioGroup commission_radio_group;

    /**
     * Parent category id from the caller; stays null when the caller sent no "zbid".
     */
    private String fjid = null;
    private String id;
    /**
     * Current tab: "1", "2" or "3", starting at "1".
     */
    private String type = "1";
    private String scid;
    private ScreenEntity screenEntity = new ScreenEntity();

    protected AppBarLayout appBar;
    /**
     * Id of the selected category, sent as "classify" on every reload.
     */
    private String flId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_classify_screen);
        super.onCreate(savedInstanceState);

        // Registers for the filter screen's SHAI_XUAN events, which arrive on the main thread
        // through the EventBus method below.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        fjid = intent.getStringExtra("zbid");
        id = intent.getStringExtra("id");
        LogUtil.e("zbid = " + fjid + "   id = " + id);
        setTitle("");

        initView();
    }

    private void initView() {
        commission_radio_group = findViewById(R.id.commission_radio_group);
        commission_radio_group.setOnCheckedChangeListener(this);

        classify_title = findViewById(R.id.classify_title_screen);
        classNameAdatper = new ClassNameAdatper(this);
        classify_title.setAdapter(classNameAdatper);

        mXRecyclerEntityView = findViewById(R.id.mXRecyclerEntityView_classify_screen);
        // Tells the list view to parse each response as an XResult holding an XPage of
        // ClassFilletEntity.
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<ClassFilletEntity>>>() {
        });
        xRecyclerViewAdapter = mXRecyclerEntityView.getXRecyclerViewAdapter();

        LogUtil.e("id = " + id);
        // Example: a leaf click in ClassifyActivity sends zbid "12" and id "45". Then scid is
        // "12", the title row shows the children of 12, and 45 is selected. Without zbid, scid is
        // "45", and the row shows its children.
        if (!TextUtils.isEmpty(fjid)) {
            scid = fjid;
        }else {
            scid = id;
        }
        IndexFactory.getClassContent(this, scid, "1", new Callback<XPage<ClassNameEntity>>() {
            @Override
            public void onSuccess(XPage<ClassNameEntity> result) {
                classNameAdatper.setmList(result.getData());

                if (!TextUtils.isEmpty(fjid)) {
                    // id must be a numeric string here, or parseInt throws NumberFormatException.
                    // i is only logged.
                    int i = Integer.parseInt(id);
                    LogUtil.e("id = " + i+"  " + id);
                    classNameAdatper.setType(Integer.parseInt(id));
                    flId = id + "";
                    getClassContent(flId);
                }else {
                    // Selects the first returned child, so the list must not be empty.
                    flId = result.getData().get(0).getKey_id()+"";
                    getClassContent(flId);
                }
            }

            @Override
            public void onFinished() {

            }
        });

        classify_title.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ClassNameEntity classNameEntity = (ClassNameEntity) parent.getAdapter().getItem(position);
                classNameAdatper.setType(classNameEntity.getKey_id());
                flId = classNameEntity.getKey_id()+"";
                getClassContent(flId);
            }
        });

        qb = findViewById(R.id.qb);
        yr = findViewById(R.id.yr);
        tg = findViewById(R.id.tg);
        // Assigns the toolbar field declared in BaseActivity.
        toolbar = findViewById(R.id.toolbar);
        appBar = findViewById(R.id.appBar);
    }

    /**
     * flId is set before every call, so the classify written here is the same value that
     * getSaiXuan writes again.
     */
    private void getClassContent(String id) {
        screenEntity.setClassify(id);
        getSaiXuan();
    }

    private void getSaiXuan() {
        LogUtil.e(" 筛选 ==== " + screenEntity.toString());
        // Applies flId and the current tab over whatever screenEntity holds, including one
        // replaced by a filter event.
        screenEntity.setClassify(flId);
        screenEntity.setType(type);
        // The holder binding and URL are set again on every reload, so the first reload needs no
        // separate setup.
        xRecyclerViewAdapter.bindHolder(ClassFilletEntity.class, ListScreenYrHolder.class);
        mXRecyclerEntityView.setUrl(ConstHost.SERVER_NOTICE_URL);
        mXRecyclerEntityView.put("content", screenEntity.getContent());
        mXRecyclerEntityView.put("classify", screenEntity.getClassify());
        // "paramsMap" is sent with the same status value as "status".
        mXRecyclerEntityView.put("paramsMap", screenEntity.getStatus());
        mXRecyclerEntityView.put("status", screenEntity.getStatus());
        mXRecyclerEntityView.put("price", screenEntity.getPrice());
        mXRecyclerEntityView.put("grade", screenEntity.getGrade());
        mXRecyclerEntityView.put("cityid", screenEntity.getCity_id());
        mXRecyclerEntityView.put("earnest", screenEntity.getEarnest());
        mXRecyclerEntityView.put("sex", screenEntity.getSex());
        mXRecyclerEntityView.put("age", screenEntity.getAge());
        mXRecyclerEntityView.put("starttime", screenEntity.getKssj());
        mXRecyclerEntityView.put("endtime", screenEntity.getJssj());
        mXRecyclerEntityView.put("popularity", screenEntity.getPopularity());
        // Refreshes the list from its first page with the parameters put above.
        mXRecyclerEntityView.onRefresh();

        LogUtil.e("");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        return true;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Tab mapping: qb gives type "1" and status "0", yr gives "2" and "1", and tg gives "3"
        // and "2". Each checked tab also reloads the list.
        switch (checkedId) {
            case R.id.qb:
                type = "1";
                screenEntity.setStatus("0");
                getSaiXuan();
                break;
            case R.id.yr:
                type = "2";
                screenEntity.setStatus("1");
                getSaiXuan();
                break;
            case R.id.tg:
                type = "3";
                screenEntity.setStatus("2");
                getSaiXuan();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventEntity eventEntity) {
        switch (eventEntity.getType()) {
            case EventEntity.SHAI_XUAN:
                ScreenEntity entity = (ScreenEntity) eventEntity.getMsg();
                // Only filter results whose type is "1", "2" or "3" are taken. The whole
                // screenEntity is replaced, but getSaiXuan then overwrites its type with the
                // current tab and its classify with flId.
                if (TextUtils.equals(entity.getType(), "1")
                        || TextUtils.equals(entity.getType(), "2")
                        || TextUtils.equals(entity.getType(), "3")) {
                    screenEntity = entity;
                    getSaiXuan();
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean b = true;
        if (item.getItemId() == R.id.search) {
            Intent intent_sousuo = new Intent(this, SeekActivity.class);
            startActivity(intent_sousuo);
        } else if (item.getItemId() == R.id.shaixuan) {
            // Stamps the current tab onto the filters and posts them sticky, so ScreenActivity can
            // still receive them after it starts and registers.
            screenEntity.setType(type);
            Intent intent = new Intent(this, ScreenActivity.class);
            EventBus.getDefault().postSticky(screenEntity);
            startActivity(intent);
        } else {
            // Any other item is handled by the base class, and its result is returned.
            b = super.onOptionsItemSelected(item);
        }
        return b;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the registration made in onCreate, so the finished activity no longer gets
        // filter events.
        EventBus.getDefault().unregister(this);
    }
}
