/*
 * Shows two tabs of MyAnnunciateFragment, created with "1" for notices the user published and "2"
 * for notices the user applied for. It also turns the right header button into a publish button
 * that opens DtReleaseNoticeActivity. onResume adds nothing beyond the base class, so the tabs are
 * not reloaded when the screen returns.
 */
package com.mitario.cloudshow.activity.mine;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.activity.home.DtReleaseNoticeActivity;
import com.mitario.cloudshow.adapter.TabFragmentPagerAdapter;
import com.mitario.cloudshow.fragment.main.MyAnnunciateFragment;

import java.util.ArrayList;
import java.util.List;

public class MyNoticeActivity extends BaseActivity {

    protected TabLayout mTabLayout;
    protected ViewPager mViewPage;
    protected TextView btnRight;

    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_base_list_xg);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {

        btnRight = findViewById(R.id.btn_right);
        btnRight.setTextColor(getResources().getColor(R.color.white));
        btnRight.setTextSize(17);
        btnRight.setText("发布");
        // Clicks go to this activity's onClick, which hands them to BaseActivity first and then
        // handles btn_right.
        btnRight.setOnClickListener(this);


        mTabLayout = findViewById(R.id.tabLayout_my_information);
        mViewPage = findViewById(R.id.viewpager_my_information);
        fragments.add(new MyAnnunciateFragment("1"));
        fragments.add(new MyAnnunciateFragment("2"));
        List<String> titles = new ArrayList<>();
        titles.add("我发布的通告");
        titles.add("我申请的通告");
        mViewPage.setAdapter(new TabFragmentPagerAdapter(getFragmentManager(), fragments, titles));
        mTabLayout.setupWithViewPager(mViewPage);

        // Both pages stay within the retained range, so a tab switch keeps each page's view
        // instead of rebuilding it.
        mViewPage.setOffscreenPageLimit(2);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_right:
                startActivity(new Intent(this, DtReleaseNoticeActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
