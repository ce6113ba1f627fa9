/*
 * Lets the user write a short text post, with an emoji keyboard, and publish it. initView finds
 * the views, wires the publish and emoji buttons to onClick, then builds the emoji popup on the
 * text field. Pressing publish refuses empty text with a toast. Otherwise it sends the text as a
 * type "2" entity through PublishFactory.publishDongTai, and on success it shows a toast and
 * closes the screen.
 */
package com.mitario.cloudshow.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvatra.framework.utils.XToastUtil;
import com.vanniktech.emoji.EmojiEditText;
import com.vanniktech.emoji.EmojiPopup;
import com.vanniktech.emoji.listeners.OnEmojiPopupDismissListener;
import com.vanniktech.emoji.listeners.OnEmojiPopupShownListener;
import com.vanniktech.emoji.listeners.OnSoftKeyboardCloseListener;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.entity.url.PublishDongTaiEntity;
import com.mitario.cloudshow.fractory.PublishFactory;

public class ReleaseDingTaiActivity extends BaseActivity {


    protected EmojiEditText etContext;
    protected TextView btnRight;
    protected ImageView btnBiaoqing;
    private String union_id;
    private EmojiPopup emojiPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is attached before super.onCreate, so the base class already has the inflated
        // view tree when it runs.
        setContentView(R.layout.actitvity_comment);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        btnRight = findViewById(R.id.btn_right);
        btnRight.setTextSize(17);
        btnRight.setTextColor(getResources().getColor(R.color.white));
        btnRight.setText("发表");
        btnRight.setOnClickListener(this);
        etContext = findViewById(R.id.et_context);
        btnBiaoqing = findViewById(R.id.btn_biaoqing);
        btnBiaoqing.setOnClickListener(this);

        // Must run after etContext is assigned, since the popup is built on that field.
        setUpEmojiPopup();
    }


    private void setUpEmojiPopup() {
        // The popup attaches to the activity's content root. Its listeners switch the emoji button
        // icon between a keyboard icon while the popup is shown and an emoji icon once it is
        // hidden, and they close the popup when the soft keyboard closes.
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
                        // This reads the emojiPopup field only when the listener fires, so the
                        // field is already set by then even though the listener is created during
                        // the build.
                        emojiPopup.dismiss();
                    }
                })
                .build(etContext);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_biaoqing://表情
                emojiPopup.toggle();
                break;
            case R.id.btn_right://发表
                // Only an empty string is refused; text made only of spaces passes this check and
                // is published.
                if (!TextUtils.isEmpty(etContext.getText().toString())) {
                    final PublishDongTaiEntity dongTaiEntity = new PublishDongTaiEntity();
                    dongTaiEntity.setContent(etContext.getText().toString());
                    dongTaiEntity.setType("2");
                    PublishFactory.publishDongTai(this, dongTaiEntity, new Callback() {
                        @Override
                        public void onFinished() {
                        }

                        @Override
                        public void onSuccess(Object object) {
                            XToastUtil.showToast(ReleaseDingTaiActivity.this, "发布成功");
                            // The screen closes only here on success, because onFinished does
                            // nothing, so any other outcome leaves the screen open with the typed
                            // text.
                            ReleaseDingTaiActivity.this.finish();
                        }
                    });
                } else {
                    XToastUtil.showToast(this, "内容不能为空");
                }
                break;
        }
    }
}
