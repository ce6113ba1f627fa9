/*
 * Shows the version reported by the server and routes taps on the option rows. initView fetches
 * the version once to fill the check row, and tapping that row fetches it again and compares it
 * with the installed BuildConfig.VERSION_NAME. The other rows show a toast, open AboutActivity or
 * AdviceActivity, or call logOut(true).
 */
package com.mitario.cloudshow.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.view.ItemOptionView;
import com.elvatra.framework.x;
import com.mitario.cloudshow.BuildConfig;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.entity.mine.BanBenEntity;
import com.mitario.cloudshow.fractory.MyFactory;

public class SettingActivity extends BaseActivity {

    protected ItemOptionView btCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setContentView(R.layout.actitvity_setting);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        btCheck = findViewById(R.id.bt_check);
        // If this request fails, the row keeps its layout text, because only onSuccess writes the
        // label and onFinished does nothing.
        MyFactory.getBanBen(this, new Callback<BanBenEntity>() {
            @Override
            public void onSuccess(BanBenEntity result) {
                btCheck.setContent("当前版本:" + result.getVersions());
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
            case R.id.bt_check:
                // Each successful response refreshes the version label, then tells whether the
                // server's version is the installed one or a new one.
                MyFactory.getBanBen(this, new Callback<BanBenEntity>() {
                    @Override
                    public void onSuccess(BanBenEntity result) {
                        btCheck.setContent("当前版本:" + result.getVersions());
                        // The comparison is an exact, null-safe string match, so a server value of
                        // 1.2 against an installed 1.2.0 counts as new. Versions are not ordered,
                        // so an older server version also shows the new-version toast.
                        if (TextUtils.equals(result.getVersions(), BuildConfig.VERSION_NAME)) {
                            XToastUtil.showToast(SettingActivity.this, "以是最新版本");
                        } else {
                            XToastUtil.showToast(SettingActivity.this, "发现新版本:" + result.getVersions());
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
                break;
            case R.id.bt_clean://清除缓存
                XToastUtil.showToast(SettingActivity.this, "清除缓存成功");
                break;
            case R.id.bt_about://关于
                startActivity(new Intent(SettingActivity.this, AboutActivity.class));
                break;
            case R.id.bt_advice://意见反馈
                startActivity(new Intent(SettingActivity.this, AdviceActivity.class));
                break;
            case R.id.set_ting_tc://退出登录
                x.user().logOut(true);
                break;
        }
    }


}
