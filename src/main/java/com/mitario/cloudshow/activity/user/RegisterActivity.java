/*
 * Hosts phone and email sign-up as two swipeable tabs. initView builds a fragment list and a title
 * list, wraps them in a TabFragmentPagerAdapter over the framework FragmentManager, and links the
 * TabLayout to the pager.
 */
package com.mitario.cloudshow.activity.user;

import android.app.Fragment;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.adapter.TabFragmentPagerAdapter;
import com.mitario.cloudshow.fragment.EmailRegistrerFragment;
import com.mitario.cloudshow.fragment.MobileRegisterFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity {

    protected TabLayout tabLayout;
    protected ViewPager viewpager;

    protected void onCreate(Bundle savedInstanceState) {
        super.setContentView(R.layout.actitvity_register);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        tabLayout = findViewById(R.id.tabLayout);
        viewpager = findViewById(R.id.viewpager);
        // The two lists are parallel by index: index 0 pairs MobileRegisterFragment with the
        // mobileRegister title, and index 1 pairs the email fragment with its title. Adding a tab
        // means adding to both lists at the same position.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MobileRegisterFragment());
        fragments.add(new EmailRegistrerFragment());
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.mobileRegister));
        titles.add(getString(R.string.emailRegister));
        viewpager.setAdapter(new TabFragmentPagerAdapter(getFragmentManager(), fragments, titles));
        tabLayout.setupWithViewPager(viewpager);
    }
}
