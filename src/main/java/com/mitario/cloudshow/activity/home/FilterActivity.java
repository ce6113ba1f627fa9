/*
 * Plain screen that sets the activity_filter layout before the base activity's onCreate runs and
 * holds no logic of its own.
 */
package com.mitario.cloudshow.activity.home;

import android.os.Bundle;

import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;

public class FilterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_filter);
        super.onCreate(savedInstanceState);
    }
}
