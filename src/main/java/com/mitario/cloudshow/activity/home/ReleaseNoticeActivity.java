/*
 * Lets the user write a notice with emoji, optional images from the multi-choice picker and an
 * optional @-mention, and publish it. Two toggles set the visibility and location flags. A contact
 * chosen in SelectContactsActivity comes back through an EventBus event, which appends the name
 * and keeps its kid. Submitting first gathers the picker's parameter asynchronously behind a
 * loading dialog, then sends the content, type "1", both flags, the parameter as path and kid as
 * cite through PublishFactory.publishDongTai. Dismissing the dialog stops the gathering, and a
 * finished publish dismisses the dialog.
 */
package com.mitario.cloudshow.activity.home;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.elvatra.framework.utils.CustomDialogUtil;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.widget.MultipleChoiceView;
import com.elvatra.widget.OnParameterGetCompleted;
import com.vanniktech.emoji.EmojiEditText;
import com.vanniktech.emoji.EmojiPopup;
import com.vanniktech.emoji.listeners.OnEmojiPopupDismissListener;
import com.vanniktech.emoji.listeners.OnEmojiPopupShownListener;
import com.vanniktech.emoji.listeners.OnSoftKeyboardCloseListener;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.entity.EventEntity;
import com.mitario.cloudshow.entity.url.PublishDongTaiEntity;
import com.mitario.cloudshow.fractory.PublishFactory;
import com.mitario.cloudshow.view.sortlistview.SortModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

/**
 * 发布通告
 */

public class ReleaseNoticeActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    protected TextView btnRight;
    protected ImageView btnYuying;
    protected EmojiEditText etContext;
    /**
     * Visibility flag sent as is_visible: "1" while bt_toggle is off and "2" while it is on.
     */
    private String fwType = "1";
    /**
     * Location flag sent as address: "1" while bt_area is off and "2" while it is on, so it holds
     * a flag rather than address text.
     */
    private String wzType = "1";
    /**
     * Holds the kid of the last contact picked; it stays null, and is sent as a null cite, if no
     * contact was chosen.
     */
    private String kid = null;
    protected ToggleButton btToggle;
    protected RelativeLayout btnXsdz;
    protected ToggleButton btArea;
    protected ImageView btnBiaoqing;
    private EmojiPopup emojiPopup;
    private MultipleChoiceView mMultipleChoiceView;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setContentView(R.layout.actitvity_release_notice);
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so contact picks are delivered only while
        // this screen exists.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        mMultipleChoiceView = findViewById(R.id.mMultipleChoiceView_fudt);

        btnRight = findViewById(R.id.btn_right);
        toolbar = findViewById(R.id.toolbar);
        etContext = findViewById(R.id.et_context);
        btnYuying = findViewById(R.id.btn_yuying);
        btnBiaoqing = findViewById(R.id.btn_biaoqing);
        btToggle = findViewById(R.id.bt_toggle);
        btArea = findViewById(R.id.bt_area);
        btnXsdz = findViewById(R.id.btn_xsdz);
        btnRight.setTextSize(17);
        btnRight.setTextColor(getResources().getColor(R.color.white));
        btnRight.setText("发表");
        btnRight.setOnClickListener(this);
        btToggle.setOnCheckedChangeListener(this);
        btArea.setOnCheckedChangeListener(this);
        setUpEmojiPopup();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventEntity eventEntity) {
        switch (eventEntity.getType()) {
            case EventEntity.SELECT_CONTACTS://选中的联系人
                SortModel sortModel = (SortModel) eventEntity.getMsg();
                // Each pick overwrites kid, so when the text holds several @names only the latest
                // contact is cited.
                kid = sortModel.getKid();
                String text = etContext.getText().toString();
                String name = sortModel.getName();
                // For example, text "hi" and name "X" become "hi@X"; no space is added before the
                // @.
                text = text + "@" + name;
                etContext.setText(text);
                etContext.requestFocus();
                // Moves the cursor to the end so typing continues after the inserted name.
                etContext.setSelection(text.length());
                break;
        }
    }


    private void setUpEmojiPopup() {
        emojiPopup = EmojiPopup.Builder.fromRootView(getWindow().getDecorView().findViewById(android.R.id.content))
                .setOnEmojiPopupShownListener(new OnEmojiPopupShownListener() {
                    @Override
                    public void onEmojiPopupShown() {
                        btnBiaoqing.setImageResource(R.drawable.ic_jian_pan);
                    }
                })
                .setOnEmojiPopupDismissListener(new OnEmojiPopupDismissListener() {
                    @Override
                    public void onEmojiPopupDismiss() {
                        btnBiaoqing.setImageResource(R.drawable.ic_emojie);
                    }
                })
                .setOnSoftKeyboardCloseListener(new OnSoftKeyboardCloseListener() {
                    @Override
                    public void onKeyboardClose() {
                        emojiPopup.dismiss();
                    }
                })
                .build(etContext);
    }

    private void submit() {
        if (TextUtils.isEmpty(etContext.getText().toString())) {
            XToastUtil.showToast(this, "内容不能为空");
        } else {
            dialog = CustomDialogUtil.showLoadDialog(this, "正在提交");
            // Dismissing the dialog, whether by the user or by onFinished, cancels any parameter
            // gathering still in progress.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mMultipleChoiceView.stopGetSubmitParameter();
                }
            });
            dialog.show();
            // The content is read again inside this callback, so the posted text is what the field
            // holds when gathering completes, not when submit was pressed.
            mMultipleChoiceView.getSubmitParameter(new OnParameterGetCompleted() {
                @Override
                public void onParameterGetCompleted(String parameter) {
                    LogUtil.d("图片地址:" + parameter);
                    PublishDongTaiEntity dongTaiEntity = new PublishDongTaiEntity();
                    dongTaiEntity.setContent(etContext.getText().toString());
                    dongTaiEntity.setType("1");
                    dongTaiEntity.setIs_visible(fwType);
                    dongTaiEntity.setAddress(wzType);
                    // The picker's parameter, logged as image addresses, is sent unchanged as
                    // path.
                    dongTaiEntity.setPath(parameter);
                    dongTaiEntity.setCite(kid);
                    PublishFactory.publishDongTai(ReleaseNoticeActivity.this, dongTaiEntity, new Callback() {
                        @Override
                        public void onFinished() {
                            // Dismisses the dialog through the field, which the next submit
                            // replaces with a new dialog.
                            ReleaseNoticeActivity.this.dialog.dismiss();
                        }

                        @Override
                        public void onSuccess(Object object) {
                            XToastUtil.showToast(ReleaseNoticeActivity.this, "发布成功");
                            ReleaseNoticeActivity.this.finish();
                        }
                    });
                }
            });
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_biaoqing:
                emojiPopup.toggle();
                break;
            case R.id.btn_yuying:
                // The contact picker returns its choice through the SELECT_CONTACTS event handled
                // by EventBus above.
                startActivity(new Intent(this, SelectContactsActivity.class));
                break;
            case R.id.btn_right:
                submit();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.bt_toggle://开启的可查看，关闭的不可查看
                if (isChecked) {
                    fwType = "2";
                } else {
                    fwType = "1";
                }
                break;
            case R.id.bt_area:
                if (isChecked) {
                    // For example, turning bt_area on sets wzType to "2", which submit then sends
                    // as address.
                    wzType = "2";
                } else {
                    wzType = "1";
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
