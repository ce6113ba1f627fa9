/*
 * Sets the shared activity_kind_search layout before the base onCreate and binds no data or
 * listeners to it.
 */
package com.mitario.cloudshow.activity.home;

import android.os.Bundle;

import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;

/**
 * 联系
 */
public class ContactActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setContentView(R.layout.activity_kind_search);
        super.onCreate(savedInstanceState);
    }
}
