/*
 * Shows two tabs backed by MyInformationFragment, created with "1" and "2", under the
 * my_information string and a literal title. The TabLayout takes its tabs from the ViewPager
 * adapter, so fragments and titles must stay in the same order and have the same length.
 */
package com.mitario.cloudshow.activity.mine;

import android.app.Fragment;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.adapter.TabFragmentPagerAdapter;
import com.mitario.cloudshow.fragment.main.MyInformationFragment;

import java.util.ArrayList;
import java.util.List;

public class MyLaveMsgXgActivity extends BaseActivity {

    protected TabLayout mTabLayout;
    protected ViewPager mViewPage;

    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setContentView(R.layout.activity_base_list_xg);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mTabLayout = findViewById(R.id.tabLayout_my_information);
        mViewPage = findViewById(R.id.viewpager_my_information);
        fragments.add(new MyInformationFragment("1"));
        fragments.add(new MyInformationFragment("2"));
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.my_information));
        titles.add("对我的留言");
        mViewPage.setAdapter(new TabFragmentPagerAdapter(getFragmentManager(), fragments, titles));
        mTabLayout.setupWithViewPager(mViewPage);

        // A limit of 2 covers both pages, so switching tabs never destroys the other fragment's
        // view.
        mViewPage.setOffscreenPageLimit(2);
    }
}
