/*
 * onCreateView inflates the layout, then initView finds the toolbar, tab strip and pager. It fills
 * the parallel fragments and titles lists with one page and hands both lists to a pager adapter on
 * the child fragment manager.
 */
package com.mitario.cloudshow.fragment.main;

import android.app.Fragment;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvatra.framework.view.Toolbar;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.adapter.TabFragmentPagerAdapter;
import com.mitario.cloudshow.fragment.DingYueListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 订阅 tab: the feed of signed posts (type "1"; the 发现 tab shows the anonymous type "2") in a
 * DingYueListFragment under the toolbar. With a single page the tab strip is hidden.
 */
public class DingYueFragment extends Fragment {

    protected View rootView;
    protected Toolbar toolbar;
    protected TabLayout tabLayout;
    protected ViewPager viewpager;
    /**
     * fragments and titles are parallel lists handed to the adapter, so each page added needs its
     * title added at the same position.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's XML layout params are not applied at
        // inflation; the fragment's container lays the view out when it attaches it.
        rootView = inflater.inflate(R.layout.fragment_dingyue, null);
        initView();
        return rootView;
    }

    private void initView() {
        toolbar = rootView.findViewById(R.id.toolbar);
        tabLayout = rootView.findViewById(R.id.tabLayout);
        viewpager = rootView.findViewById(R.id.viewpager);
        toolbar.setTitle("订阅");

        fragments.add(new DingYueListFragment("1"));
        titles.add("动态");
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        viewpager.setAdapter(new TabFragmentPagerAdapter(getChildFragmentManager(), fragments, titles));
        tabLayout.setupWithViewPager(viewpager);
        // The strip is hidden only after setupWithViewPager, so its tab wiring is already in place
        // if more pages are added and it is shown again.
        tabLayout.setVisibility(View.GONE);
    }
}
