/*
 * Shows the user's account figures in four labels and two tabs of account records, with buttons
 * for withdrawal and for the deposit flow. Each onResume fetches the figures through
 * MyFactory.getMoney, and its success callback stores the result, fills the labels and sets
 * moneyLoaded. The withdraw click depends on that order: it opens ApplyActivity with the balance
 * only after a fetch has succeeded, and does nothing before then. The deposit button first shows a
 * dialog with the bond_info text and opens AddBondActivity only when the user confirms.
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
import com.mitario.cloudshow.adapter.TabFragmentPagerAdapter;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.entity.mine.MyMoneyEntity;
import com.mitario.cloudshow.fractory.MyFactory;
import com.mitario.cloudshow.fragment.AccountFragment;
import com.mitario.cloudshow.utils.DialogShowUtils;

import java.util.ArrayList;
import java.util.List;

public class MyMoneyActivity extends BaseActivity {

    protected TextView tvYuer;
    protected TextView tvTotal;
    protected TextView tvCoast;
    protected TextView tvBaozheng;
    protected TabLayout mTabLayout;
    protected ViewPager mViewPager;
    protected TextView btTixian;
    protected TextView btChognzhi;

    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    private MyMoneyEntity myMoneyEntity;

    /**
     * Set by the first successful fetch and never reset; until then it keeps the withdraw click
     * away from the still-null myMoneyEntity.
     */
    private boolean moneyLoaded=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setContentView(R.layout.activity_monye);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        tvYuer = findViewById(R.id.tv_yuer);
        tvTotal = findViewById(R.id.tv_total);
        tvCoast = findViewById(R.id.tv_coast);
        tvBaozheng = findViewById(R.id.tv_baozheng);
        mTabLayout = findViewById(R.id.mTabLayout);
        mViewPager = findViewById(R.id.mViewPager);
        btTixian = findViewById(R.id.bt_tixian);
        btChognzhi = findViewById(R.id.bt_chognzhi);
        btChognzhi.setOnClickListener(this);
        btTixian.setOnClickListener(this);
        // Tab order matters: index 0, built with "2", sits under the income-records title, and
        // index 1, built with "1", under the expense-records title.
        fragments.add(new AccountFragment("2"));
        fragments.add(new AccountFragment("1"));
        titles.add("收入记录");
        titles.add("支出记录");
        mViewPager.setAdapter(new TabFragmentPagerAdapter(getFragmentManager(), fragments, titles));
        mTabLayout.setupWithViewPager(mViewPager);
        // toolbar is not declared here, so this assigns the field inherited from BaseActivity,
        // after super.onCreate has already run.
        toolbar = findViewById(R.id.toolbar);
    }


    @Override
    protected void onResume() {
        super.onResume();
        MyFactory.getMoney(this, new Callback<MyMoneyEntity>() {
            @Override
            public void onSuccess(MyMoneyEntity result) {
                moneyLoaded=true;
                myMoneyEntity = result;
                // Each label is a caption followed by the value on a second line; for example, a
                // balance of 12.5 shows the caption, a line break, then 12.5.
                tvYuer.setText("余额" + "\n" + result.getMoney());
                tvTotal.setText("总收入" + "\n" + result.getDown_payment());
                tvCoast.setText("总支出" + "\n" + result.getIncome());
                tvBaozheng.setText("保证金" + "\n" + result.getPay());
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt_tixian:
                if(moneyLoaded){
                    // Prepending the empty string turns the balance into a String extra under
                    // "money", whatever its numeric type.
                    startActivity(new Intent(this, ApplyActivity.class).putExtra("money", "" + myMoneyEntity.getMoney()));
                }
                break;
            case R.id.bt_chognzhi:
                DialogShowUtils.showTiXianDialog(this, getString(R.string.bond_info), new DialogShowUtils.OnResult() {
                    @Override
                    public void onSure(String tag) {
                        startActivity(new Intent(MyMoneyActivity.this, AddBondActivity.class));
                    }
                });
                break;
        }
    }
}
