/*
 * Builds a tabbed order screen: nine OrderListFragment pages, one per status filter, in a
 * ViewPager whose tabs come from a TabLayout. The type given at construction is stored in the
 * arguments and read back in onCreateView. It is passed to every page along with that page's
 * status code, so all tabs share one order type.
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

@SuppressLint("ValidFragment")
public class OrderFragment extends Fragment {

    protected View rootView;
    protected TabLayout mTabLayout;
    protected ViewPager mViewPager;
    /**
     * fragments and titles are paired by index, so the nth page gets the nth title.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    private String type;

    public OrderFragment() {
    }

    public OrderFragment(String type) {
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order, null);
        type = getArguments().getString("type");
        initView();
        return rootView;
    }

    private void initView() {
        mTabLayout = rootView.findViewById(R.id.mTabLayout);
        mViewPager = rootView.findViewById(R.id.mViewPager);

        // Clearing first keeps each list at nine entries when onCreateView runs again on the same
        // instance.
        fragments.clear();
        titles.clear();
        // The empty status is the all-orders tab. The codes do not follow tab order: the third tab
        // uses "5" and the sixth uses "2".
        fragments.add(new OrderListFragment(type,""));
        fragments.add(new OrderListFragment(type,"1"));
        fragments.add(new OrderListFragment(type,"5"));
        fragments.add(new OrderListFragment(type,"3"));
        fragments.add(new OrderListFragment(type,"4"));
        fragments.add(new OrderListFragment(type,"2"));
        fragments.add(new OrderListFragment(type,"6"));
        fragments.add(new OrderListFragment(type,"7"));
        fragments.add(new OrderListFragment(type,"8"));

        titles.add(getString(R.string.order_all));
        titles.add(getString(R.string.order_dfdj));
        titles.add(getString(R.string.order_dfwk));
        titles.add(getString(R.string.order_dtk));
        titles.add(getString(R.string.order_gbjy));
        titles.add(getString(R.string.order_dqht));
        titles.add(getString(R.string.order_dqr));
        titles.add(getString(R.string.order_dpl));
        titles.add(getString(R.string.order_jywc));

        // The child fragment manager keeps the page fragments owned by this fragment rather than
        // by the activity.
        mViewPager.setAdapter(new TabFragmentPagerAdapter(getChildFragmentManager(), fragments, titles));
        mTabLayout.setupWithViewPager(mViewPager);
        // Scrollable mode lets the nine titles run past the screen width instead of being squeezed
        // to fit.
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Nine is more than the eight other pages, so every page is kept alive once created and
        // switching tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(9);

    }

}
