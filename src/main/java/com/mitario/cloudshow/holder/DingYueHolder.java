/*
 * Binds one subscribed-feed post to a row and handles taps on its avatar, share, like, comment and
 * follow controls. onBindViewHolder copies the entity into the data binding, sets the badge,
 * counters, like icon, avatar, follow label and image grid from it, and caches the poster's uid
 * for the avatar tap. onClick reads the post back through binding.getDingyue(), so it acts on
 * whichever item was bound most recently. The like and follow handlers call MyFactory
 * asynchronously. Only on success do they flip the flag on that same entity and redraw the
 * affected views, so a later rebind shows the new state.
 */
package com.mitario.cloudshow.holder;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.framework.x;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.home.CommentActivity;
import com.mitario.cloudshow.activity.home.DongTaiInfoActivity;
import com.mitario.cloudshow.activity.user.UserActivity;
import com.mitario.cloudshow.adapter.PostBarImgAdapter;
import com.mitario.cloudshow.adapter.home.ImageZsAdapter;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.databinding.ItemDingYueBinding;
import com.mitario.cloudshow.entity.DingYueEntity;
import com.mitario.cloudshow.entity.mine.BanBenEntity;
import com.mitario.cloudshow.fractory.MyFactory;
import com.mitario.cloudshow.view.sliding.XGridViewForScrollView;
import com.mitario.mob.share.share.ShareAllUtils;

import org.xutils.common.util.LogUtil;

public class DingYueHolder extends XViewHolder<DingYueEntity> {
    /**
     * Instance initializers run after the super constructor returns, so itemView is already
     * inflated from item_ding_yue when these lookups run.
     */
    private Context context = itemView.getContext();
    private ItemDingYueBinding binding = DataBindingUtil.bind(itemView);
    protected ImageView imageView = itemView.findViewById(R.id.imageView);
    protected LinearLayout btnZhuanfa = itemView.findViewById(R.id.btn_zhuanfa);
    protected LinearLayout btnZan = itemView.findViewById(R.id.btn_zan);
    protected LinearLayout btnPinlun = itemView.findViewById(R.id.btn_pinlun);
    protected LinearLayout tv_gz_layout = itemView.findViewById(R.id.tv_gz_layout);
    private SimpleDraweeView img_uimg = itemView.findViewById(R.id.img_uimg);
    private PostBarImgAdapter postBarImgAdapter;
    private XGridViewForScrollView gridView_img;
    private ImageZsAdapter imageZsAdapter;
    /**
     * Poster uid as text. It is overwritten on every bind because recycled holders show different
     * posts, and the avatar tap reads it.
     */
    private String uid;

