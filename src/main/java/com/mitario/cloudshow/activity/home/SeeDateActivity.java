/*
 * Shows a year of availability as twelve month tabs, each tab a DataListFragment built with the
 * month number, the current year and the "mid" id from the intent. A separate list at the top
 * opens CompileDateActivity with the start and end of the row that was tapped.
 */
package com.mitario.cloudshow.activity.home;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.activity.mine.CompileDateActivity;
import com.mitario.cloudshow.adapter.TabFragmentPagerAdapter;
import com.mitario.cloudshow.adapter.home.MyDateAdapter;
import com.mitario.cloudshow.entity.home.SetDataEntity;
import com.mitario.cloudshow.fragment.DataListFragment;
import com.mitario.cloudshow.view.sliding.XListViewForScrollView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.xutils.common.util.LogUtil;

/**
 * 查看档期页面
 */

public class SeeDateActivity extends BaseActivity {
    protected TabLayout mTabLayout;
    protected ViewPager mViewPager;
    protected XListViewForScrollView xListViewForScrollView;
    private MyDateAdapter myDateAdapter;
    List<Fragment> fragments = new ArrayList<Fragment>();
    List<String> titles = new ArrayList<String>();
    /**
     * Comes from the "mid" extra and is passed to every month fragment. When it is non-empty, the
     * title switches to the artist schedule title.
     */
    private String mid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_see_date);
        super.onCreate(savedInstanceState);
        mid = getIntent().getStringExtra("mid");
        if (!TextUtils.isEmpty(mid)) {
            setTitle("艺人档期");
        }
        initView();
    }

    private void initView() {
        xListViewForScrollView = findViewById(R.id.my_ktime);
        myDateAdapter = new MyDateAdapter(this);
        xListViewForScrollView.setAdapter(myDateAdapter);
        //点击可修改档期
        xListViewForScrollView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtil.e("点击了时间");
                // The clicked row's SetDataEntity supplies the "start" and "end" extras that
                // CompileDateActivity receives.
                SetDataEntity setDataEntity = (SetDataEntity) parent.getAdapter().getItem(position);
                Intent intent_compile = new Intent(SeeDateActivity.this, CompileDateActivity.class);
                intent_compile.putExtra("start", setDataEntity.getStart_date());
                intent_compile.putExtra("end", setDataEntity.getEnd_date());
                startActivity(intent_compile);
            }
        });

        mTabLayout = findViewById(R.id.mTabLayout);
        mViewPager = findViewById(R.id.mViewPager);

        // Reads the current time into a second Calendar only to get the year. Every tab shows that
        // year, so the tabs do not roll over into the next year.
        Calendar ca = Calendar.getInstance();
        long date = ca.getTime().getTime();
        //处理时间
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(date);
        int year = cal.get(Calendar.YEAR);
        // Fragments are added for months 1 to 12, so month n sits at index n-1. This matches the
        // order of the titles list below.
        fragments.add(new DataListFragment(1, mid, year));
        fragments.add(new DataListFragment(2, mid, year));
        fragments.add(new DataListFragment(3, mid, year));
        fragments.add(new DataListFragment(4, mid, year));
        fragments.add(new DataListFragment(5, mid, year));
        fragments.add(new DataListFragment(6, mid, year));
        fragments.add(new DataListFragment(7, mid, year));
        fragments.add(new DataListFragment(8, mid, year));
        fragments.add(new DataListFragment(9, mid, year));
        fragments.add(new DataListFragment(10, mid, year));
        fragments.add(new DataListFragment(11, mid, year));
        fragments.add(new DataListFragment(12, mid, year));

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

        mViewPager.setAdapter(new TabFragmentPagerAdapter(getFragmentManager(), fragments, titles));
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // A limit of 12 keeps every month page alive after it is first made, so switching tabs
        // does not rebuild a fragment or reload its list.
        mViewPager.setOffscreenPageLimit(12);
    }

}
