/*
 * Shows one month as a grid of day cells in an XGridViewForScrollView and fills it with
 * SetDataEntity records fetched for that month and a mid. The constructor works out the month's
 * day count and saves month, mid, year and day count in the arguments. onCreateView restores them
 * before initView builds a DataAdatper sized to that count and asks IndexFactory.setData for the
 * month's data.
 */
package com.mitario.cloudshow.fragment;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitario.cloudshow.R;
import com.mitario.cloudshow.adapter.DataAdatper;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.entity.home.SetDataEntity;
import com.mitario.cloudshow.fractory.IndexFactory;
import com.mitario.cloudshow.view.sliding.XGridViewForScrollView;

import java.util.List;

import org.xutils.common.util.LogUtil;

@SuppressLint("ValidFragment")
public class DataListFragment extends Fragment {

    protected View rootView;
    protected XGridViewForScrollView myKtime;
    private DataAdatper dataAdatper;
    private int yue;
    private int nianfen;
    private int tian;
    private String mid;

    /**
     * This sets the field only. The value saved in the arguments is unchanged, and onCreateView
     * reads the year from the arguments.
     */
    public void setNianfen(int nianfen) {
        this.nianfen = nianfen;
    }

    public DataListFragment() {
    }

    /**
     * tian is the day count of month yue, and it sizes the DataAdatper grid. All four are kept in
     * the arguments, so the system can make the fragment again.
     */
    public DataListFragment(int yue, String mid, int year) {
        this.yue = yue;
        this.mid = mid;
        this.nianfen = year;
        LogUtil.e("年份  ++++++++++++  +++++ "+nianfen);
        // Months 1, 3, 5, 7, 8, 10 and 12 get 31 days and month 2 gets 28 or 29. Any other value,
        // including 0 or 13, gets 30.
        if (yue == 1 || (yue == 3) || (yue == 5) || (yue == 7) || (yue == 8) || (yue == 10) || (yue == 12)) {
            tian = 31;
        } else if (yue == 2) {
            // Any year divisible by 4 counts as a leap year here: 2024 gives 29 and 2023 gives 28.
            if (year % 4 == 0) {
                tian = 29;
            } else {
                tian = 28;
            }
        } else {
            tian = 30;
        }
        Bundle arguments = new Bundle();
        arguments.putInt("yue", yue);
        arguments.putString("mid", mid);
        arguments.putInt("year", year);
        arguments.putInt("tian", tian);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_data_list, null);
        yue = getArguments().getInt("yue");
        mid = getArguments().getString("mid");
        nianfen = getArguments().getInt("year");
        tian = getArguments().getInt("tian");
        initView();
        return rootView;
    }

    private void initView() {
        myKtime = rootView.findViewById(R.id.my_ktime);
        // The adapter is created from tian alone, before any data arrives, so the grid has its
        // cells even if the request fails.
        dataAdatper = new DataAdatper(getActivity(), tian);
        myKtime.setAdapter(dataAdatper);
        LogUtil.e(" 访问年份   ++++++++++ " + nianfen);
        // The month key is the year and month joined by a dash with no zero padding, so year 2024
        // and month 3 give "2024-3".
        IndexFactory.setData(getActivity(), nianfen + "-" + yue, mid, new Callback<List<SetDataEntity>>() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(List<SetDataEntity> result) {
                // An empty result leaves the adapter in its initial state instead of replacing its
                // list.
                if (result.size() > 0) {
                    dataAdatper.setmList(result);
                }
            }
        });

    }
}