    public DingYueHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.item_ding_yue, adapter);
        // The holder itself listens to all five controls, and onClick tells them apart by view id.
        img_uimg.setOnClickListener(this);
        btnZhuanfa.setOnClickListener(this);
        btnZan.setOnClickListener(this);
        btnPinlun.setOnClickListener(this);
        tv_gz_layout.setOnClickListener(this);
    }

    @Override
    public void onBindViewHolder(DingYueEntity itemData) {
        super.onBindViewHolder(itemData);
        binding.setDingyue(itemData);
        uid = itemData.getUid() + "";
        LogUtil.e("动态发布人 = " + itemData.getUid());
        //判断是否是真实用户
        if (TextUtils.equals(itemData.getStatus(), "0")) {
            binding.ivRenzheng.setVisibility(View.GONE);
            binding.ivRenzhengX.setVisibility(View.GONE);
        } else {
            binding.ivRenzheng.setVisibility(View.VISIBLE);
            binding.ivRenzhengX.setVisibility(View.VISIBLE);
        }
        // Counts are ints turned into text by appending an empty string, because setText with a
        // bare int would treat it as a string resource id.
        binding.btnPinlunText.setText(itemData.getComment_num() + "");
        binding.btnZanText.setText(itemData.getPraise_num() + "");
        LogUtil.e("点赞  = " + itemData.getIs_friend() + "  关注  " + itemData.getIs_like());

        // An is_like of 0 means not yet liked and shows the plain icon; any other value shows the
        // highlighted icon.
        if (binding.getDingyue().getIs_like() == 0) {
            binding.imageView.setImageResource(R.drawable.ic_zan);
        } else {
            binding.imageView.setImageResource(R.drawable.ic_zan_h);
        }
        // The stored head-portrait path is appended to a fixed host prefix as it stands; unlike
        // FansHolder, no leading slash is added here.
        binding.imgUimg.setImageURI("http://www.media-host.example" + (itemData.getHead_portrait()));
        //判断是否关注
        if (itemData.getIs_friend() == 0) {
            binding.ivGz.setImageResource(R.mipmap.jia_);
            binding.tvGz.setText("加关注");
            binding.tvGz.setTextColor(context.getResources().getColor(R.color.colorCommonOrange));
        } else {
            binding.ivGz.setImageResource(R.mipmap.dyue_);
            binding.tvGz.setText("已关注");
            binding.tvGz.setTextColor(context.getResources().getColor(R.color.textColorb2b2b2));
        }
        //多图
        if (!TextUtils.isEmpty(itemData.getPath())) {
            String pathAr[] = itemData.getPath().split(",");
            if (pathAr != null && pathAr.length > 0) {
                postBarImgAdapter = new PostBarImgAdapter(context, pathAr);
                binding.gridViewImg.setAdapter(postBarImgAdapter);
                binding.gridViewImg.setVisibility(View.VISIBLE);
            } else {
                binding.gridViewImg.setVisibility(View.GONE);
            }
        } else {
            binding.gridViewImg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Opens the poster's profile using the uid cached at bind time, not the binding.
        if (v.getId() == R.id.img_uimg) {
            mContext.startActivity(new Intent(mContext, UserActivity.class).putExtra("uid", uid));
        } else if (v.getId() == R.id.btn_pinlun) {
            // The comment screen opens only when the post's key_id as text differs from the
            // signed-in user's uid, and key_id is passed as union_id. Otherwise the tap does
            // nothing.
            if (!TextUtils.equals("" + binding.getDingyue().getKey_id(), "" + x.user().getUserInfo().uid)) {
                LogUtil.e("点击了评论 = ");
                context.startActivity(new Intent(context, CommentActivity.class).putExtra("union_id", "" + binding.getDingyue().getKey_id()));
            }
        } else if (v.getId() == R.id.btn_zhuanfa) {
            share(context);
        } else if (v.getId() == R.id.btn_zan) {
            LogUtil.e("点击了点赞 = ");
            // Same key_id-versus-user-uid guard as the comment tap. The like request carries the
            // post key_id and the signed-in uid.
            if (!TextUtils.equals("" + binding.getDingyue().getKey_id(), "" + x.user().getUserInfo().uid)) {
                MyFactory.dianZan(context, "" + binding.getDingyue().getKey_id(), "" + x.user().getUserInfo().uid, new Callback() {
                    @Override
                    public void onSuccess(Object result) {
                        binding.imageView.setImageResource(R.drawable.ic_zan_h);
                        int praiseNum;
                        // Toggles on success. With is_like 0 and praise_num 5, the row becomes
                        // liked with 6. With is_like 1 and praise_num 5, it becomes unliked with
                        // 4. The entity is updated too, so a rebind matches what is shown.
                        if (binding.getDingyue().getIs_like() == 0) {
                            praiseNum = binding.getDingyue().getPraise_num() + 1;
                            binding.getDingyue().setIs_like(1);
                            binding.imageView.setImageResource(R.drawable.ic_zan_h);
                        } else {
                            praiseNum = binding.getDingyue().getPraise_num() - 1;
                            binding.getDingyue().setIs_like(0);
                            binding.imageView.setImageResource(R.drawable.ic_zan);
                        }
                        binding.getDingyue().setPraise_num(praiseNum);
                        binding.btnZanText.setText("" + binding.getDingyue().getPraise_num());
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        } else if (v.getId() == R.id.tv_gz_layout) {
            // Follow taps do nothing when the poster's uid equals the signed-in user's uid, so
            // one's own post cannot be followed from here.
            if (!TextUtils.equals("" + binding.getDingyue().getUid(), "" + x.user().getUserInfo().uid)) {
                LogUtil.e("点击了关注 = " + binding.getDingyue().getIs_like());
                // An is_friend of 0 sends a follow request, and any other value sends an unfollow
                // request. Each success callback redraws the icon and label and writes the new
                // is_friend into the entity.
                if (binding.getDingyue().getIs_friend() == 0) {
                    MyFactory.getGz(context, "" + binding.getDingyue().getUid(), new Callback() {
                        @Override
                        public void onSuccess(Object result) {
                            binding.ivGz.setImageResource(R.mipmap.dyue_);
                            binding.tvGz.setText("已关注");
                            binding.tvGz.setTextColor(context.getResources().getColor(R.color.textColorb2b2b2));
                            binding.getDingyue().setIs_friend(1);

                        }

                        @Override
                        public void onFinished() {

                        }
                    });
                } else {
                    if (!TextUtils.equals("" + binding.getDingyue().getUid(), "" + x.user().getUserInfo().uid)) {
                        MyFactory.getCancelGz(context, "" + binding.getDingyue().getUid(), new Callback() {
                            @Override
                            public void onSuccess(Object result) {
                                binding.ivGz.setImageResource(R.mipmap.jia_);
                                binding.tvGz.setText("关注");
                                binding.tvGz.setTextColor(context.getResources().getColor(R.color.colorCommonOrange));
                                binding.getDingyue().setIs_friend(0);
                            }

                            @Override
                            public void onFinished() {
                            }
                        });
                    }
                }
            }
        } else {
            // Any other view id reaching this method opens the post detail screen, with key_id as
            // the id extra.
            context.startActivity(new Intent(context, DongTaiInfoActivity.class).putExtra("id", "" + binding.getDingyue().getKey_id()));
        }
    }

    /** 转发 of a post: the share content comes from the server's version record, not from the post. */
    static void share(final Context context) {
        // The share sheet opens only from onSuccess, with the version record's title, Android URL
        // and picture. onFinished does nothing here.
        MyFactory.getBanBen(context, new Callback<BanBenEntity>() {
            @Override
            public void onSuccess(BanBenEntity result) {
                ShareAllUtils.showShare(context, result.getTitle(), result.getAndroid_url(), result.getPic(), result.getTitle());
            }

            @Override
            public void onFinished() {

            }
        });
    }
}
