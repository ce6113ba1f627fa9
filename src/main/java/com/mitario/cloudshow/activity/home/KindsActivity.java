/*
 * Shows the activity_kinds layout and leaves the rest of its setup to BaseActivity, with no
 * behaviour of its own.
 */
package com.mitario.cloudshow.activity.home;

import android.os.Bundle;

import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;

public class KindsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kinds);
        super.onCreate(savedInstanceState);
    }
}
