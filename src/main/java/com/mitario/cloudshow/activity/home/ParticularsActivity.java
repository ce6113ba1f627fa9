/*
 * Shows a performer's detail page for the id and mid extras. It loads profile info, reviews and
 * service content into data-bound and adapter-backed views, and lets the user follow or unfollow,
 * share, or open related screens. onCreate reads both extras and calls initView, which looks up
 * views, attaches adapters and, only when id is non-empty, fires three requests whose onSuccess
 * callbacks each fill their own views. The gz field holds follow state: the profile callback seeds
 * it and onClick flips it after a follow or unfollow request succeeds.
 */
package com.mitario.cloudshow.activity.home;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvatra.framework.http.XPage;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.x;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.activity.mine.MyDateActivity;
import com.mitario.cloudshow.activity.mine.MyDongTaiActivity;
import com.mitario.cloudshow.adapter.XqDtGridAdapter;
import com.mitario.cloudshow.adapter.home.ServerAdapter;
import com.mitario.cloudshow.adapter.home.ServerAppraiseAdapter;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.databinding.ActivityParticularsBinding;
import com.mitario.cloudshow.entity.home.FwNoticInfoEntity;
import com.mitario.cloudshow.entity.home.ServerAppraiseEntity;
import com.mitario.cloudshow.entity.home.ServerContentEntity;
import com.mitario.cloudshow.fractory.IndexFactory;
import com.mitario.cloudshow.fractory.MyFactory;
import com.mitario.cloudshow.utils.ImageLoadUtils;
import com.mitario.cloudshow.view.sliding.XGridViewForScrollView;
import com.mitario.cloudshow.view.sliding.XListViewForScrollView;
import com.mitario.mob.share.share.ShareAllUtils;

import java.util.List;

import org.xutils.common.util.LogUtil;

/**
 * 详情
 */
