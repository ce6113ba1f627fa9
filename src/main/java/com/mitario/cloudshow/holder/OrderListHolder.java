/*
 * Renders one order row and maps its status code to a label and a set of visible action buttons,
 * then routes taps on those buttons to payment, contract, review or detail screens or to
 * OrderFactory requests. Each bind stores the order, fills the text fields, looks the child views
 * up again through initView and hides every action with chushihua before the status branches
 * reveal the ones that apply. Which set of branches runs depends on whether the order's uid equals
 * the uid returned through x.user().getUserInfo(). Successful refund, agree-refund and confirm
 * requests post an EventEntity with a new start value on EventBus for subscribers to receive.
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
import android.widget.TextView;

import com.elvatra.framework.utils.CustomDialogUtil;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.framework.x;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.home.DinDanCommentActivity;
import com.mitario.cloudshow.activity.home.PayActivity;
import com.mitario.cloudshow.activity.mine.BianJiContractActivity;
import com.mitario.cloudshow.activity.mine.MyContractActivity;
import com.mitario.cloudshow.activity.mine.OrderInfoActivity;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.databinding.ItemOrderListBinding;
import com.mitario.cloudshow.entity.EventEntity;
import com.mitario.cloudshow.entity.mine.DingDanStartEntity;
import com.mitario.cloudshow.entity.mine.MyOrderEntity;
import com.mitario.cloudshow.fractory.OrderFactory;
import com.mitario.cloudshow.utils.ImageLoadUtils;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

/**
 *  列表布局的Holder
 *
 */
public class OrderListHolder extends XViewHolder<MyOrderEntity> implements View.OnClickListener {
    /**
     * Data binding for item_order_list; many views are reached both through it and through the
     * fields initView fills.
     */
    private ItemOrderListBinding binding;
    private Context context;
    /**
     * Order from the latest bind, read by the sign-contract and confirm-completion handlers; the
     * other handlers read binding.getMyOrder() instead.
     */
    private  MyOrderEntity myOrderEntity;

