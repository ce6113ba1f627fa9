/*
 * Lets the signed-in user view and change five contact values (mobile, email, wx, qq, location),
 * each paired with a checkbox flag. On start it requests the current values with
 * MyFactory.getRelationArtist for the user's uid and fills the edit texts when the reply arrives.
 * Each checkbox change writes "1" or "0" into that field's flag string. Clicking btn_que_ding
 * sends every non-empty field as "value,flag" in a Contact through MyFactory.setContact. The flag
 * strings are the state shared by onCheckedChanged and onClick, so the flag sent for a field is
 * whatever its checkbox last reported.
 */
package com.mitario.cloudshow.activity.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.elvatra.framework.x;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.databinding.ActivityEditContactBinding;
import com.mitario.cloudshow.entity.mine.RelationArtistEntity;
import com.mitario.cloudshow.entity.url.Contact;
import com.mitario.cloudshow.fractory.MyFactory;

import org.xutils.common.util.LogUtil;

public class EditContactActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    protected CheckBox cbMobile;
    protected AppBarLayout appBar;
    protected TextView btnRight;
    protected CheckBox cbEmail;
    protected EditText edYouXiang;
    protected CheckBox cbQq;
    protected EditText edQq;
    protected CheckBox cbAdd;
    protected EditText edDiZi;
    protected CheckBox cbWeixin;
    protected EditText edWeiXin;
    protected EditText etMobile;
    protected Button btnQueDing;
    private ActivityEditContactBinding binding;
    /**
     * Each *_text field holds the flag that goes after the comma for its field. They start at "0",
     * so a field whose checkbox has never fired a change is sent ending in ",0".
     */
    protected String etMobile_text = "0";
    protected String edYouXiang_text = "0";
    protected String edWeiXin_text = "0";
    protected String edQq_text = "0";
    protected String edDiZi_text = "0";
    /**
     * These are the only two values onCheckedChanged writes into the flag fields: typeT when a box
     * becomes checked, typeO when it becomes unchecked.
     */
    private final static String typeT = "1";
    private final static String typeO = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding sets the content view before super.onCreate runs. Because of this, the views
        // found in initView and the views held by the binding both come from this same layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_contact);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        btnRight = findViewById(R.id.btn_right);
        toolbar = findViewById(R.id.toolbar);
        appBar = findViewById(R.id.appBar);
        etMobile = findViewById(R.id.et_mobile);
        cbMobile = findViewById(R.id.cb_mobile);
        edYouXiang = findViewById(R.id.ed_you_xiang);
        cbEmail = findViewById(R.id.cb_email);
        edWeiXin = findViewById(R.id.ed_wei_xin);
        cbWeixin = findViewById(R.id.cb_weixin);
        edQq = findViewById(R.id.ed_qq);
        cbQq = findViewById(R.id.cb_qq);
        edDiZi = findViewById(R.id.ed_di_zi);
        cbAdd = findViewById(R.id.cb_add);
        btnQueDing = findViewById(R.id.btn_que_ding);

        // One listener serves all five boxes and tells them apart by view id. It is attached
        // before the request below, so any check change after this point updates a flag.
        cbMobile.setOnCheckedChangeListener(this);
        cbEmail.setOnCheckedChangeListener(this);
        cbWeixin.setOnCheckedChangeListener(this);
        cbQq.setOnCheckedChangeListener(this);
        cbAdd.setOnCheckedChangeListener(this);
        // The uid is turned into a string by concatenating it with "". The request is
        // asynchronous, and the form is filled only in onSuccess.
        MyFactory.getRelationArtist(this, x.user().getUserInfo().uid + "", new Callback<RelationArtistEntity>() {
            @Override
            public void onSuccess(RelationArtistEntity result) {
                binding.setMyRelationArtist(result);
                // Mobile is written only when it is non-empty. It then takes focus with the cursor
                // at the end: a 5-character value gives selection 5. The other four fields are set
                // without this check, so an empty value clears the field.
                if (!TextUtils.isEmpty(result.getMobile())) {
                    binding.etMobile.setText(result.getMobile());
                    binding.etMobile.requestFocus();
                    binding.etMobile.setSelection(result.getMobile().length());

                }
                binding.edYouXiang.setText(result.getEmail());
                binding.edWeiXin.setText(result.getWx());
                binding.edQq.setText(result.getQq());
                binding.edDiZi.setText(result.getLocation());
                LogUtil.e("联系我 获取成功 " + result.getLocation());
            }


            // Nothing runs when the request finishes, whatever its outcome.
            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_que_ding:
                Contact contact = new Contact();

                // An empty field is skipped and its Contact setter is never called. A filled field
                // is joined to its flag, so mobile "12345" with its box checked becomes "12345,1".
                if (!TextUtils.isEmpty(etMobile.getText())) {
                    contact.setMobile(etMobile.getText()+","+etMobile_text);
                }
                if (!TextUtils.isEmpty(edYouXiang.getText())) {
                    contact.setEmail(edYouXiang.getText()+","+edYouXiang_text);
                }
                if (!TextUtils.isEmpty(edWeiXin.getText())) {
                    contact.setWx(edWeiXin.getText()+","+edWeiXin_text);
                }
                if (!TextUtils.isEmpty(edQq.getText())) {
                    contact.setQq(edQq.getText()+","+edQq_text);
                }
                if (!TextUtils.isEmpty(edDiZi.getText())) {
                    contact.setLocation(edDiZi.getText()+","+edDiZi_text);
                }


                // The reply is ignored, and the screen stays open after the request.
                MyFactory.setContact(this, contact, new Callback() {
                    @Override
                    public void onSuccess(Object result) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
                break;
            // btn_right needs no handling beyond what super.onClick does.
            case R.id.btn_right:
                break;
        }
    }

    /**
     * @param buttonView   The compound button view whose state has changed.
     * @param isChecked    The new checked state of buttonView.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each case maps one checkbox id to its own flag field. A button with any other id changes
        // no flag.
        switch (buttonView.getId()) {
            case R.id.cb_mobile:
                if (isChecked) {
                    etMobile_text = typeT;
                } else {
                    etMobile_text = typeO;
                }
                break;
            case R.id.cb_email:
                if (isChecked) {
                    edYouXiang_text = typeT;
                } else {
                    edYouXiang_text = typeO;
                }
                break;
            case R.id.cb_weixin:
                if (isChecked) {
                    edWeiXin_text = typeT;
                } else {
                    edWeiXin_text = typeO;
                }
                break;
            case R.id.cb_qq:
                if (isChecked) {
                    edQq_text = typeT;
                } else {
                    edQq_text = typeO;
                }
                break;
            case R.id.cb_add:
                if (isChecked) {
                    edDiZi_text = typeT;
                } else {
                    edDiZi_text = typeO;
                }
                break;
        }
    }
}
