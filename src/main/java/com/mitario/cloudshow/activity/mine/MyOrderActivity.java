/*
 * Switches between two order lists: a RadioGroup picks which fragment fills the linearLayout
 * container. rb_notice selects OrderFragment with "2", and rb_service selects OrderServiceFragment
 * with "1". initView shows OrderFragment("2") at start, matching rb_notice, and each check change
 * swaps the container's content through a fresh FragmentTransaction. The back button finishes the
 * activity.
 */
package com.mitario.cloudshow.activity.mine;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.fragment.OrderFragment;
import com.mitario.cloudshow.fragment.OrderServiceFragment;

public class MyOrderActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    protected ImageView btnBack;
    protected LinearLayout linearLayout;
    protected RadioGroup radioGroup;

    private FragmentTransaction transaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setContentView(R.layout.actitvity_order);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        radioGroup = findViewById(R.id.radioGroup);
        linearLayout = findViewById(R.id.linearLayout);

        radioGroup.setOnCheckedChangeListener(this);

        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        transaction = getFragmentManager().beginTransaction();
        // replace, not add: a recreated activity gets its fragment back, and it doesn't stay beside this one
        transaction.replace(R.id.linearLayout, new OrderFragment("2"));
        transaction.commit();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A committed transaction cannot be reused, so each change starts a new one; for an id
        // matching neither case, an empty transaction is committed and the current fragment stays.
        transaction = getFragmentManager().beginTransaction();
        switch (checkedId) {
            case R.id.rb_notice:
                transaction.replace(R.id.linearLayout, new OrderFragment("2"));
                break;
            case R.id.rb_service:
                transaction.replace(R.id.linearLayout, new OrderServiceFragment("1"));
                break;
        }
        transaction.commit();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }
}
