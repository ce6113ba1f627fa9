/*
 * Base for the app's screens, setting up a toolbar with an up arrow that finishes the screen.
 * Subclasses must set their layout before super.onCreate, otherwise the toolbar lookup here finds
 * nothing.
 */
package com.mitario.cloudshow.activity.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

import com.elvatra.framework.view.Toolbar;
import com.mitario.cloudshow.R;

/**
 * 子类在 super.onCreate 之前设置布局；布局里的 R.id.toolbar 在这里设为 SupportActionBar（带返回箭头）
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = findViewById(R.id.toolbar);
        // Layouts with no toolbar, or with one of another type, leave toolbar null and keep the
        // default action bar.
        if (view instanceof Toolbar) {
            toolbar = (Toolbar) view;
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow only finishes this activity and does not navigate to any parent screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Empty default so subclasses can pass this as their click listener and call super.onClick.
     */
    @Override
    public void onClick(View v) {

    }
}
