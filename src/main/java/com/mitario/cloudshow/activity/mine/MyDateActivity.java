/*
 * Shows schedule data for the current year or the next one, chosen with a spinner, as twelve
 * DataListFragment tabs. Each tab is built from an index 1 to 12, the optional "mid" extra and the
 * chosen year. With an empty mid, onResume loads a SetDataEntity list through IndexFactory.setData
 * into the list below, and my_date_tj opens CompileDateActivity. With mid set, the title changes
 * and those two views are hidden. The activity is registered on EventBus from onCreate to
 * onDestroy, and an SZ_ZY_SJ_CG event rebuilds the tabs for the year held in nf.
 */
package com.mitario.cloudshow.activity.mine;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.elvatra.framework.view.ItemOptionView;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.adapter.TabFragmentPagerAdapter;
import com.mitario.cloudshow.adapter.home.MyDateAdapter;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.entity.EventEntity;
import com.mitario.cloudshow.entity.home.SetDataEntity;
import com.mitario.cloudshow.fractory.IndexFactory;
import com.mitario.cloudshow.fragment.DataListFragment;
import com.mitario.cloudshow.view.sliding.XListViewForScrollView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

/**
 * 我的档期
 */

public class MyDateActivity extends BaseActivity {
    private Spinner spinner;
    /**
     * These static arrays are shared by every instance. Each initView overwrites both slots: index
     * 0 holds the current year, index 1 the next.
     */
    private static final String[] yearLabels = new String[2];
    private static final int[] yearValues = new int[2];
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    protected TabLayout mTabLayout;
    protected ViewPager mViewPager;
    private MyDateAdapter myDateAdapter;
    protected XListViewForScrollView xListViewForScrollView;
    private ItemOptionView my_date_tj;
    private TextView rc_ap;
    private int nf;
    private String mid = null;
    private ArrayAdapter<String> yearAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_date);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        mid = getIntent().getStringExtra("mid");
        if (!TextUtils.isEmpty(mid)) {
            setTitle("艺人档期");
        }
        initView();
    }

    private void initView() {
        // The year is read from a second Calendar set to the same instant, so it equals ca's year.
        // If YEAR is N, the labels are "N" and "N+1" and the values are N and N+1.
        Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
        long time = ca.getTime().getTime();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        int year = cal.get(Calendar.YEAR);
        nf = year;
        yearLabels[0] = year + "";
        yearLabels[1] = year + 1 + "";
        yearValues[0] = year;
        yearValues[1] = year + 1;

        spinner = findViewById(R.id.spin_kit);
        yearAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, yearLabels);
        yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        my_date_tj = findViewById(R.id.my_date_tj);
        rc_ap = findViewById(R.id.rc_ap);
        xListViewForScrollView = findViewById(R.id.my_ktime);
        myDateAdapter = new MyDateAdapter(this);
        xListViewForScrollView.setAdapter(myDateAdapter);
        mTabLayout = findViewById(R.id.mTabLayout);
        mViewPager = findViewById(R.id.mViewPager);

        spinner.setAdapter(yearAdapter);
        // initView never calls getTime itself. The tabs are first built when the spinner reports
        // its initial selection of position 0.
        spinner.setOnItemSelectedListener(new MyDateActivity.SpinnerSelectedListener());
        if (!TextUtils.isEmpty(mid)) {
            my_date_tj.setVisibility(View.GONE);
            rc_ap.setVisibility(View.GONE);
        }
    }

    class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // There are only two labels, so positions 0 and 1 cover every selection. nf stores the
            // chosen year so the EventBus handler can rebuild for that same year.
            if (position == 0) {
                nf = yearValues[0];
                getTime(nf);
            } else if (position == 1) {
                nf = yearValues[1];
                getTime(nf);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            LogUtil.e("类型22  " + parent);
        }

    }

    private void getTime(int nianf) {
        LogUtil.e("年份 +++++ " + nianf);
        // The lists are created with the fields and never set to null. They are cleared and
        // refilled in place, and a new adapter is set on every call.
        if (fragments != null) {
            fragments.clear();
        }
        if (titles != null) {
            titles.clear();
        }
        // Indices 1 to 12 are added in the same order as the twelve titles, so the tab at position
        // i shows the fragment with index i+1.
        fragments.add(new DataListFragment(1, mid, nianf));
        fragments.add(new DataListFragment(2, mid, nianf));
        fragments.add(new DataListFragment(3, mid, nianf));
        fragments.add(new DataListFragment(4, mid, nianf));
        fragments.add(new DataListFragment(5, mid, nianf));
        fragments.add(new DataListFragment(6, mid, nianf));
        fragments.add(new DataListFragment(7, mid, nianf));
        fragments.add(new DataListFragment(8, mid, nianf));
        fragments.add(new DataListFragment(9, mid, nianf));
        fragments.add(new DataListFragment(10, mid, nianf));
        fragments.add(new DataListFragment(11, mid, nianf));
        fragments.add(new DataListFragment(12, mid, nianf));
        titles.add("1月");
        titles.add("2月");
        titles.add("3月");
        titles.add("4月");
        titles.add("5月");
        titles.add("6月");
        titles.add("7月");
        titles.add("8月");
        titles.add("9月");
        titles.add("10月");
        titles.add("11月");
        titles.add("12月");
        mTabLayout = findViewById(R.id.mTabLayout);
        mViewPager = findViewById(R.id.mViewPager);
        mViewPager.setAdapter(new TabFragmentPagerAdapter(getFragmentManager(), fragments, titles));
        mTabLayout.setupWithViewPager(mViewPager);
        // Scrollable mode lets all twelve tabs fit in one row. A limit of 12 keeps every other
        // page loaded.
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mViewPager.setOffscreenPageLimit(12);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.my_date_tj:
                startActivity(new Intent(this, CompileDateActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list loads only for the user's own schedule, that is, with an empty mid. Loading on
        // each resume means returning from CompileDateActivity shows the updated list.
        if (TextUtils.isEmpty(mid)) {
            IndexFactory.setData(this, "", "", new Callback<List<SetDataEntity>>() {
                @Override
                public void onSuccess(List<SetDataEntity> result) {

                    myDateAdapter.setmList(result);
                }

                @Override
                public void onFinished() {

                }
            });
        }
    }


    /**
     * MAIN thread mode is needed because getTime touches views. Events of any other type are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventEntity eventEntity) {
        if (eventEntity.getType() == EventEntity.SZ_ZY_SJ_CG) {
            getTime(nf);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This unregister pairs with the register in onCreate, so no event reaches this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }


}