public class ParticularsActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    protected XListViewForScrollView mListViewForScrollView;
    private ActivityParticularsBinding binding;
    private ServerAdapter serverAdapter;
    private XqDtGridAdapter imgGridAdapterz;
    private TextView textView2, jian_jie_text;
    private ImageView iv_gz;
    private ImageView xq_zf;
    private RelativeLayout gz_layout;
    private ServerAppraiseAdapter serverAppraiseAdapter;
    protected XGridViewForScrollView xq_dt_tp;
    private XGridViewForScrollView sy_server_content;
    private View pin_jia;
    private String id;//用于跳转详情传 id
    private String mid;//用于跳转的时候传用户id
    /**
     * Seeded from is_friend. The code treats only exactly 0 as not followed, so any other value
     * counts as followed.
     */
    private int gz;//1 已关注  0 没关注

    /**
     * Starts as a default-constructed entity and is replaced once the notice info loads. The intro
     * click reads its content, so a click before loading passes the default entity's content.
     */
    private FwNoticInfoEntity fwNoticInfoEntity = new FwNoticInfoEntity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is bound before super.onCreate, so the layout already exists when the
        // base class's onCreate runs.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_particulars);
        super.onCreate(savedInstanceState);
        // Both values come from the launching intent's extras bundle, which must be present. mid
        // identifies the performer as a user and is forwarded to most follow-up screens.
        id = getIntent().getExtras().getString("id");
        mid = getIntent().getExtras().getString("mid");
        setTitle("");
        initView();
    }

    private void initView() {


        gz_layout = findViewById(R.id.gz_layout);
        iv_gz = findViewById(R.id.iv_gz);
        textView2 = findViewById(R.id.textView2);
        xq_zf = findViewById(R.id.xq_zf);
        sy_server_content = findViewById(R.id.sy_server_content);
        // Adapters are created once here and later refilled through setmList when request results
        // arrive.
        serverAdapter = new ServerAdapter(this);
        sy_server_content.setAdapter(serverAdapter);

        pin_jia = findViewById(R.id.pin_jia);
        jian_jie_text = findViewById(R.id.jian_jie_text);
        mListViewForScrollView = findViewById(R.id.xq_pj);
        serverAppraiseAdapter = new ServerAppraiseAdapter(this);
        mListViewForScrollView.setAdapter(serverAppraiseAdapter);
        xq_dt_tp = findViewById(R.id.xq_dt_tp);
        // The activity itself is the click listener, so taps on these views are routed to onClick
        // below.
        xq_zf.setOnClickListener(this);
        gz_layout.setOnClickListener(this);

        // All three requests run only when id is non-empty; otherwise the page stays with its
        // initial layout content.
        if (!TextUtils.isEmpty(id)) {
            LogUtil.e("艺人id = " + id);
            IndexFactory.getNoticeInfo(this, id,"", new Callback<FwNoticInfoEntity>() {
                @Override
                public void onSuccess(FwNoticInfoEntity result) {
                    binding.setFwnoticInfoentity(result);
                    // The head view gets the server base address joined with the relative portrait
                    // path, while imageView2 gets the raw path through ImageLoadUtils.
                    binding.xqHead.setImageURI("http://www.app-server.example" + result.getHead_portrait());
                    ImageLoadUtils.imageLoad(ParticularsActivity.this, binding.imageView2, result.getHead_portrait());
                    binding.xqAddTime.setText(result.getType());
                    binding.xqCs.setText(result.getZipcode());
                    // The verified badge is hidden only when mstatus is exactly "0"; any other
                    // value, including null, shows it.
                    if (TextUtils.equals(result.getMstatus(), "0")) {
                        binding.xqIsV.setVisibility(View.GONE);
                    } else {
                        binding.xqIsV.setVisibility(View.VISIBLE);
                    }
                    jian_jie_text.setText(result.getContent());
                    // A value of 0 shows the orange follow label with the add icon; any non-zero
                    // value shows the grey followed label.
                    gz = result.getIs_friend();
                    if (gz == 0) {
                        textView2.setText("关注");
                        textView2.setTextColor(getResources().getColor(R.color.colorCommonOrange));
                        iv_gz.setImageResource(R.mipmap.jia_);
                    } else {
                        iv_gz.setImageResource(R.mipmap.dyue_);
                        textView2.setText("已关注");
                        textView2.setTextColor(getResources().getColor(R.color.textColorb2b2b2));
                    }
                    fwNoticInfoEntity = result;
                }

                @Override
                public void onFinished() {

                }
            });


            // Requests page "1" of the reviews, so only the first page is shown.
            IndexFactory.getServerAppraise(this, id, "1", "", new Callback<XPage<ServerAppraiseEntity>>() {
                @Override
                public void onSuccess(XPage<ServerAppraiseEntity> result) {
                    LogUtil.e("返回评价   " + result.getData().size() + "  " + result);
                    serverAppraiseAdapter.setmList(result.getData());
                    // The review section is made visible only after a successful response, even
                    // when the returned list is empty.
                    pin_jia.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFinished() {

                }
            });


            // Service content is keyed by mid, not by id like the other two requests.
            IndexFactory.getServerContent(this, mid, new Callback<List<ServerContentEntity>>() {
                @Override
                public void onSuccess(List<ServerContentEntity> result) {
                    serverAdapter.setmList(result);
                }

                @Override
                public void onFinished() {

                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.gz_layout:
                // Compares mid with the current user's uid turned into a string, so a user cannot
                // follow their own page.
                if (TextUtils.equals(mid, "" + x.user().getUserInfo().uid)) {
                    XToastUtil.showToast(ParticularsActivity.this, "自己不能关注自己");
                } else {
                    // gz decides whether to follow or unfollow. It changes only inside onSuccess,
                    // so a failed request leaves both the state and the label as they were.
                    if (gz == 0) {
                        MyFactory.getGz(this, "" + mid, new Callback() {
                            @Override
                            public void onSuccess(Object result) {
                                // After a successful follow, gz becomes 1 and the UI switches to
                                // the followed style, so the next tap unfollows.
                                gz = 1;
                                iv_gz.setImageResource(R.mipmap.dyue_);
                                textView2.setText("已关注");
                                textView2.setTextColor(getResources().getColor(R.color.textColorb2b2b2));
                            }

                            @Override
                            public void onFinished() {

                            }
                        });
                    } else {
                        MyFactory.getCancelGz(this, "" + mid, new Callback() {
                            @Override
                            public void onSuccess(Object result) {
                                // After a successful unfollow, gz returns to 0 and the follow
                                // style is restored.
                                gz = 0;
                                textView2.setText("关注");
                                textView2.setTextColor(getResources().getColor(R.color.colorCommonOrange));
                                iv_gz.setImageResource(R.mipmap.jia_);
                            }

                            @Override
                            public void onFinished() {

                            }
                        });
                    }
                }
                break;
            // Each navigation case opens its screen with mid as the target user.
            case R.id.xq_xc:
                startActivity(new Intent(this, AlbumActivity.class).putExtra("mid", mid));
                break;
            case R.id.xq_sp:
                startActivity(new Intent(this, VideoXiuGaiActivity.class).putExtra("mid", mid));
                break;
            case R.id.xq_dq:
                startActivity(new Intent(this, MyDateActivity.class).putExtra("mid", mid));
                break;
            case R.id.xq_dt:
                startActivity(new Intent(this, MyDongTaiActivity.class).putExtra("mid", mid));
                break;
            case R.id.jian_jie:
                // The intro screen receives the text itself rather than an id, taken from the last
                // loaded notice info.
                startActivity(new Intent(this, YiRenJianJieActivity.class).putExtra("content", fwNoticInfoEntity.getContent()));
                break;
            case R.id.xq_lx:
                startActivity(new Intent(this, RelationArtistActivity.class).putExtra("mid", mid));
                break;
            case R.id.xq_kf:
                startActivity(new Intent(this, LxKfActivity.class).putExtra("mid", mid));
                break;
            case R.id.xq_yy:
                // The same self check as following: booking is refused when mid equals the current
                // user's uid.
                if (TextUtils.equals("" + x.user().getUserInfo().uid, mid)) {
                    XToastUtil.showToast(ParticularsActivity.this, "自己不能预约自己");
                } else {
                    Intent intent = new Intent(this, YrTgActivity.class);
                    intent.putExtra("mid", mid);
                    startActivity(intent);
                }

                break;
            case R.id.xq_zf:
                // Opens the share sheet through ShareAllUtils with fixed title and text.
                ShareAllUtils.showShare(this, "测试", "https://下载地址暂时没有/", "", "测试");
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

    }
}