    public OrderListHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.item_order_list,adapter);
        context = parent.getContext();
        binding = DataBindingUtil.bind(itemView);
    }
    /**
     * Key id of the bound order as text, refreshed each bind and sent as the indentid extra when
     * the review button is tapped.
     */
    private String id;

    @Override
    public void onBindViewHolder(MyOrderEntity itemData) {
        super.onBindViewHolder(itemData);
        binding.setMyOrder(itemData);
        myOrderEntity = itemData;

        // Concatenating with an empty string turns the key id into text, e.g. 57 becomes "57".
        id = ""+itemData.getKey_id();

        ImageLoadUtils.imageLoad(context, binding.ivThumb, itemData.getHead_portrait());
        binding.tvName.setText("订单号： " + itemData.getSn_record());
        binding.tvName.setText(itemData.getNickname());
        // Example: price 300 shows as 300/天; the deposit and final payment lines get a ￥ prefix.
        binding.tvGoodsMoney.setText(itemData.getPrice() + "/天");
        binding.tvDingjin.setText("定金:  ￥" + itemData.getDown_payment());
        binding.tvWeikuan.setText("尾款:  ￥" + itemData.getFinal_payment());
        // initView must run before chushihua, which uses the fields it fills; it runs on each
        // bind, so the same views are looked up again and their listeners set again.
        initView(itemView);
        // Every action starts hidden so a recycled row drops buttons shown for its previous order;
        // the branches below then reveal only what the status allows.
        chushihua();
        // 自己的订单
        if (TextUtils.equals(myOrderEntity.getUid(), "" + x.user().getUserInfo().uid)) {
            // 1:待付定金，2：待签合同，3：退款中；4：关闭交易;5待付尾款;6待确认;7 待付评价；8:交易完成
            if (TextUtils.equals(itemData.getStatus(), "1")) {// 没付款
                // TextUtils.equals accepts null, so a null or unknown status matches no branch and
                // every action stays hidden.
                binding.tvOrderState.setText("待付定金");
            } else if (TextUtils.equals(itemData.getStatus(), "2")) {//支付定金后
                binding.tvOrderState.setText("待签合同");
                // Example: own order with status "2" shows the label 待签合同 plus the sign-contract
                // button and its container, and nothing else.
                tvQuQianYue.setVisibility(View.VISIBLE);
                // Each branch that reveals a button also reveals zuangTaiLayout, because chushihua
                // hid that container.
                zuangTaiLayout.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(itemData.getStatus(), "3")) {
                binding.tvOrderState.setText("退款中");
                // At status 3 this side gets the agree-refund button; its handler posts start "4"
                // on success.
                tvTongyi.setVisibility(View.VISIBLE);
                zuangTaiLayout.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(itemData.getStatus(), "4")) {
                binding.tvOrderState.setText("关闭交易");
            } else if (TextUtils.equals(itemData.getStatus(), "5")) {//支付尾款
                binding.tvOrderState.setText("待付尾款");
            } else if (TextUtils.equals(itemData.getStatus(), "6")) {
                binding.tvOrderState.setText("待确认");
            } else if (TextUtils.equals(itemData.getStatus(), "7")) {
                binding.tvOrderState.setText("待付评价");
                // Status 7 reveals the review button on both sides of the uid check.
                binding.tvPingjia.setVisibility(View.VISIBLE);
                zuangTaiLayout.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(itemData.getStatus(), "8")) {
                binding.tvOrderState.setText("交易完成");
            }
        // 自己的商品订单
        } else {
            // Here the order's uid differs from the user's. Example: status "2" now shows
            // edit-contract and refund instead of sign-contract.
            if (TextUtils.equals(itemData.getStatus(), "1")) {
                binding.tvOrderState.setText("待付定金");
                tvZfDj.setVisibility(View.VISIBLE);
                zuangTaiLayout.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(itemData.getStatus(), "2")) {
                binding.tvOrderState.setText("待签合同");
                tvBianjiHetong.setVisibility(View.VISIBLE);
                tvTuikauan.setVisibility(View.VISIBLE);
                zuangTaiLayout.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(itemData.getStatus(), "3")) {
                binding.tvOrderState.setText("退款中");
            } else if (TextUtils.equals(itemData.getStatus(), "4")) {
                binding.tvOrderState.setText("关闭交易");
                // Status 4 shows the cancel-order button only on this side.
                binding.tvQuxiaodingdan.setVisibility(View.VISIBLE);
                zuangTaiLayout.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(itemData.getStatus(), "5")) {
                binding.tvOrderState.setText("待付尾款");
                // Status 5 offers final payment and refund together.
                binding.tvZfWk.setVisibility(View.VISIBLE);
                binding.tvTuikauan.setVisibility(View.VISIBLE);
                zuangTaiLayout.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(itemData.getStatus(), "6")) {
                binding.tvOrderState.setText("待确认");
                // Status 6 shows the confirm-completion button only on this side.
                tvQuerenWancheng.setVisibility(View.VISIBLE);
                zuangTaiLayout.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(itemData.getStatus(), "7")) {
                binding.tvOrderState.setText("待付评价");
                binding.tvPingjia.setVisibility(View.VISIBLE);
                zuangTaiLayout.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(itemData.getStatus(), "8")) {
                binding.tvOrderState.setText("交易完成");

            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Views are told apart by id; any registered view not named below, such as the order
        // number, name, price text, thumbnail or tv_tuikaun, falls to the last else and opens the
        // order detail. super.onClick runs first for every tap.
        if (v.getId() == R.id.tv_zf_dj) {
            // Deposit and final payment open the same PayActivity with only the order id, so
            // nothing in the intent says which payment it is.
            Intent intent = new Intent(context, PayActivity.class);
            intent.putExtra("id", "" + binding.getMyOrder().getKey_id());
            context.startActivity(intent);
        } else if (v.getId() == R.id.tv_zf_wk) {
            Intent intent = new Intent(context, PayActivity.class);
            intent.putExtra("id", "" + binding.getMyOrder().getKey_id());
            context.startActivity(intent);
        } else if (v.getId() == R.id.tv_tuikauan) {
            // On success, posts event code 32 carrying start "3", which matches status 3
            // (退款中) in the list above.
            OrderFactory.getTuiKuan(context, binding.getMyOrder().getKey_id() + "",  new Callback() {
                @Override
                public void onFinished() {

                }

                @Override
                public void onSuccess(Object result) {
                    XToastUtil.showToast(context, "申请成功");

                    // 发送更近页卡状态
                    DingDanStartEntity dingDanStartEntity = new DingDanStartEntity();
                    dingDanStartEntity.setStart("3");
                    EventEntity eventEntity = new EventEntity(EventEntity.SHUA_XIN,dingDanStartEntity);
                    // post is not sticky, so only subscribers registered at this moment receive
                    // the refresh.
                    EventBus.getDefault().post(eventEntity);
                }
            });
        } else if (v.getId() == R.id.tv_fangqi) {
            // 敬请期待
        } else if (v.getId() == R.id.tv_shenqing_kefu) {
            // 敬请期待
        } else if (v.getId() == R.id.tv_pingjia) {

            // Uses the id field from the last bind rather than reading the binding's order.
            Intent intent = new Intent(context, DinDanCommentActivity.class);
            intent.putExtra("indentid", id);
            context.startActivity(intent);

        } else if (v.getId() == R.id.tv_jujue) {
            // 敬请期待
        } else if (v.getId() == R.id.tv_jiesou) {
            // 敬请期待
        // 去签约
        } else if (v.getId() == R.id.tv_qu_qian_yue) {
            // kid carries the key id and quqianyue a fixed "yyy" value for the contract screen.
            context.startActivity(new Intent(context, MyContractActivity.class)
            .putExtra("kid",myOrderEntity.getKey_id()+"")
            .putExtra("quqianyue","yyy"));
        // 同意退款
        } else if (v.getId() == R.id.tv_tongyi) {
            LogUtil.e("点击了同意");
            // On success the posted start "4" matches status 4, 关闭交易, in the status list.
            OrderFactory.getTongYiTuiKuan(context, binding.getMyOrder().getKey_id() + "",  new Callback() {
                @Override
                public void onFinished() {

                }

                @Override
                public void onSuccess(Object result) {
                    XToastUtil.showToast(context, "以同意退款");

                    // 发送更近页卡状态
                    DingDanStartEntity dingDanStartEntity = new DingDanStartEntity();
                    dingDanStartEntity.setStart("4");
                    EventEntity eventEntity = new EventEntity(EventEntity.SHUA_XIN,dingDanStartEntity);
                    EventBus.getDefault().post(eventEntity);
                }
            });
        }else if (v.getId() == R.id.tv_quxiaodingdan) {

            // The loading dialog from CustomDialogUtil goes along with the request; success only
            // shows a toast and posts no refresh event.
            OrderFactory.getQuXiaoDingdan(context, binding.getMyOrder().getKey_id() + "", CustomDialogUtil.showLoadDialog(context, "正在申请..."), new Callback() {
                @Override
                public void onFinished() {

                }
                @Override
                public void onSuccess(Object result) {
                    XToastUtil.showToast(context, "申请成功");
                }
            });
        }else if (v.getId() == R.id.tv_bianji_hetong) {
            Intent intent = new Intent(context,BianJiContractActivity.class);
            intent.putExtra("id",""+binding.getMyOrder().getKey_id());
            context.startActivity(intent);
        }else if (v.getId() == R.id.tv_queren_wancheng) {
            // On success, posts code 32 with start "7", the order's new status.
            OrderFactory.getQueRenWanCheng(context, myOrderEntity.getKey_id()+"", new Callback() {
                @Override
                public void onFinished() {

                }

                @Override
                public void onSuccess(Object result) {
                    XToastUtil.showToast(context,"完成确认");
                    // 发送更近页卡状态
                    DingDanStartEntity dingDanStartEntity = new DingDanStartEntity();
                    dingDanStartEntity.setStart("7");
                    EventEntity eventEntity = new EventEntity(EventEntity.SHUA_XIN,dingDanStartEntity);
                    EventBus.getDefault().post(eventEntity);
                }
            });

        }else {
            // Besides the id, the order's uid goes along, so the detail screen gets both values as
            // strings.
            Intent intent = new Intent(context, OrderInfoActivity.class);
            intent.putExtra("id", "" + binding.getMyOrder().getKey_id());
            intent.putExtra("uid", "" + binding.getMyOrder().getUid());
            context.startActivity(intent);
        }
    }

    /**
     * Child views filled by initView; several are also reached through binding, and the bind code
     * and chushihua use both forms.
     */
    protected TextView tvOrderNum;
    protected TextView tvOrderState;
    protected ImageView ivThumb;
    protected TextView tvName;

    protected TextView tvGoodsMoney;
    protected TextView tvDingjin;
    protected TextView tvWeikuan;
    protected TextView tvTuikaun;
    protected TextView tvZfDj;
    protected TextView tvZfWk;
    protected TextView tvTuikauan;
    protected TextView tvFangqi;
    protected TextView tvShenqingKefu;
    protected TextView tvPingjia;
    protected TextView tvJujue;
    protected TextView tvJiesou;
    protected TextView tvTongyi;
    protected TextView tvQuxiaodingdan;
    protected TextView tvBianjiHetong;
    protected TextView tvQuQianYue;
    protected LinearLayout zuangTaiLayout;
    protected TextView tvQuerenWancheng;

    protected View rootView;

    /**
     * Looks up each child by id in the row view and makes this holder its click listener, so every
     * tap on those views reaches onClick.
     */
    private void initView(View rootView) {
        tvOrderNum = rootView.findViewById(R.id.tv_orderNum);
        tvOrderState = rootView.findViewById(R.id.tv_orderState);
        ivThumb = rootView.findViewById(R.id.iv_thumb);
        tvName = rootView.findViewById(R.id.tv_Name);
        tvGoodsMoney = rootView.findViewById(R.id.tv_goodsMoney);
        tvDingjin = rootView.findViewById(R.id.tv_dingjin);
        tvWeikuan = rootView.findViewById(R.id.tv_weikuan);
        tvTuikaun = rootView.findViewById(R.id.tv_tuikaun);
        tvZfDj = rootView.findViewById(R.id.tv_zf_dj);
        tvZfWk = rootView.findViewById(R.id.tv_zf_wk);
        tvTuikauan = rootView.findViewById(R.id.tv_tuikauan);
        tvFangqi = rootView.findViewById(R.id.tv_fangqi);
        tvShenqingKefu = rootView.findViewById(R.id.tv_shenqing_kefu);
        tvPingjia = rootView.findViewById(R.id.tv_pingjia);
        tvJujue = rootView.findViewById(R.id.tv_jujue);
        tvJiesou = rootView.findViewById(R.id.tv_jiesou);
        tvTongyi = rootView.findViewById(R.id.tv_tongyi);
        tvQuxiaodingdan = rootView.findViewById(R.id.tv_quxiaodingdan);
        tvBianjiHetong = rootView.findViewById(R.id.tv_bianji_hetong);
        tvQuQianYue = rootView.findViewById(R.id.tv_qu_qian_yue);
        zuangTaiLayout = rootView.findViewById(R.id.zuang_tai_layout);
        tvQuerenWancheng = rootView.findViewById(R.id.tv_queren_wancheng);

        tvOrderNum.setOnClickListener(this);
        tvOrderState.setOnClickListener(this);
        ivThumb.setOnClickListener(this);
        tvName.setOnClickListener(this);
        tvGoodsMoney.setOnClickListener(this);
        tvDingjin.setOnClickListener(this);
        tvWeikuan.setOnClickListener(this);
        tvTuikaun.setOnClickListener(this);
        tvZfDj.setOnClickListener(this);
        tvZfWk.setOnClickListener(this);
        tvTuikauan.setOnClickListener(this);
        tvFangqi.setOnClickListener(this);
        tvShenqingKefu.setOnClickListener(this);
        tvPingjia.setOnClickListener(this);
        tvJujue.setOnClickListener(this);
        tvJiesou.setOnClickListener(this);
        tvTongyi.setOnClickListener(this);
        tvQuxiaodingdan.setOnClickListener(this);
        tvBianjiHetong.setOnClickListener(this);
        tvQuQianYue.setOnClickListener(this);
        tvQuerenWancheng.setOnClickListener(this);
    }

    /**
     * Hides each action button and then their container; a status branch must run after this to
     * show anything.
     */
    private void chushihua() {
        tvQuQianYue.setVisibility(View.GONE);
        tvTongyi.setVisibility(View.GONE);
        binding.tvPingjia.setVisibility(View.GONE);
        tvZfDj.setVisibility(View.GONE);
        tvBianjiHetong.setVisibility(View.GONE);
        tvTuikauan.setVisibility(View.GONE);
        binding.tvFangqi.setVisibility(View.GONE);
        binding.tvQuxiaodingdan.setVisibility(View.GONE);
        binding.tvZfWk.setVisibility(View.GONE);
        tvQuerenWancheng.setVisibility(View.GONE);
        // 总布局隐藏
        zuangTaiLayout.setVisibility(View.GONE);
    }

}
