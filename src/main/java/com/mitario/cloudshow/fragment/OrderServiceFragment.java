/*
 * Shows a scrollable tab strip over a pager of nine order lists that share one order type and
 * differ only in the status string each is given. onCreateView reads the type from the arguments
 * Bundle, and initView then builds the list fragments and their titles. Both lists go to a
 * TabFragmentPagerAdapter on the child fragment manager, and the tab strip is bound to the pager.
 */
package com.mitario.cloudshow.fragment;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitario.cloudshow.R;
import com.mitario.cloudshow.adapter.TabFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The order type is kept in the arguments, so the system can make the fragment again. Lint's
 * ValidFragment check is suppressed for the constructor that takes it.
 */
@SuppressLint("ValidFragment")
public class OrderServiceFragment extends Fragment {
    protected View rootView;
    protected TabLayout mTabLayout;
    protected ViewPager mViewPager;
    /**
     * fragments and titles are parallel lists, where titles[i] labels fragments[i] in the pager,
     * so they must keep the same length and order.
     */
    List<Fragment> fragments = new ArrayList<Fragment>();
    List<String> titles = new ArrayList();
    /**
     * Copied from the arguments in onCreateView before initView runs, because every page is built
     * with it.
     */
    private String type;


    public OrderServiceFragment() {
    }

    /**
     * Stores the type under the key "type", the same key onCreateView reads back.
     */
    public OrderServiceFragment(String type) {
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order, null);
        // Must run before initView, which passes type to each OrderListFragment it creates.
        type = getArguments().getString("type");
        initView();
        return rootView;
    }

    private void initView() {
        mTabLayout = rootView.findViewById(R.id.mTabLayout);
        mViewPager = rootView.findViewById(R.id.mViewPager);
        // Both lists are fields and onCreateView can run again on the same instance, so without
        // clearing the pager would get eighteen pages instead of nine.
        fragments.clear();
        titles.clear();
        // The first page passes an empty status string, and pages two to nine pass "1" through
        // "8".
        fragments.add(new OrderListFragment(type, ""));
        fragments.add(new OrderListFragment(type, "1"));
        fragments.add(new OrderListFragment(type, "2"));
        fragments.add(new OrderListFragment(type, "3"));
        fragments.add(new OrderListFragment(type, "4"));
        fragments.add(new OrderListFragment(type, "5"));
        fragments.add(new OrderListFragment(type, "6"));
        fragments.add(new OrderListFragment(type, "7"));
        fragments.add(new OrderListFragment(type, "8"));
        // Nine titles added in the same order as the nine fragments above.
        titles.add(getString(R.string.order_all));
        titles.add(getString(R.string.order_dfdj));
        titles.add(getString(R.string.order_dqht));
        titles.add(getString(R.string.order_dtk));
        titles.add(getString(R.string.order_gbjy));
        titles.add(getString(R.string.order_dfwk));
        titles.add(getString(R.string.order_dqr));
        titles.add(getString(R.string.order_dpl));
        titles.add(getString(R.string.order_jywc));
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        mViewPager.setAdapter(new TabFragmentPagerAdapter(getChildFragmentManager(), fragments, titles));
        //将ViewPager和TabLayout绑定在一起
        mTabLayout.setupWithViewPager(mViewPager);
        //设置tablayout可滑动
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        //设置预加载页数
        mViewPager.setOffscreenPageLimit(9);

    }
}
