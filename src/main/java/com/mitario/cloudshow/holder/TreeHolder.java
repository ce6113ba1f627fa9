/*
 * Shows one feed post (DingYueEntity) with an avatar, an image grid, and comment and like counts,
 * and handles its share, comment and like buttons. Binding fills the layout through data binding
 * and sets the like icon from is_like. Share first fetches version info through MyFactory and then
 * opens the share dialog. A successful like call flips is_like and the count on the bound entity
 * in place. Clicks from any other view post a sticky event and open the post's detail screen.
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
import android.widget.LinearLayout;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.framework.x;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.home.CommentActivity;
import com.mitario.cloudshow.activity.home.DongTaiInfoActivity;
import com.mitario.cloudshow.adapter.PostBarImgAdapter;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.databinding.ItemTreeBinding;
import com.mitario.cloudshow.entity.DingYueEntity;
import com.mitario.cloudshow.entity.EventEntity;
import com.mitario.cloudshow.entity.mine.BanBenEntity;
import com.mitario.cloudshow.fractory.MyFactory;
import com.mitario.cloudshow.view.sliding.XGridViewForScrollView;
import com.mitario.mob.share.share.ShareAllUtils;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

public class TreeHolder extends XViewHolder<DingYueEntity> {
    private ItemTreeBinding binding;
    private Context context;
    /**
     * The three button layouts are looked up by id and use this holder as their click listener,
     * which routes taps to onClick.
     */
    protected LinearLayout btnZhuanfa;
    protected LinearLayout btnPinglun;
    protected LinearLayout btnZan;
    protected XGridViewForScrollView shu_dong_image;


    private PostBarImgAdapter postBarImgAdapter;

    public TreeHolder(ViewGroup parent, RecyclerView.Adapter adapter) {

        super(parent, R.layout.item_tree,adapter);
        context=parent.getContext();
        binding= DataBindingUtil.bind(itemView);
        btnZhuanfa = itemView.findViewById(R.id.btn_zhuanfa);
        btnPinglun = itemView.findViewById(R.id.btn_pinglun);
        btnZan = itemView.findViewById(R.id.btn_zan);
        shu_dong_image = itemView.findViewById(R.id.shu_dong_image);
        btnZhuanfa.setOnClickListener(this);
        btnPinglun.setOnClickListener(this);
        btnZan.setOnClickListener(this);



    }

    @Override
    public void onBindViewHolder(DingYueEntity itemData) {
        super.onBindViewHolder(itemData);
        binding.setDingyue(itemData);


        // The counts are joined with "" so that setText gets a String. setText(int) would treat
        // the number as a string resource id.
        binding.btnPinglunShudong.setText(""+itemData.getComment_num());
        binding.btnZanShudong.setText(""+itemData.getPraise_num());

        LogUtil.e("点赞  = "+binding.getDingyue().getIs_friend()+"  关注  "+itemData.getIs_like());


        // is_like 0 draws the plain thumb icon; any other value draws the highlighted one.
        if (binding.getDingyue().getIs_like()==0){
            binding.zan.setImageResource(R.drawable.ic_zan);
        }else {
            binding.zan.setImageResource(R.drawable.ic_zan_h);
        }






        // A new grid adapter is built on each bind from the comma-separated paths. An empty or
        // null path hides the grid.
        if (!TextUtils.isEmpty(itemData.getPath())){

            String[] path = itemData.getPath().split(",");
            if (path!=null&&path.length>0){

                // mContext is the context held by the superclass. The adapter gets the whole split
                // array, so the grid shows every path.
                postBarImgAdapter=new PostBarImgAdapter(mContext,path);

                binding.shuDongImage.setAdapter(postBarImgAdapter);
                binding.shuDongImage.setVisibility(View.VISIBLE);

            }else {

                binding.shuDongImage.setVisibility(View.GONE);

            }

        }else {

            binding.shuDongImage.setVisibility(View.GONE);

        }






        String head_portrait = itemData.getHead_portrait();




        Log.e("AAAAAAAAAA", "图片地址 = "+head_portrait);
        if (!TextUtils.isEmpty(head_portrait)) {
            // The first character is checked so the host prefix and the path meet with exactly one
            // slash. For example "img/a.png" becomes "/img/a.png", and "/img/a.png" is left as is.
            // An empty or null value skips this step.
            String substring = head_portrait.substring(0, 1);

            Log.e("AAAAAAAAAA", "头像地址 ++++++++++++++++++++++++++++ "+substring);

            if (!TextUtils.equals(substring,"/")){
                head_portrait="/"+head_portrait;

            }

        }
        binding.imgUimg.setImageURI("http://www.media-server.example"+head_portrait);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch(v.getId()){
            case R.id.btn_zhuanfa://设置转发按钮的点击事件

                // The share dialog needs title, download URL and picture from the version entity,
                // so it opens only inside onSuccess, after that request returns.
                MyFactory.getBanBen(mContext, new Callback<BanBenEntity>() {
                    @Override
                    public void onSuccess(BanBenEntity result) {

                        ShareAllUtils.showShare(context, result.getTitle(),result.getAndroid_url(), result.getPic(),"口袋经济下载");
                    }

                    @Override
                    public void onFinished() {

                    }
                });

                break;
            case R.id.btn_pinglun://设置评论按钮的点击事件
                // The comment screen gets the post's key_id as a string under the extra
                // "union_id".
                context.startActivity(new Intent(context,CommentActivity.class).putExtra("union_id",""+binding.getDingyue().getKey_id()));
                break;
            case R.id.btn_zan://设置赞按钮的点击事件


                // The request sends the post key_id and the logged-in user's uid. The toggle below
                // runs only on success, so a failed call leaves the icon and count unchanged.
                MyFactory.dianZan(context, "" + binding.getDingyue().getKey_id(), "" + x.user().getUserInfo().uid, new Callback() {
                    @Override
                    public void onSuccess(Object result) {
                        //点赞 或者 取消
                        int zan;
                        // The entity is changed in place. For example praise_num 5 with is_like 0
                        // becomes 6 with is_like 1, and tapping again gives back 5 and 0.
                        if (binding.getDingyue().getIs_like()==0){

                            zan = binding.getDingyue().getPraise_num() + 1;
                            binding.getDingyue().setIs_like(1);
                            binding.zan.setImageResource(R.drawable.ic_zan_h);

                        } else {

                            zan = binding.getDingyue().getPraise_num() - 1;
                            binding.getDingyue().setIs_like(0);
                            binding.zan.setImageResource(R.drawable.ic_zan);
                        }
                        binding.getDingyue().setPraise_num(zan);

                        binding.getDingyue().setIs_friend(1);
                        binding.btnZanShudong.setText(""+binding.getDingyue().getPraise_num());

                    }

                    @Override
                    public void onFinished() {

                    }
                });






                break;
        }
        // Only a view that is not one of the three buttons reaches the else branch. The event is
        // posted sticky, so a subscriber that registers later, such as the opened screen, still
        // receives it.
        if (v.getId()==R.id.btn_zhuanfa||v.getId()==R.id.btn_pinglun||v.getId()==R.id.btn_zan){

        }else {

            EventEntity eventEntity = new EventEntity(25, 1);
            EventBus.getDefault().postSticky(eventEntity);

            context.startActivity(new Intent(context,DongTaiInfoActivity.class).putExtra("id",""+binding.getDingyue().getKey_id()));
        }



    }
}
