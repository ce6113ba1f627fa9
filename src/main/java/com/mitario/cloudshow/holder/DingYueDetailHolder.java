/*
 * Shows one post in a subscribed user's feed: avatar, name, time, text, certification marks,
 * comment and like counts, a follow control and an image grid. onBindViewHolder fills the views
 * and stores the entity, uid and type. onClick reads those stored values, so a row has to be bound
 * before its clicks mean anything. A tap is routed by view id to the user page, the comment
 * screen, sharing, a like request or a follow/unfollow request. After a request succeeds, the row
 * and the stored entity are both updated, so rebinding the same entity shows the same state.
 */
package com.mitario.cloudshow.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.framework.x;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.home.CommentActivity;
import com.mitario.cloudshow.activity.user.UserActivity;
import com.mitario.cloudshow.adapter.PostBarImgAdapter;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.entity.home.DongTaiInfoEntity;
import com.mitario.cloudshow.fractory.MyFactory;
import com.mitario.cloudshow.view.sliding.XGridViewForScrollView;

import org.xutils.common.util.LogUtil;

/**
 * 订阅的用户主页  广场里面的item
 */

public class DingYueDetailHolder extends XViewHolder<DongTaiInfoEntity> {

    private Context context;
    protected SimpleDraweeView imgUimg;
    protected TextView tvUname;
    protected ImageView ivRenzheng;
    protected TextView tvAddTime;
    protected ImageView ivGz;
    protected TextView tvGz;
    protected LinearLayout tvGzLayout;
    protected TextView tvContent;
    /**
     * A new adapter is created on each bind that has image paths and replaces the grid's previous
     * one.
     */
    protected PostBarImgAdapter postBarImgAdapter;
    protected XGridViewForScrollView gridViewImg;
    protected TextView btnZhuanfaText;
    protected LinearLayout btnZhuanfa;
    protected TextView btnPinlunText;
    protected LinearLayout btnPinlun;
    protected ImageView imageView;
    protected TextView btnZanText;
    protected LinearLayout btnZan;
    protected TextView tvNum;
    protected View ivRenzhengX;
    protected View rootView;

