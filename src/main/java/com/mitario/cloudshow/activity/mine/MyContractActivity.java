/*
 * Shows a contract's time, price, description and HTML body, and lets the user agree to it or
 * reject it. The data comes from a sticky ContractEntity on EventBus; if there is none, the "kid"
 * intent extra is used to fetch a HeTongEntity with OrderFactory.getHuoQuHetong. Both paths set
 * htId, which the two buttons send to OrderFactory.getQianYue with "1" or "2". The sticky event is
 * removed in onDestroy so a later launch does not pick it up again.
 */
package com.mitario.cloudshow.activity.mine;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.x;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.entity.mine.ContractEntity;
import com.mitario.cloudshow.entity.mine.HeTongEntity;
import com.mitario.cloudshow.fractory.OrderFactory;
import com.mitario.cloudshow.utils.photo.DatePickerUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 合同详情
 */

public class MyContractActivity extends BaseActivity {
    private ContractEntity contractEntity;
    protected TextView htTime;
    protected TextView heMoney;
    protected TextView htNr;
    protected TextView htContent;
    protected Button screenConfirm;
    protected TextView title;
    protected TextView btnRight;
    protected AppBarLayout appBar;
    protected Button screenJuJue;
    protected LinearLayout qianYue;
    private String htId;
    private String kid;
    private String qqy;
    protected LinearLayout htxqLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_contract);
        super.onCreate(savedInstanceState);
        // Only whether this extra is empty matters. Any non-empty value later forces the qian_yue
        // row to be visible.
        qqy = getIntent().getStringExtra("quqianyue");
        contractEntity = EventBus.getDefault().getStickyEvent(ContractEntity.class);
        // Without a sticky event, an empty entity stands in so the later getUid check has an
        // object to call. kid is read only here, so a null kid in initView means the sticky path
        // was taken or no extra was given.
        if (contractEntity == null) {
            contractEntity = new ContractEntity();
            kid = getIntent().getStringExtra("kid");
        }
        initView();
    }

    private void initView() {
        htTime = findViewById(R.id.ht_time);
        heMoney = findViewById(R.id.he_money);
        htNr = findViewById(R.id.ht_nr);
        htContent = findViewById(R.id.ht_content);
        screenConfirm = findViewById(R.id.screen_confirm);
        title = findViewById(R.id.title);
        btnRight = findViewById(R.id.btn_right);
        toolbar = findViewById(R.id.toolbar);
        appBar = findViewById(R.id.appBar);
        screenJuJue = findViewById(R.id.screen_ju_jue);
        qianYue = findViewById(R.id.qian_yue);
        // When kid is null, the screen is filled from contractEntity. If there was no sticky event
        // and no kid extra either, the values shown are those of the empty entity.
        if (kid == null) {
            htId = contractEntity.getKey_id() + "";
            htTime.setText("时间：" + contractEntity.getAdd_time_format());
            heMoney.setText("价格：" + contractEntity.getPrice());
            htNr.setText("内容说明：" + contractEntity.getTitle());
            Spanned spanned = Html.fromHtml(contractEntity.getContent());
            htContent.setText(spanned);
            // A pact_status of "3" or "4" hides the button row. Any other status, including null,
            // shows it.
            if (TextUtils.equals(contractEntity.getPact_status(), "3") || TextUtils.equals(contractEntity.getPact_status(), "4")) {
                qianYue.setVisibility(View.GONE);
            } else {
                qianYue.setVisibility(View.VISIBLE);
            }
        } else {
            // This runs asynchronously. The text views and htId are filled only in onSuccess.
            OrderFactory.getHuoQuHetong(this, kid, new Callback<HeTongEntity>() {
                @Override
                public void onSuccess(HeTongEntity result) {
                    kid = result.getKey_id() + "";
                    // add_time is widened to long before multiplying by 1000, so seconds become
                    // milliseconds without int overflow: 1500000000 becomes 1500000000000.
                    htTime.setText("时间：" + DatePickerUtils.getStringSj(((long) result.getAdd_time()) * 1000));
                    heMoney.setText("价格：" + result.getPrice());
                    htNr.setText("内容说明：" + result.getTitle());
                    Spanned spanned = Html.fromHtml(result.getContent());
                    htContent.setText(spanned);
                    htId = result.getKey_id() + "";
                    htxqLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFinished() {

                }
            });
        }
        // These checks run after the status rule and can only show the row, never hide it. A uid
        // that differs from the signed-in user's uid makes it visible. An empty uid skips the
        // check.
        if (!TextUtils.isEmpty(contractEntity.getUid())) {
            if (!TextUtils.equals(contractEntity.getUid(), x.user().getUserInfo().uid + "")) {
                qianYue.setVisibility(View.VISIBLE);
            }
        }
        if (!TextUtils.isEmpty(qqy)) {
            qianYue.setVisibility(View.VISIBLE);
        }
        htxqLayout = findViewById(R.id.htxq_layout);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.screen_confirm:
                // "1" sends agreement and screen_ju_jue sends "2" for the same htId. Each success
                // shows a toast and closes the screen.
                OrderFactory.getQianYue(this, htId, "1", new Callback() {
                    @Override
                    public void onSuccess(Object result) {
                        XToastUtil.showToast(MyContractActivity.this, "已同意");
                        finish();
                    }

                    @Override
                    public void onFinished() {

                    }
                });
                break;
            case R.id.screen_ju_jue:
                OrderFactory.getQianYue(this, htId, "2", new Callback() {
                    @Override
                    public void onSuccess(Object result) {
                        XToastUtil.showToast(MyContractActivity.this, "已拒绝");
                        finish();
                    }

                    @Override
                    public void onFinished() {

                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the sticky ContractEntity here means the next launch without a fresh post falls
        // back to the kid extra.
        EventBus.getDefault().removeStickyEvent(ContractEntity.class);
    }
}
