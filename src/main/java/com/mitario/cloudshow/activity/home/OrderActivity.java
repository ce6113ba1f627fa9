/*
 * Books a service against a notice. It shows the notice passed in as "info", lets the user choose
 * one of member "mid"'s services, and creates an order for that choice. initView fills the notice
 * fields, builds twelve month tabs, each a DataListFragment for mid and the current year, and
 * starts loading the service list into the yyTongGao grid. fwid holds the chosen service and tgid
 * the notice key. Both go to MyFactory.getDingDan when notice_yy is tapped. A successful call
 * opens ConfirmOrderActivity with the returned result as its "id" extra.
 */
package com.mitario.cloudshow.activity.home;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.adapter.TabFragmentPagerAdapter;
import com.mitario.cloudshow.adapter.home.TongGaoAdapter;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.entity.home.ServerContentEntity;
import com.mitario.cloudshow.entity.mine.MyTgEntity;
import com.mitario.cloudshow.fractory.IndexFactory;
import com.mitario.cloudshow.fractory.MyFactory;
import com.mitario.cloudshow.fragment.DataListFragment;
import com.mitario.cloudshow.view.sliding.XGridViewForScrollView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.xutils.common.util.LogUtil;

public class OrderActivity extends BaseActivity {

    /**
     * Created when the field is initialised, with this activity as its context, before onCreate
     * runs. It is attached to yyTongGao in initView.
     */
    private TongGaoAdapter tongGaoAdapter = new TongGaoAdapter(OrderActivity.this);
    /**
     * fragments and titles are parallel lists: index i of one matches index i of the other in the
     * pager adapter.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    /**
     * The notice's key id as a String. onCreate sets it from the "info" extra before initView
     * runs.
     */
    private String tgid = null;
    private MyTgEntity myTgEntity = new MyTgEntity();
    private String mid;
    /**
     * The chosen service's key id. It is set by the first loaded service or by a tap in the grid,
     * and it stays null until one of those happens.
     */
    private String fwid = null;
    /**
     * The current calendar year, read once in initView and given to every month fragment.
     */
    private int nf;
    protected TextView btnRight;
    protected AppBarLayout appBar;
    protected TextView orderStatrTime;
    protected TextView textView5;
    protected TextView orderEndTime;
    protected TextView orderDz;
    protected TextView orderNr;
    protected TextView orderBz;
    protected TextView orderJe;
    protected TextView orderDj;
    protected TabLayout mTabLayout;
    protected ViewPager mViewPager;
    protected LinearLayout xinXi;
    protected Button noticeYy;
    protected XGridViewForScrollView yyTongGao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order);
        super.onCreate(savedInstanceState);
        // Replaces the default MyTgEntity set at field init. The "info" extra must be present,
        // because getKey_id is called on it on the next lines.
        myTgEntity = (MyTgEntity) getIntent().getSerializableExtra("info");
        mid = getIntent().getStringExtra("mid");
        tgid = myTgEntity.getKey_id() + "";
        initView();

    }

    private void initView() {
        Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
        long time = ca.getTime().getTime();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        int year = cal.get(Calendar.YEAR);
        // The round trip through millis gives back the current time, and only its YEAR field is
        // kept.
        nf = year;
        btnRight = findViewById(R.id.btn_right);
        toolbar = findViewById(R.id.toolbar);
        appBar = findViewById(R.id.appBar);
        orderStatrTime = findViewById(R.id.order_statr_time);
        textView5 = findViewById(R.id.textView5);
        orderEndTime = findViewById(R.id.order_end_time);
        orderDz = findViewById(R.id.order_dz);
        orderNr = findViewById(R.id.order_nr);
        orderBz = findViewById(R.id.order_bz);
        orderJe = findViewById(R.id.order_je);
        orderDj = findViewById(R.id.order_dj);
        noticeYy = findViewById(R.id.notice_yy);
        yyTongGao = findViewById(R.id.yy_tong_gao);

        yyTongGao.setAdapter(tongGaoAdapter);

        xinXi = findViewById(R.id.xin_xi);
        mTabLayout = findViewById(R.id.mTabLayout);
        mViewPager = findViewById(R.id.mViewPager);

        orderStatrTime.setText(myTgEntity.getStart_time());
        orderEndTime.setText(myTgEntity.getEnd_time());
        orderDz.setText(myTgEntity.getZipcode());
        orderNr.setText(myTgEntity.getContent());
        // The remark field is cleared rather than filled from the notice.
        orderBz.setText("");
        // The first argument runs 1 to 12 in step with the titles below, so the tab at index 0
        // shows the fragment built with 1 under "1月", and index 11 shows 12 under "12月".
        fragments.add(new DataListFragment(1, mid,nf));
        fragments.add(new DataListFragment(2, mid,nf));
        fragments.add(new DataListFragment(3, mid,nf));
        fragments.add(new DataListFragment(4, mid,nf));
        fragments.add(new DataListFragment(5, mid,nf));
        fragments.add(new DataListFragment(6, mid,nf));
        fragments.add(new DataListFragment(7, mid,nf));
        fragments.add(new DataListFragment(8, mid,nf));
        fragments.add(new DataListFragment(9, mid,nf));
        fragments.add(new DataListFragment(10, mid,nf));
        fragments.add(new DataListFragment(11, mid,nf));
        fragments.add(new DataListFragment(12, mid,nf));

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

        // getFragmentManager is the platform manager, which matches the android.app.Fragment type
        // of the list.
        mViewPager.setAdapter(new TabFragmentPagerAdapter(getFragmentManager(), fragments, titles));
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // A limit of 12 with twelve pages means every month page is created when first needed and
        // kept, so switching tabs never rebuilds them.
        mViewPager.setOffscreenPageLimit(12);

        // Loads the services for mid and preselects the first one as fwid, if there is one. A
        // notice_yy tap before this returns, or with no services, sends a null fwid.
        IndexFactory.getServerContent(this, mid, new Callback<List<ServerContentEntity>>() {
            @Override
            public void onSuccess(List<ServerContentEntity> result) {
                // The full service list goes to the grid even when it is empty; only a non-empty
                // list sets a default fwid.
                tongGaoAdapter.setmList(result);
                if (!result.isEmpty()) {
                    fwid = result.get(0).getKey_id() + "";
                }
            }

            @Override
            public void onFinished() {

            }
        });

        yyTongGao.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the tapped position to the adapter and replaces the preselected fwid with
                // the tapped service's key.
                tongGaoAdapter.setType(position);
                ServerContentEntity serverContentEntity = (ServerContentEntity) parent.getAdapter().getItem(position);
                fwid = serverContentEntity.getKey_id() + "";

            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.notice_yy:
                // fwid is read at tap time, so it reflects the last grid tap or the first loaded
                // service. tgid was fixed in onCreate.
                MyFactory.getDingDan(OrderActivity.this, fwid, tgid, "2", "", new Callback<Object>() {

                    @Override
                    public void onSuccess(Object result) {
                        LogUtil.e("订单号 = " + result);
                        Intent intent = new Intent(OrderActivity.this, ConfirmOrderActivity.class);
                        // The result is cast to String, and the confirm screen receives it as
                        // "id".
                        intent.putExtra("id", (String) result);
                        startActivity(intent);
                    }

                    @Override
                    public void onFinished() {

                    }
                });

                break;
        }
    }
}
