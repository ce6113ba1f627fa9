package com.mitario.cloudshow.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager over framework fragments with a title per page. Page i shows fragments.get(i) and its tab
 * reads titles.get(i). A page that leaves the pager is removed from the FragmentManager, and the
 * instance it was given is added again when the page comes back, so a new adapter over new
 * fragment instances never shows the old ones. Pages that the system gives back to a recreated
 * activity are not this adapter's instances: they are removed, so they don't show beside them.
 */
public class TabFragmentPagerAdapter extends PagerAdapter {

    private FragmentManager fm;
    private List<Fragment> fragments;
    private List<String> titles;
    private FragmentTransaction mCurTransaction;
    private Fragment mCurrentPrimaryItem;

    public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        this.fm = fm;
        this.fragments = fragments;
        this.titles = titles;
    }

    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles == null || position >= titles.size() ? null : titles.get(position);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
        for (int i = 0; i < getCount(); i++) {
            Fragment restored = fm.findFragmentByTag(tag(container, i));
            if (restored != null && !fragments.contains(restored)) {
                if (mCurTransaction == null) {
                    mCurTransaction = fm.beginTransaction();
                }
                mCurTransaction.remove(restored);
            }
        }
    }

    private static String tag(ViewGroup container, int position) {
        return "page:" + container.getId() + ":" + position;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (mCurTransaction == null) {
            mCurTransaction = fm.beginTransaction();
        }
        Fragment fragment = getItem(position);
        if (!fragment.isAdded()) {
            mCurTransaction.add(container.getId(), fragment, tag(container, position));
        }
        if (fragment != mCurrentPrimaryItem) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (mCurTransaction == null) {
            mCurTransaction = fm.beginTransaction();
        }
        mCurTransaction.remove((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            mCurTransaction.commitAllowingStateLoss();
            mCurTransaction = null;
            fm.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
