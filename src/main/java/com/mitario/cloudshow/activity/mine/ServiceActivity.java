/*
 * Shows the current user's chosen services in a grid and the service categories in a list, and
 * keeps a count label in step with the grid. initView binds both adapters, fills the grid through
 * getFuWu and the list through IndexFactory.getClassContent, and wires item clicks to a price
 * dialog or to ServerScopeActivity. Changes made elsewhere arrive as EventBus events: a delete
 * request removes one entry and lowers the count, while edit and add events reload the grid from
 * the server. The activity registers with EventBus in onCreate and unregisters in onDestroy, so it
 * receives events only between those two calls.
 */
package com.mitario.cloudshow.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvatra.framework.http.XPage;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.x;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.adapter.home.ServerAdapter;
import com.mitario.cloudshow.adapter.home.ServetTypeAdapter;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.entity.EventEntity;
import com.mitario.cloudshow.entity.SetServerEntity;
import com.mitario.cloudshow.entity.home.ClassNameEntity;
import com.mitario.cloudshow.entity.home.ServerContentEntity;
import com.mitario.cloudshow.fractory.IndexFactory;
import com.mitario.cloudshow.fractory.MyFactory;
import com.mitario.cloudshow.utils.DialogShowUtils;
import com.mitario.cloudshow.view.sliding.XGridViewForScrollView;
import com.mitario.cloudshow.view.sliding.XListViewForScrollView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

public class ServiceActivity extends BaseActivity {

    protected AppBarLayout appBar;
    protected TextView btnRight;
    protected XGridViewForScrollView mGridViewForScrollViewz;
    private ServerAdapter serverAdapter;
    protected XListViewForScrollView mListViewForScrollView;
    protected ServetTypeAdapter servetTypeAdapter;
    protected TextView yiXuan;
    protected LinearLayout fuWuLayout;
    protected TextView zuiDuoZuanZhe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setContentView(R.layout.activity_service);
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; without this call, SET_SERVER, XIU_GAI_FU_WU
        // and TIAN_JIA_FU_WU events posted by other screens would never reach this activity.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        btnRight = findViewById(R.id.btn_right);
        btnRight.setTextColor(getResources().getColor(R.color.white));
        btnRight.setTextSize(17);
        btnRight.setText("确定");
        btnRight.setOnClickListener(this);
        mGridViewForScrollViewz = findViewById(R.id.server_XGridViewForScrollView);
        serverAdapter = new ServerAdapter(this);
        mGridViewForScrollViewz.setAdapter(serverAdapter);
        mListViewForScrollView = findViewById(R.id.server_type);
        servetTypeAdapter = new ServetTypeAdapter(this);
        mListViewForScrollView.setAdapter(servetTypeAdapter);
        yiXuan = findViewById(R.id.yi_xuan);
        fuWuLayout = findViewById(R.id.fu_wu_layout);
        zuiDuoZuanZhe = findViewById(R.id.zui_duo_zuan_zhe);
        getFuWu();
        mGridViewForScrollViewz.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid items are ServerContentEntity; acid and key_id are turned into strings by
                // concatenating them with an empty string, and the price is passed unchanged.
                ServerContentEntity serverContentEntity = (ServerContentEntity) parent.getAdapter().getItem(position);
                DialogShowUtils.showServer(ServiceActivity.this, "" + serverContentEntity.getAcid(), "" + serverContentEntity.getKey_id(), serverContentEntity.getPrice());
            }
        });
        // Only onSuccess fills the category list, and onFinished does nothing, so a failed request
        // leaves the list empty.
        IndexFactory.getClassContent(this, "0", "1", new Callback<XPage<ClassNameEntity>>() {
            @Override
            public void onSuccess(XPage<ClassNameEntity> result) {
                servetTypeAdapter.setmList(result.getData());
            }

            @Override
            public void onFinished() {

            }
        });
        mListViewForScrollView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ClassNameEntity classNameEntity = (ClassNameEntity) parent.getAdapter().getItem(position);
                // A category whose children_num is zero only shows a toast; any other value opens
                // ServerScopeActivity with the category's key_id as parent_id and its name, both
                // converted to strings.
                if (classNameEntity.getChildren_num() == 0) {
                    XToastUtil.showToast(ServiceActivity.this, "还没有服务");
                } else {
                    Intent intent = new Intent(ServiceActivity.this, ServerScopeActivity.class);
                    intent.putExtra("parent_id", "" + classNameEntity.getKey_id());
                    intent.putExtra("name", "" + classNameEntity.getName());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Count of selected services shown in yiXuan: getFuWu sets it to the list size, and each
     * confirmed delete lowers it by one. Example: a load of 3 entries shows 已选3个, and one delete
     * then shows 已选2个.
     */
    private int number = 0;

    //会自动接收发布的消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventEntity eventEntity) {
        switch (eventEntity.getType()) {
            case EventEntity.SET_SERVER:
                final SetServerEntity setServerEntity = (SetServerEntity) eventEntity.getMsg();
                // Only type 1 triggers a delete; other SetServerEntity types reach the break with
                // no effect. The grid entry is removed and the count lowered only in onSuccess, so
                // a failed delete leaves both unchanged.
                if (setServerEntity.getType() == 1) {
                    LogUtil.e("服务id = " + setServerEntity.getId());
                    MyFactory.setDeleteServer(ServiceActivity.this, "" + setServerEntity.getId(), new Callback() {
                        @Override
                        public void onSuccess(Object result) {
                            serverAdapter.sanChu(setServerEntity.getId());
                            number = number - 1;
                            yiXuan.setText("已选" + number + "个");
                        }

                        @Override
                        public void onFinished() {

                        }
                    });
                }

                break;
            case EventEntity.XIU_GAI_FU_WU:
                // Reloads the grid the same way getFuWu does, but does not touch number, the
                // yiXuan label or fuWuLayout.
                IndexFactory.getServerContent(this, "" + x.user().getUserInfo().uid, new Callback<List<ServerContentEntity>>() {
                    @Override
                    public void onSuccess(List<ServerContentEntity> result) {
                        serverAdapter.setmList(result);
                    }

                    @Override
                    public void onFinished() {

                    }
                });
                break;
            case EventEntity.TIAN_JIA_FU_WU:
                getFuWu();
                break;
        }
    }

    /**
     * Fetches the services for the logged-in user's uid and replaces the grid data. number is
     * reset from the result size rather than adjusted, and fuWuLayout becomes visible only after a
     * successful load.
     */
    private void getFuWu() {
        IndexFactory.getServerContent(this, "" + x.user().getUserInfo().uid, new Callback<List<ServerContentEntity>>() {
            @Override
            public void onSuccess(List<ServerContentEntity> result) {
                serverAdapter.setmList(result);
                number = result.size();
                yiXuan.setText("已选" + number + "个");
                fuWuLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
