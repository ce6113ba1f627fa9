/*
 * Edits a contract's content: onCreate reads an id extra, and initView fetches the contract
 * through OrderFactory.getHuoQuHetong, fills in time, price, title and an editable HTML-rendered
 * body, then reveals the layout. The fetch also stores key_id in kid, which the confirm button
 * needs. Saving sends the edited text with kid through OrderFactory.getXiuGaiHeTong and closes on
 * success.
 */
package com.mitario.cloudshow.activity.mine;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvatra.framework.utils.XToastUtil;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.entity.mine.ContractEntity;
import com.mitario.cloudshow.entity.mine.HeTongEntity;
import com.mitario.cloudshow.fractory.OrderFactory;
import com.mitario.cloudshow.utils.photo.DatePickerUtils;

/**
 * 合同编辑
 */

public class BianJiContractActivity extends BaseActivity {
    private TextView htTime;
    private TextView heMoney;
    private EditText htContent;
    private Button bjConfirm;
    protected LinearLayout bianJiLayout;
    private TextView htNr;
    private String id;
    /**
     * Null until the fetch succeeds; while it is empty, confirm does nothing.
     */
    private String kid;
    private ContractEntity contractEntity;
    protected AppBarLayout appBar;
    protected TextView btnRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bian_ji_contract);
        super.onCreate(savedInstanceState);
        // Read before initView, which passes it to the fetch.
        id = getIntent().getStringExtra("id");
        setTitle("编辑合同");
        initView();
    }

    private void initView() {
        htTime = findViewById(R.id.bj_time);
        heMoney = findViewById(R.id.bj_money);
        htNr = findViewById(R.id.bj_nr);
        htContent = findViewById(R.id.bj_content);
        bjConfirm = findViewById(R.id.bj_confirm);
        bianJiLayout = findViewById(R.id.bian_ji_layout);

        OrderFactory.getHuoQuHetong(this, id, new Callback<HeTongEntity>() {
            @Override
            public void onSuccess(HeTongEntity result) {
                // Concatenating with "" turns the key id into a string.
                kid = result.getKey_id() + "";
                // add_time is in seconds; it is cast to long before being multiplied by 1000, so
                // 1500000000 becomes 1500000000000 ms without int overflow.
                long addTimeMillis = ((long) result.getAdd_time()) * 1000;
                String stringSj = DatePickerUtils.getStringSj(addTimeMillis);
                htTime.setText("时间：" + stringSj);
                heMoney.setText("价格：" + result.getPrice());
                htNr.setText("内容说明：" + result.getTitle());
                // The HTML is rendered as styled text in the editor; saving reads the editor's
                // toString(), which holds the text without the HTML tags.
                Spanned spanned = Html.fromHtml(result.getContent());
                htContent.setText(spanned);

                // The layout is revealed only after every field is filled, so a failed load leaves
                // it as the XML declares it.
                bianJiLayout.setVisibility(View.VISIBLE);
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
            case R.id.bj_confirm:
                if (TextUtils.isEmpty(kid)) {
                    return;
                }
                if (!TextUtils.isEmpty(htContent.getText().toString())) {
                    // Only the content and kid are filled in; the three other arguments are sent
                    // as empty strings.
                    OrderFactory.getXiuGaiHeTong(this, htContent.getText().toString(), "", "", "", kid, new Callback() {
                        @Override
                        public void onSuccess(Object result) {
                            XToastUtil.showToast(BianJiContractActivity.this, "保存成功");
                            finish();
                        }

                        @Override
                        public void onFinished() {

                        }
                    });
                } else {
                    XToastUtil.showToast(this, "内容不能为空");
                }
                break;
        }
    }
}