    public DingYueDetailHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.item_ding_yue_detail, adapter);
        context = parent.getContext();
        // initView must run after super, because it looks views up in the itemView the super
        // constructor inflated.
        initView();
    }

    private DongTaiInfoEntity dongTaiInfoEntity;
    private String uid;
    /**
     * These three are set on every bind and read in onClick, which is why clicks depend on a prior
     * bind.
     */
    private int type;

    @Override
    public void onBindViewHolder(DongTaiInfoEntity itemData) {
        super.onBindViewHolder(itemData);
        dongTaiInfoEntity = itemData;
        // The avatar URL is a fixed host string with head_portrait appended directly. No separator
        // is added, so the path has to begin with "/".
        imgUimg.setImageURI("http://www.sample-host.example" + itemData.getHead_portrait());
        uid = itemData.getUid();
        type = itemData.getType();

        // Type 2 is checked first and always hides the follow control. For other types it is also
        // hidden when the post's uid equals the uid from x.user().getUserInfo(). That uid is
        // turned into a string for the comparison, so 15 matches "15".
        if (itemData.getType() == 2) {
            tvGzLayout.setVisibility(View.GONE);
        } else if (TextUtils.equals(itemData.getUid(), x.user().getUserInfo().uid + "")) {
            tvGzLayout.setVisibility(View.GONE);
        } else {
            tvGzLayout.setVisibility(View.VISIBLE);
        }

        tvUname.setText(itemData.getNickname());

        tvAddTime.setText(itemData.getAdd_time_format());
        tvContent.setText(itemData.getContent());


        // Status "0" means not certified, so both certification marks are hidden; any other
        // status shows them.
        if (TextUtils.equals(itemData.getStatus(), "0")) {  //未认证
            ivRenzheng.setVisibility(View.GONE);
            ivRenzhengX.setVisibility(View.GONE);
        } else {
            ivRenzheng.setVisibility(View.VISIBLE);
            ivRenzhengX.setVisibility(View.VISIBLE);
        }

        btnPinlunText.setText(itemData.getComment_num() + "");
        btnZanText.setText(itemData.getComment_num());
        // Any nonzero is_like counts as liked and shows the highlighted icon.
        if (itemData.getIs_like() != 0) {
            imageView.setImageResource(R.drawable.ic_zan_h);
        } else {
            imageView.setImageResource(R.drawable.ic_zan);
        }
        // This comes after the earlier setText calls on btnZanText, so the praise count is what
        // the row ends up showing.
        btnZanText.setText(itemData.getPraise_num() + "");

        // The avatar stays the head portrait whether or not the post has a path; the post's images
        // go to the grid below.
        if (TextUtils.isEmpty(itemData.getPath())) {
            imgUimg.setImageURI("http://www.sample-host.example" + itemData.getHead_portrait());
        } else {
            imgUimg.setImageURI("http://www.sample-host.example" + itemData.getHead_portrait());
        }


        // is_friend 0 shows the orange "关注" state and anything else shows the grey "已关注" state.
        // These are the same two states the follow click switches between.
        if (itemData.getIs_friend() == 0) {
            ivGz.setImageResource(R.mipmap.jia_);
            tvGz.setText("关注");
            tvGz.setTextColor(context.getResources().getColor(R.color.colorCommonOrange));
        } else {
            ivGz.setImageResource(R.mipmap.dyue_);
            tvGz.setText("已关注");
            tvGz.setTextColor(context.getResources().getColor(R.color.textColorb2b2b2));
        }

        tvNum.setVisibility(View.VISIBLE);
        // The count is wrapped in fixed text, so a comment_num of 3 reads "评论（3）人".
        tvNum.setText("评论（" + itemData.getComment_num() + "）人");

        // path is a comma-separated list, and each entry becomes one grid image; "a.jpg,b.jpg"
        // gives two. A new adapter is built on every bind that has a path; without one the grid
        // is hidden.
        if (!TextUtils.isEmpty(itemData.getPath())) {
            String[] path = itemData.getPath().split(",");
            postBarImgAdapter = new PostBarImgAdapter(context, path);
            gridViewImg.setAdapter(postBarImgAdapter);
            gridViewImg.setVisibility(View.VISIBLE);
        } else {
            gridViewImg.setVisibility(View.GONE);
        }

    }

    /**
     * This finds every child view once per holder. It registers this holder as the click listener
     * on five of them, and onClick tells them apart by view id.
     */
    private void initView() {
        imgUimg = itemView.findViewById(R.id.img_uimg);
        tvUname = itemView.findViewById(R.id.tv_uname);
        ivRenzheng = itemView.findViewById(R.id.iv_renzheng);
        tvAddTime = itemView.findViewById(R.id.tv_add_time);
        ivGz = itemView.findViewById(R.id.iv_gz);
        tvGz = itemView.findViewById(R.id.tv_gz);
        tvContent = itemView.findViewById(R.id.tv_content);
        gridViewImg = itemView.findViewById(R.id.gridView_img);
        btnZhuanfaText = itemView.findViewById(R.id.btn_zhuanfa_text);
        btnZhuanfa = itemView.findViewById(R.id.btn_zhuanfa);
        btnPinlunText = itemView.findViewById(R.id.btn_pinlun_text);
        btnPinlun = itemView.findViewById(R.id.btn_pinlun);
        imageView = itemView.findViewById(R.id.imageView);
        btnZanText = itemView.findViewById(R.id.btn_zan_text);
        btnZan = itemView.findViewById(R.id.btn_zan);
        tvNum = itemView.findViewById(R.id.tv_num);
        ivRenzhengX = itemView.findViewById(R.id.iv_renzheng_x);
        tvGzLayout = itemView.findViewById(R.id.tv_gz_layout);

        btnPinlun.setOnClickListener(this);
        btnZhuanfa.setOnClickListener(this);
        btnZan.setOnClickListener(this);
        tvGzLayout.setOnClickListener(this);
        imgUimg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == R.id.img_uimg) {
            // Type 2 posts do not open a user page, which matches the follow control being hidden
            // for them at bind time.
            if (type != 2) {
                mContext.startActivity(new Intent(mContext, UserActivity.class).putExtra("uid", uid));
            }

        } else if (v.getId() == R.id.btn_pinlun) {
            // This only opens the comment screen when the post's key_id, as a string, differs from
            // the x.user() uid. The key_id is passed on as "union_id".
            if (!TextUtils.equals(dongTaiInfoEntity.getKey_id() + "", x.user().getUserInfo().uid + "")) {
                LogUtil.e("点击了评论 = ");
                context.startActivity(new Intent(context, CommentActivity.class).putExtra("union_id", dongTaiInfoEntity.getKey_id() + ""));
            }

        } else if (v.getId() == R.id.btn_zhuanfa) {
            // Sharing is handed entirely to the static DingYueHolder.share.
            DingYueHolder.share(context);
        } else if (v.getId() == R.id.btn_zan) {
            LogUtil.e("点击了点赞 = ");

            // This uses the same key_id check as commenting before it sends the like request for
            // that key_id together with the x.user() uid.
            if (!TextUtils.equals(dongTaiInfoEntity.getKey_id() + "", x.user().getUserInfo().uid + "")) {

                MyFactory.dianZan(context, dongTaiInfoEntity.getKey_id() + "", x.user().getUserInfo().uid + "", new Callback() {
                    @Override
                    public void onSuccess(Object result) {
                        imageView.setImageResource(R.drawable.ic_zan_h);
                        int praise_num;
                        // The like state is toggled locally once the request succeeds. With
                        // is_like 0 and praise_num 4, the count becomes 5 and is_like becomes 1.
                        // Otherwise 4 becomes 3 and is_like becomes 0. This branch sets the final
                        // icon, replacing the one set just above.
                        if (dongTaiInfoEntity.getIs_like() == 0) {
                            praise_num = dongTaiInfoEntity.getPraise_num() + 1;
                            dongTaiInfoEntity.setIs_like(1);
                            imageView.setImageResource(R.drawable.ic_zan_h);
                        } else {
                            praise_num = dongTaiInfoEntity.getPraise_num() - 1;
                            dongTaiInfoEntity.setIs_like(0);
                            imageView.setImageResource(R.drawable.ic_zan);
                        }

                        // Writing the new count back into the entity keeps it correct if this same
                        // entity is bound again.
                        dongTaiInfoEntity.setPraise_num(praise_num);
                        btnZanText.setText(dongTaiInfoEntity.getPraise_num() + "");
                    }

                    @Override
                    public void onFinished() {

                    }
                });


            }

        } else if (v.getId() == R.id.tv_gz_layout) {
            // This does nothing when the post's uid matches the x.user() uid. Otherwise is_friend
            // picks the request: 0 sends getGz and anything else sends getCancelGz.
            if (!TextUtils.equals(dongTaiInfoEntity.getUid() + "", x.user().getUserInfo().uid + "")) {

                LogUtil.e("点击了关注 = " + dongTaiInfoEntity.getIs_like());

                if (dongTaiInfoEntity.getIs_friend() == 0) {
                    MyFactory.getGz(context, dongTaiInfoEntity.getUid() + "", new Callback() {
                        @Override
                        public void onSuccess(Object result) {
                            ivGz.setImageResource(R.mipmap.dyue_);
                            tvGz.setText("已关注");
                            tvGz.setTextColor(context.getResources().getColor(R.color.textColorb2b2b2));
                            // The UI is switched to "已关注" and is_friend is set to 1, so the next
                            // tap sends the cancel request.
                            dongTaiInfoEntity.setIs_friend(1);
                        }

                        @Override
                        public void onFinished() {

                        }
                    });
                } else if (!TextUtils.equals(dongTaiInfoEntity.getUid() + "", x.user().getUserInfo().uid + "")) {
                    MyFactory.getCancelGz(context, dongTaiInfoEntity.getUid() + "", new Callback() {
                        @Override
                        public void onSuccess(Object result) {
                            ivGz.setImageResource(R.mipmap.jia_);
                            tvGz.setText("关注");
                            tvGz.setTextColor(context.getResources().getColor(R.color.colorCommonOrange));
                            // The UI returns to the orange "关注" state and is_friend is set back to
                            // 0, so the next tap follows again.
                            dongTaiInfoEntity.setIs_friend(0);
                        }

                        @Override
                        public void onFinished() {

                        }
                    });
                }
            }
        }

    }
}
