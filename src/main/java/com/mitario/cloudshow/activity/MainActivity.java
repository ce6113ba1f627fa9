/*
 * Hosts four tab fragments in one frame layout and switches between them by hiding and showing,
 * never replacing them. Clicks on the four tab views go through onClick to onPageSelected, which
 * tracks the visible index in lastPostion and swaps icon and text colour on the old and new tab.
 * The publish button opens ReleaseCircleActivity with no transition. An update check starts on
 * creation. The back key sends the user to the home screen without closing this activity, and
 * onBackPressed asks for a second press within 2 seconds before finishing.
 */
package com.mitario.cloudshow.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvatra.AutoUpdate;
import com.elvatra.UICheckUpdateCallback;
import com.elvatra.framework.utils.StatusBarUtil;
import com.elvatra.framework.utils.XToastUtil;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.fragment.main.DingYueFragment;
import com.mitario.cloudshow.fragment.main.IndexFragment;
import com.mitario.cloudshow.fragment.main.MyFragment;
import com.mitario.cloudshow.fragment.main.TreeFragment;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {
    protected TextView tabSq;
    protected TextView tabXx;
    protected TextView tabWd;
    protected TextView tabZl;
    protected ImageView tabFb;
    /**
     * Index order is 0 IndexFragment, 1 DingYueFragment, 2 TreeFragment, 3 MyFragment, and it must
     * stay aligned with the tabs, drawable and colour arrays.
     */
    ArrayList<Fragment> tabFragment = new ArrayList<>();

    TextView[] tabs;
    /**
     * tabn holds each tab's normal icon and tabh its selected icon, both indexed by tab position.
     */
    Drawable[] tabn, tabh;
    int[] colorN, colorH;

    /**
     * Starts at 0 because fragment 0 is the one left visible when the tabs are first added.
     */
    int lastPostion = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setContentView(R.layout.actitvity_main);
        super.onCreate(savedInstanceState);
        // 状态栏颜色
        StatusBarUtil.setStatusBarColor(this, R.color.colorPrimary);
        initView();
        tabFragment.add(new IndexFragment());
        tabFragment.add(new DingYueFragment());
        tabFragment.add(new TreeFragment());
        tabFragment.add(new MyFragment());

        // All four fragments are added once and later only hidden or shown, so their state
        // survives tab switches. Fragment 0 is added last and left visible. The ones the system
        // gives back to a recreated activity are removed first, so only these four stay.
        FragmentTransaction ftTran = getFragmentManager().beginTransaction();
        // The loop condition checks savedInstanceState on every pass, so nothing is removed on a
        // fresh start.
        for (int i = 0; savedInstanceState != null && i < tabFragment.size(); i++) {
            Fragment restored = getFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                ftTran.remove(restored);
            }
        }
        ftTran.add(R.id.mFrameLayout, tabFragment.get(1), "tab1");
        ftTran.hide(tabFragment.get(1));
        ftTran.add(R.id.mFrameLayout, tabFragment.get(2), "tab2");
        ftTran.hide(tabFragment.get(2));
        ftTran.add(R.id.mFrameLayout, tabFragment.get(3), "tab3");
        ftTran.hide(tabFragment.get(3));
        ftTran.add(R.id.mFrameLayout, tabFragment.get(0), "tab0");

        ftTran.commit();

        // The completion callback is left empty, so nothing here reacts when the check ends.
        AutoUpdate.uiUpdateAction(this, new UICheckUpdateCallback() {
            @Override
            public void onCheckComplete() {

            }
        });

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tab_sq:
                onPageSelected(0);
                break;
            case R.id.tab_xx:
                onPageSelected(1);
                break;
            case R.id.tab_wd:
                onPageSelected(2);
                break;
            case R.id.tab_zl:
                onPageSelected(3);
                break;
            case R.id.tab_fb:
                Intent intent = new Intent(MainActivity.this, ReleaseCircleActivity.class);
                startActivity(intent);
                // 去除动画
                overridePendingTransition(0, 0);
                break;
        }
    }

    private void initView() {
        tabSq = findViewById(R.id.tab_sq);
        tabXx = findViewById(R.id.tab_xx);
        tabWd = findViewById(R.id.tab_wd);
        tabZl = findViewById(R.id.tab_zl);
        tabFb = findViewById(R.id.tab_fb);// 发布按钮

        tabs = new TextView[]{tabSq, tabXx, tabWd, tabZl};
        // Each array holds four entries in the same order as tabs, so index i always refers to the
        // same tab everywhere.
        tabn = new Drawable[]{ContextCompat.getDrawable(this, R.mipmap.shouye_), ContextCompat.getDrawable(this, R.mipmap.dinyue_), ContextCompat.getDrawable(this, R.mipmap.faxian_), ContextCompat.getDrawable(this, R.mipmap.wode_)};
        tabh = new Drawable[]{ContextCompat.getDrawable(this, R.mipmap.shouye_y), ContextCompat.getDrawable(this, R.mipmap.ic_dy), ContextCompat.getDrawable(this, R.mipmap.faxian_y), ContextCompat.getDrawable(this, R.mipmap.wode_y)};
        colorN = new int[]{ContextCompat.getColor(this, R.color.textColor333333), ContextCompat.getColor(this, R.color.textColor333333), ContextCompat.getColor(this, R.color.textColor333333), ContextCompat.getColor(this, R.color.textColor333333)};
        colorH = new int[]{ContextCompat.getColor(this, R.color.colorPrimary), ContextCompat.getColor(this, R.color.colorPrimary), ContextCompat.getColor(this, R.color.colorPrimary), ContextCompat.getColor(this, R.color.colorPrimary)};
    }

    /**
     * Example: going from 0 to 2 hides fragment 0, shows fragment 2, resets tab 0 to tabn[0] and
     * colorN[0], highlights tab 2 with tabh[2] and colorH[2], and sets lastPostion to 2. Selecting
     * the tab already shown does nothing. Positions outside 0..3 throw an index exception.
     */
    public void onPageSelected(int position) {
        if (position == lastPostion) {

        } else {
            FragmentTransaction ftTran = getFragmentManager()
                    .beginTransaction();
            ftTran.hide(tabFragment.get(lastPostion));
            ftTran.show(tabFragment.get(position));
            ftTran.commit();
            if (lastPostion != position) {
                tabs[lastPostion].setCompoundDrawablesWithIntrinsicBounds(null, tabn[lastPostion], null, null);
                tabs[lastPostion].setTextColor(colorN[lastPostion]);
                tabs[position].setCompoundDrawablesWithIntrinsicBounds(null, tabh[position], null, null);
                tabs[position].setTextColor(colorH[position]);
                lastPostion = position;
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean retValue = true;
        switch (keyCode) {
            // Launching the home category sends the app to the background while this activity
            // stays alive; returning true consumes the key.
            case KeyEvent.KEYCODE_BACK:
                Intent i = new Intent(Intent.ACTION_MAIN);
                // 返回时后台运行而不销毁
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // 设置Intent.CATEGORY_HOME，返回键回到桌面
                i.addCategory(Intent.CATEGORY_HOME);
                startActivity(i);
                break;
            default:
                // Every key other than back keeps the base activity's handling and its return
                // value.
                retValue = super.onKeyDown(keyCode, event);
                break;
        }
        return retValue;
    }


    /**
     * True only during the 2-second window after the first back press, and cleared when the
     * delayed handler message arrives.
     */
    private boolean isExit;

    @Override
    public void onBackPressed() {
        // When the fragment back stack has entries, the default handling pops one and the exit
        // prompt is skipped.
        int entackCount = getFragmentManager().getBackStackEntryCount();
        if (entackCount > 0) {
            super.onBackPressed();
        } else {
            if (!isExit) {
                isExit = true;
                XToastUtil.showToast(this, "再按一次就退出了");
                // Example: a press at 0 s sets isExit and shows the toast; a second press before 2
                // s calls finish(), while a press after the message clears isExit starts the
                // prompt over.
                mHandler.sendEmptyMessageDelayed(0, 2000);
            } else {
                finish();
            }
        }
    }

    /**
     * The handler is bound to the looper of the thread that creates the activity, and any message
     * it gets just clears isExit.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

}
