/*
 * Lists the applications filed under the "asid" extra, using a framework recycler view that loads
 * pages from SEE_APPLY_URL and draws each SeeApplyEntity with SeeApplyHolder. The list is reloaded
 * on every resume. While alive, the activity listens for CK_SQR events and opens CkServerActivity,
 * but only when the "mid" extra equals the current user's uid.
 */
package com.mitario.cloudshow.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.framework.x;
import com.fasterxml.jackson.core.type.TypeReference;
import com.mitario.cloudshow.ConstHost;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.activity.home.CkServerActivity;
import com.mitario.cloudshow.entity.EventEntity;
import com.mitario.cloudshow.entity.mine.SeeApplyEntity;
import com.mitario.cloudshow.holder.main.SeeApplyHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 查看申请列表
 */
public class SeeApplyActivity extends BaseActivity {

    protected XRecyclerEntityView mXRecyclerEntityView;

    private XRecyclerViewAdapter xRecyclerViewAdapter;
    private String asid;
    private String mid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setContentView(R.layout.activity_base_list);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        asid = getIntent().getStringExtra("asid");
        mid = getIntent().getStringExtra("mid");
        initView();
    }


    private void initView() {
        mXRecyclerEntityView = findViewById(R.id.mXRecyclerEntityView);
        // The anonymous subclass keeps the full generic type XResult<XPage<SeeApplyEntity>>
        // available at runtime, so the JSON response can be parsed into it.
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<SeeApplyEntity>>>() {
        });
        xRecyclerViewAdapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        xRecyclerViewAdapter.bindHolder(SeeApplyEntity.class, SeeApplyHolder.class);
        mXRecyclerEntityView.setUrl(ConstHost.SEE_APPLY_URL);
        // Only asid is sent as a request parameter; mid is used locally in the event check.
        mXRecyclerEntityView.put("asid", asid);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here handles both the first load after onCreate and a reload when returning,
        // for example from CkServerActivity.
        mXRecyclerEntityView.onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventEntity eventEntity) {
        switch (eventEntity.getType()) {
            case EventEntity.CK_SQR:
                // A null or empty mid blocks navigation; otherwise the uid is turned into a string
                // with "" + so both sides compare as text, e.g. mid "15" matches uid 15.
                if (!TextUtils.isEmpty(mid) && TextUtils.equals(mid, "" + x.user().getUserInfo().uid)) {
                    // The event payload must be a String or this cast throws; it is forwarded as
                    // the "mid" extra, while this screen's own asid is passed along unchanged.
                    String msg = (String) eventEntity.getMsg();
                    startActivity(new Intent(this, CkServerActivity.class).putExtra("mid", msg).putExtra("asid", asid));
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
