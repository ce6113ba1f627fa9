/*
 * Lets the user write a comment, with text or emoji, on the item named by the union_id extra and
 * then post it. An EmojiPopup is tied to the root content view and the edit field. Its shown and
 * dismissed listeners swap the toggle button's icon between keyboard and emoji, and closing the
 * soft keyboard dismisses it. Posting sends the text through MyFactory.comment and closes the
 * screen on success, while empty text only shows a toast.
 */
package com.mitario.cloudshow.activity.home;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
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
import com.mitario.cloudshow.fractory.MyFactory;

/**
 *  评论
 */
public class CommentActivity extends BaseActivity {

    protected AppBarLayout appBar;
    protected EmojiEditText etContext;
    protected ImageView btnBiaoqing;
    protected TextView btnRight;

    private EmojiPopup emojiPopup;

    private String union_id;//主键id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setContentView(R.layout.actitvity_comment);
        super.onCreate(savedInstanceState);
        // Read through getExtras(), which returns null when the screen is started with no extras,
        // so the starting intent must carry at least one extra.
        union_id = getIntent().getExtras().getString("union_id");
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
        // Must run after etContext and btnBiaoqing are found: build receives the edit field and
        // the listeners change the button's image.
        setUpEmojiPopup();
        toolbar = findViewById(R.id.toolbar);
        appBar = findViewById(R.id.appBar);
    }

    private void setUpEmojiPopup() {
        emojiPopup = EmojiPopup.Builder.fromRootView(getWindow().getDecorView().findViewById(android.R.id.content)).setOnEmojiPopupShownListener(new OnEmojiPopupShownListener() {
            @Override
            public void onEmojiPopupShown() {
                // While the emoji popup is open the button shows a keyboard icon, offering a
                // switch back to typing.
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
                        // When the soft keyboard closes, the emoji popup is closed with it.
                        emojiPopup.dismiss();
                    }
                }).build(etContext);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_biaoqing://表情键盘

                // toggle opens the popup when it is hidden and closes it when it is shown.
                emojiPopup.toggle();
                break;
            case R.id.btn_right://发表

                // Only an empty string is rejected; text made only of spaces, such as "   ", is
                // still sent.
                if (!TextUtils.isEmpty(etContext.getText().toString())) {
                    // The text is read again for the request, and the fourth argument is always an
                    // empty string.
                    MyFactory.comment(this, union_id, etContext.getText().toString(), "", new Callback() {
                        @Override
                        public void onSuccess(Object result) {
                           // The screen closes only on success; otherwise it stays open with the
                           // typed text in place.
                           finish();
                        }

                        @Override
                        public void onFinished() {

                        }
                    });
                }else {
                    XToastUtil.showToast(this, "内容不能为空");
                }

                break;
        }
    }

}
