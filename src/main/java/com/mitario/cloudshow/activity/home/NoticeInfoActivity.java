/*
 * Shows one notice, picked by the "id" extra. From it the viewer can open the poster's profile,
 * open the applications screen, or apply. getInfo loads the notice through IndexFactory and fills
 * the data-bound layout. It runs on every onResume and again after a successful apply, so the page
 * refreshes when the user comes back. The loaded entity is kept in the binding and supplies the
 * ids that onClick passes on. The apply button is hidden when the notice's mid equals the
 * signed-in user's uid.
 */
package com.mitario.cloudshow.activity.home;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.elvatra.framework.x;
import com.mitario.cloudshow.ConstHost;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.activity.mine.SeeApplyActivity;
import com.mitario.cloudshow.activity.user.UserActivity;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.databinding.ActivityNoticeInfoBinding;
import com.mitario.cloudshow.entity.home.FwNoticInfoEntity;
import com.mitario.cloudshow.fractory.IndexFactory;

import org.xutils.common.util.LogUtil;

public class NoticeInfoActivity extends BaseActivity {

    private ActivityNoticeInfoBinding binding;

    /**
     * Made visible by getInfo once a notice has loaded. Its starting visibility comes from the
     * layout.
     */
    private LinearLayout sy_tg_layout;
    private String id;
    /**
     * The poster's member id, copied from the loaded notice. It stays null until getInfo first
     * succeeds.
     */
    private String mid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notice_info);
        super.onCreate(savedInstanceState);
        // getExtras() is dereferenced directly, so the launching Intent must carry extras.
        id = getIntent().getExtras().getString("id");

        LogUtil.e("通告id = " + id);
        initView();
    }

    private void initView() {

        sy_tg_layout = findViewById(R.id.sy_tg_layout);
        LogUtil.e("kid " + id);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Every case reads the entity that getInfo stored in the binding, so these taps rely on a
        // notice having been loaded.
        switch (v.getId()) {
            case R.id.iv_head:
                startActivity(new Intent(this, UserActivity.class).putExtra("uid", binding.getNoticInfoentity().getMid()));
                break;
            case R.id.bt_apply:
                // Appending "" turns the key id into a String for the "asid" extra. mid is the
                // copy taken by the last getInfo.
                startActivity(new Intent(this, SeeApplyActivity.class).putExtra("asid", binding.getNoticInfoentity().getKey_id() + "").putExtra("mid", mid));
                break;
            case R.id.notice_wysq:
                IndexFactory.getApplyFor(NoticeInfoActivity.this, binding.getNoticInfoentity().getKey_id() + "", new Callback() {
                    @Override
                    public void onSuccess(Object result) {
                        // Reloads the notice after applying, so the apply count in bt_apply's
                        // title is fetched again.
                        getInfo();
                    }

                    @Override
                    public void onFinished() {

                    }
                });
                break;
        }
    }

    private void getInfo() {

        IndexFactory.getNoticeInfo(NoticeInfoActivity.this, id, "", new Callback<FwNoticInfoEntity>() {

            @Override
            public void onSuccess(FwNoticInfoEntity result) {
                binding.setNoticInfoentity(result);
                mid = result.getMid();
                // The head image path from the result is appended to ConstHost.IMG_BASE_URL to
                // build the image URI.
                binding.ivHead.setImageURI(ConstHost.IMG_BASE_URL + result.getHead_portrait());
                binding.particularsNumber.setText("所需人数: " + result.getNeednum() + "人");
                binding.btApply.setTitle("已有" + result.getApply_num() + "人申请");
                binding.startTime.setText("开始时间：" + result.getStart_time_format());
                binding.endTime.setText("结束时间：" + result.getEnd_time_format());
                binding.chengShi.setText("城市：" + result.getCity());

                // The uid is turned into a String to compare with the notice's mid. A match means
                // the viewer posted this notice, so the apply button is hidden.
                if (TextUtils.equals(result.getMid(), x.user().getUserInfo().uid + "")) {
                    binding.noticeWysq.setVisibility(View.GONE);
                }

                sy_tg_layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinished() {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // getInfo is not called in onCreate. onResume also follows onCreate on the first start, so
        // this call covers the first load as well as every return to the screen.
        getInfo();
    }
}
