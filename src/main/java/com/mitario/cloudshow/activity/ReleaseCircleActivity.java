/*
 * Shows a publish menu over a transparent status bar, rotating the publish button from -135 to 0
 * degrees over 200 ms when it opens. Tapping the button rotates it back and closes the screen once
 * that animation has run. Three entries each start a publishing screen and close this one. The
 * photo entry opens the camera through CramUtils, and the picture returns in onActivityResult.
 * There the image path goes to MyFactory.getFile, the string that call returns goes to
 * PublishFactory.setXc with a comma appended, and the screen closes when that second call
 * finishes.
 */
package com.mitario.cloudshow.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elvatra.framework.utils.StatusBarUtil;
import com.elvatra.framework.utils.XToastUtil;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.activity.home.DtReleaseNoticeActivity;
import com.mitario.cloudshow.activity.home.ReleaseDingTaiActivity;
import com.mitario.cloudshow.activity.home.ReleaseNoticeActivity;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.fractory.MyFactory;
import com.mitario.cloudshow.fractory.PublishFactory;
import com.mitario.cloudshow.utils.photo.CramUtils;

import org.xutils.common.util.LogUtil;

public class ReleaseCircleActivity extends BaseActivity implements View
        .OnClickListener {

    private CramUtils cramUtils;
    /**
     * Created with the activity, so the delayed finish below runs on the same thread as the
     * animation.
     */
    private Handler handler = new Handler();
    protected LinearLayout btnDongtai;// 动态
    protected LinearLayout btnTonggao;// 通告
    protected LinearLayout btnPaizhao;// 拍照
    protected LinearLayout btnNiming;// 匿名
    protected ImageView tabFb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_circle);
        StatusBarUtil.setStatusBarColor(this, android.R.color.transparent);
        cramUtils = new CramUtils(this);
        initView();
        showMenu();
    }

    // 显示菜单
    public void showMenu() {
        ObjectAnimator animator = ObjectAnimator.ofFloat
                (tabFb, "rotation", -135f, 0f);
        animator.setDuration(200);
        animator.start();
    }

    // 隐藏菜单
    public void hideMenu() {
        ObjectAnimator animator = ObjectAnimator.ofFloat
                (tabFb, "rotation", 0f, -135f);
        animator.setDuration(200);
        animator.start();
        // The 200 ms delay equals the animation duration, so the screen closes only after the
        // button has rotated back. overridePendingTransition(0, 0) then removes the exit
        // animation.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
                overridePendingTransition(0, 0);
            }
        },200);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent;
        switch (v.getId()) {
            case R.id.tab_fb:
                hideMenu();
                break;
            case R.id.btn_dongtai:// 动态
                intent = new Intent(this, ReleaseNoticeActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.btn_tonggao:// 通告
                intent = new Intent(this, DtReleaseNoticeActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.btn_paizhao:// 拍照
                // This entry does not finish the screen, because the captured image has to come
                // back to onActivityResult here.
                cramUtils.camera();
                break;
            case R.id.btn_niming:// 匿名
                startActivity(new Intent(this, ReleaseDingTaiActivity.class));
                finish();
                break;
        }
    }


    private void initView() {
        tabFb = findViewById(R.id.tab_fb);// 发布按钮

        btnDongtai = findViewById(R.id.btn_dongtai);
        btnDongtai.setOnClickListener(this);
        btnTonggao = findViewById(R.id.btn_tonggao);
        btnTonggao.setOnClickListener(this);
        btnPaizhao = findViewById(R.id.btn_paizhao);
        btnPaizhao.setOnClickListener(this);
        btnNiming = findViewById(R.id.btn_niming);
        btnNiming.setOnClickListener(this);
    }

    public static Bitmap bitmap;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The upload runs only when onResultImage returns true, and it reads the image path from
        // the same CramUtils instance afterwards.
        if (cramUtils.onResultImage(requestCode, resultCode, data)) {
            LogUtil.e("图片路径 = " + cramUtils.imgPath);
            MyFactory.getFile(this, cramUtils.imgPath, new Callback() {
                @Override
                public void onSuccess(Object o) {
                    // For a returned value v, the string sent is v followed by a comma.
                    PublishFactory.setXc(ReleaseCircleActivity.this,(String) o+",", new Callback() {
                        @Override
                        public void onSuccess(Object o) {
                            XToastUtil.showToast(ReleaseCircleActivity.this,"上传成功");
                        }

                        @Override
                        public void onFinished() {
                        // The screen closes when the upload reports finished; the success toast is
                        // shown only from onSuccess.
                        finish();
                        }
                    });


                }

                @Override
                public void onFinished() {

                }
            });
        }

    }
}
