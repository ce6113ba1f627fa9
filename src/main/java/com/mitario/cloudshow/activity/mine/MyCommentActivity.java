/*
 * Shows two tabs, each a PingLunFragment, in the fragment_dingyue layout. A
 * TabFragmentPagerAdapter on the platform fragment manager feeds the ViewPager, and the TabLayout
 * takes its tabs from that pager.
 */
package com.mitario.cloudshow.activity.mine;

import android.app.Fragment;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.adapter.TabFragmentPagerAdapter;
import com.mitario.cloudshow.fragment.main.PingLunFragment;

import java.util.ArrayList;
import java.util.List;

public class MyCommentActivity extends BaseActivity {

    protected TabLayout tabLayout;
    protected ViewPager viewpager;
    List<Fragment> fragments = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setContentView(R.layout.fragment_dingyue);
        super.onCreate(savedInstanceState);

        initView();
    }

    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        tabLayout = findViewById(R.id.tabLayout);
        viewpager = findViewById(R.id.viewpager);

        // The fragment order must match the title order. Page 0 is PingLunFragment(2) with the
        // first title, and page 1 is PingLunFragment(1) with the second.
        fragments.add(new PingLunFragment(2));
        fragments.add(new PingLunFragment(1));
        List<String> titles = new ArrayList<>();
        titles.add("我的评价");
        titles.add("对我的评论");
        viewpager.setAdapter(new TabFragmentPagerAdapter(getFragmentManager(), fragments, titles));
        tabLayout.setupWithViewPager(viewpager);
        // A limit of 2 is more than the number of other pages, so both pages stay alive while the
        // user switches tabs.
        viewpager.setOffscreenPageLimit(2);
    }
}
