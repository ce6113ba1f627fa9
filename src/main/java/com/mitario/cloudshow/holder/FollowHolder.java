/*
 * Binds one followed user to a row and handles two taps: the avatar opens that user's profile, and
 * the cancel button sends an unfollow request. onBindViewHolder caches the user's uid for both
 * handlers and normalizes the avatar path the same way FansHolder does. On a successful unfollow
 * the holder does not change its own row; it posts a QX_CG event on the default EventBus so a
 * subscriber can react.
 */
package com.mitario.cloudshow.holder;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.user.UserActivity;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.databinding.ItemFollowBinding;
import com.mitario.cloudshow.entity.EventEntity;
import com.mitario.cloudshow.entity.mine.MyFollowEntity;
import com.mitario.cloudshow.fractory.MyFactory;

import org.greenrobot.eventbus.EventBus;

public class FollowHolder extends XViewHolder<MyFollowEntity> {
    private Context context;
    private ItemFollowBinding binding;
    protected SimpleDraweeView iconImg;
    protected TextView tvName;
    protected ImageView ivIsV;
    protected TextView qxGz;
    /**
     * Uid of the bound user, replaced on each bind so a recycled row acts on its current user.
     */
    private String uid;

    public FollowHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.item_follow, adapter);
        context = parent.getContext();
        binding = DataBindingUtil.bind(itemView);
        // Listeners are attached once here, and rebinding only changes the uid the handlers read.
        initView(itemView);
    }

    @Override
    public void onBindViewHolder(MyFollowEntity itemData) {
        super.onBindViewHolder(itemData);
        binding.setMyFollow(itemData);
        uid = itemData.getUid();
        String url = itemData.getHead_portrait();
        Log.e("AAAAAAAAAA", "图片地址 = " + url);
        // Adds a leading slash when missing, so u/1.png becomes /u/1.png before the host prefix is
        // joined.
        if (!TextUtils.isEmpty(url)) {
            String fir = url.substring(0, 1);
            Log.e("AAAAAAAAAA", "头像地址 ++++++++++++++++++++++++++++ " + fir);
            if (!TextUtils.equals(fir, "/")) {
                url = "/" + url;
            }
        }
        binding.iconImg.setImageURI("http://www.media-host.example" + url);
        //判断是否是真实用户
        if (TextUtils.equals(itemData.getStatus(), "0")) {
            binding.ivIsV.setVisibility(View.GONE);
        } else {
            binding.ivIsV.setVisibility(View.VISIBLE);
        }
    }

    private void initView(View view) {
        iconImg = view.findViewById(R.id.icon_img);
        tvName = view.findViewById(R.id.tv_name);
        ivIsV = view.findViewById(R.id.iv_isV);
        qxGz = view.findViewById(R.id.qx_gz);
        qxGz.setOnClickListener(this);
        iconImg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.qx_gz) {
            // Unfollows the uid cached at bind time. onFinished does nothing, so only success has
            // an effect.
            MyFactory.getCancelGz(context, uid, new Callback() {
                @Override
                public void onSuccess(Object result) {
                    // The event carries an empty payload, and only its QX_CG type tells receivers
                    // that an unfollow succeeded.
                    EventEntity eventEntity = new EventEntity(EventEntity.QX_CG, "");
                    EventBus.getDefault().post(eventEntity);
                }

                @Override
                public void onFinished() {

                }
            });
        }else if (v.getId() ==R.id.icon_img){
            mContext.startActivity(new Intent(mContext,UserActivity.class).putExtra("uid",uid));
        }
    }
}
