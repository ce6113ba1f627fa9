/*
 * Lists the categories under fjid, or under id when fjid is empty, as chips over a self-loading
 * paged list, and shows the first category's items by default. Chip taps reload the list for the
 * tapped category. Every query is built from one ScreenEntity whose fields getSaiXuan turns into
 * request parameters. Through EventBus the instance adopts filters from SHAI_XUAN events whose
 * type equals its own, and on FL_SX_TIME the resumed, visible instance posts its filters sticky
 * and opens ScreenActivity.
 */
package com.mitario.cloudshow.fragment.home;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.fasterxml.jackson.core.type.TypeReference;
import com.mitario.cloudshow.ConstHost;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.home.ScreenActivity;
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

@SuppressLint("ValidFragment")
public class ClassifyScreenQbFragment extends Fragment {
    private ClassNameAdatper classNameAdatper;
    protected XGridViewForScrollView classify_title;
    private XRecyclerViewAdapter xRecyclerViewAdapter;
    protected XRecyclerEntityView mXRecyclerEntityView;
    private View rootView;
    /**
     * If set, this is the category whose children become chips, and id names the chip to
     * highlight.
     */
    private String fjid = null;
    /**
     * Used to pick the status value and to filter incoming SHAI_XUAN events.
     */
    private String type = null;
    /**
     * Current filter state, sent whole on every load. Adopting a received filter object replaces
     * it entirely.
     */
    private ScreenEntity screenEntity = new ScreenEntity();
    private String id;
    private String scid;

    /**
     * The values are kept in fields and read in initView.
     */
    public ClassifyScreenQbFragment(String fjid, String id, String type) {
        this.fjid = fjid;
        this.id = id;
        this.type = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_classify_screen_qb, null);
        // Registration lasts until the matching unregister in onDestroyView.
        EventBus.getDefault().register(this);
        initView();
        return rootView;
    }

    private void initView() {
        classify_title = rootView.findViewById(R.id.classify_title_screen);
        classNameAdatper = new ClassNameAdatper(getActivity());
        classify_title.setAdapter(classNameAdatper);
        mXRecyclerEntityView = rootView.findViewById(R.id.mXRecyclerEntityView_classify_screen);
        // Without this, the list cannot turn the response into ClassFilletEntity rows.
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<ClassFilletEntity>>>() {
        });
        xRecyclerViewAdapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        LogUtil.e("id = "+id);
        // Picks the parent category to query: fjid when non-empty, else id.
        if (!TextUtils.isEmpty(fjid)) {
            scid = fjid;
        } else {
            scid = id;
        }
        IndexFactory.getClassContent(getActivity(), scid, "1", new Callback<XPage<ClassNameEntity>>() {
            @Override
            public void onSuccess(XPage<ClassNameEntity> result) {
                classNameAdatper.setmList(result.getData());
                if (!TextUtils.isEmpty(fjid)) {
                    // Needs numeric text in id here, because Integer.parseInt throws on anything
                    // else.
                    int selectedId = Integer.parseInt(id);
                    LogUtil.e("id = "+selectedId+"  "+id);
                    classNameAdatper.setType(selectedId);
                }
                // The first returned category, if any, is loaded by default.
                if (!result.getData().isEmpty()) {
                    getClassContent("" + result.getData().get(0).getKey_id());
                }
            }

            @Override
            public void onFinished() {

            }
        });

        // Each tap highlights the chip by key_id and reloads with that key_id as classify.
        classify_title.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ClassNameEntity classNameEntity = (ClassNameEntity) parent.getAdapter().getItem(position);
                classNameAdatper.setType(classNameEntity.getKey_id());
                getClassContent("" + classNameEntity.getKey_id());
            }
        });
    }

    /**
     * Example: type "3" with key "5" stores classify "5" and status "2". Type "1", or any type
     * other than "2" or "3", stores a null status.
     */
    private void getClassContent(String id) {
        screenEntity.setClassify(id);
        String status = null;
        if (TextUtils.equals(type, "1")) {
            status = null;
        } else if (TextUtils.equals(type, "2")) {
            status = "1";
        } else if (TextUtils.equals(type, "3")) {
            status = "2";
        }
        screenEntity.setStatus(status);
        getSaiXuan();
    }

    /**
     * Each call rebinds the row holder, resets the URL and puts every filter field. Status is sent
     * under both "paramsMap" and "status".
     */
    private void getSaiXuan() {
        xRecyclerViewAdapter.bindHolder(ClassFilletEntity.class, ListScreenYrHolder.class);
        mXRecyclerEntityView.setUrl(ConstHost.SERVER_NOTICE_URL);
        mXRecyclerEntityView.put("content", screenEntity.getContent());
        mXRecyclerEntityView.put("classify", screenEntity.getClassify());
        mXRecyclerEntityView.put("paramsMap", screenEntity.getStatus());
        mXRecyclerEntityView.put("status", screenEntity.getStatus());
        mXRecyclerEntityView.put("price", screenEntity.getPrice());
        mXRecyclerEntityView.put("grade", screenEntity.getGrade());
        mXRecyclerEntityView.put("city_id", screenEntity.getCity_id());
        mXRecyclerEntityView.put("classify", screenEntity.getClassify());
        mXRecyclerEntityView.put("earnest", screenEntity.getEarnest());
        mXRecyclerEntityView.put("sex", screenEntity.getSex());
        mXRecyclerEntityView.put("age", screenEntity.getAge());
        mXRecyclerEntityView.put("date", screenEntity.getDate());
        mXRecyclerEntityView.put("popularity", screenEntity.getPopularity());
        // Reloads from the first page using the parameters put above.
        mXRecyclerEntityView.onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventEntity eventEntity) {
        switch (eventEntity.getType()) {
            case EventEntity.SHAI_XUAN://接收头部筛选条件并执行相应的处理。
                // The message of a SHAI_XUAN event is cast to ScreenEntity.
                ScreenEntity screen = (ScreenEntity) eventEntity.getMsg();
                if (TextUtils.equals(screen.getType(), type)) {
                    // Later chip taps write classify and status into this received object.
                    screenEntity = screen;
                    getSaiXuan();
                }
                break;
            case EventEntity.FL_SX_TIME:    //传入必需数据进入筛选界面
                // Only the fragment the user sees opens the filter screen.
                if (!isResumed() || !getUserVisibleHint()) {
                    break;
                }
                // Gives the filter screen the type that decides which instance accepts the
                // returned filters.
                screenEntity.setType(type);
                Intent intent = new Intent(getActivity(), ScreenActivity.class);
                // Sticky, so the event is still cached when ScreenActivity starts and registers
                // after this call.
                EventBus.getDefault().postSticky(screenEntity);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreateView, so a rebuilt view does not register the same
        // instance twice, which EventBus would reject.
        EventBus.getDefault().unregister(this);
    }
}
