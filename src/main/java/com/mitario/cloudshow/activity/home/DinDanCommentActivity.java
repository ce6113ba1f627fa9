/*
 * Lets the user write a comment on an order and pick one of three ratings before sending it.
 * initView wires the toolbar's right button to this activity's onClick and makes the three
 * checkboxes act as a single choice, each click storing "1", "2" or "3" in type. Pressing the
 * button sends the text, the order id from the "indentid" extra and the current type through
 * OrderFactory.getDinDanComment, and the screen closes on success.
 */
package com.mitario.cloudshow.activity.home;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvatra.framework.utils.XToastUtil;
import com.vanniktech.emoji.EmojiEditText;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.fractory.OrderFactory;

public class DinDanCommentActivity extends BaseActivity {

    protected AppBarLayout appBar;
    protected TextView btnRight;
    protected EmojiEditText etContext;//评论内容
    protected CheckBox hp;
    protected CheckBox zp;
    protected CheckBox zo;

    protected LinearLayout pl;

    /**
     * Rating code sent with the comment. It starts at "1" to agree with hp being checked in
     * initView, and only the three checkbox listeners change it.
     */
    private String type = "1";
    /**
     * Order id read once from the launching intent in onCreate and passed on unchanged, so a
     * missing extra is sent as null.
     */
    private String indentid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setContentView(R.layout.actitvity_din_dan_comment);
        super.onCreate(savedInstanceState);
        indentid = getIntent().getStringExtra("indentid");
        initView();
    }

    private void initView() {
        btnRight = findViewById(R.id.btn_right);
        btnRight.setTextSize(17f);
        btnRight.setTextColor(getResources().getColor(R.color.white));
        btnRight.setText("评论");
        // The tap reaches onClick below, which matches on R.id.btn_right.
        btnRight.setOnClickListener(this);

        etContext = findViewById(R.id.et_din_dan_context);
        toolbar = findViewById(R.id.toolbar);
        appBar = findViewById(R.id.appBar);

        hp = findViewById(R.id.hp);
        zp = findViewById(R.id.zp);
        zo = findViewById(R.id.zo);
        pl = findViewById(R.id.pl);
        // pl is made visible here in code, whatever the layout sets.
        pl.setVisibility(View.VISIBLE);
        hp = findViewById(R.id.hp);
        zp = findViewById(R.id.zp);
        zo = findViewById(R.id.zo);

        // Checked at start so the screen agrees with the default type of "1".
        hp.setChecked(true);

        // A CheckBox toggles itself before its click listener runs, so clicking an already checked
        // box would uncheck it. Each listener sets its own box back to true and clears the other
        // two, so exactly one box stays selected.
        hp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hp.setChecked(true);
                zp.setChecked(false);
                zo.setChecked(false);
                type = "1";
            }
        });

        zp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hp.setChecked(false);
                zp.setChecked(true);
                zo.setChecked(false);
                type = "2";
            }
        });

        zo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hp.setChecked(false);
                zp.setChecked(false);
                zo.setChecked(true);
                type = "3";
            }
        });


    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_right:
                // TextUtils.isEmpty only tests for null or zero length, so text made only of
                // spaces passes and is sent.
                if (!TextUtils.isEmpty(etContext.getText().toString())) {
                    OrderFactory.getDinDanComment(this, etContext.getText().toString(), indentid, type, new Callback() {
                        @Override
                        public void onSuccess(Object result) {
                            XToastUtil.showToast(DinDanCommentActivity.this, "评价成功");
                            // Only this success path closes the screen, so after a failed request
                            // the typed text is still there.
                            finish();
                        }

                        // Left empty because no loading state is shown, so nothing needs resetting
                        // when the request ends.
                        @Override
                        public void onFinished() {

                        }
                    });

                } else {
                    XToastUtil.showToast(this, "内容不能为空");
                }
                break;
            default:
                break;
        }
    }
}
