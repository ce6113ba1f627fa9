/*
 * Builds the user's own profile page: a header with avatar, name, badges and follow and fan
 * counts, a toolbar, and a grid of shortcuts. initView finds the views, sets click listeners and
 * fills the grid from Const.MINE_NAMES and Const.MINE_IMGS. onClick routes header taps by view id,
 * and onItemClick routes grid taps by position, each to an activity. onResume asks MyFactory for
 * the user's data on every resume and writes the result into the header views, so the header is
 * filled again each time the user comes back.
 */
package com.mitario.cloudshow.fragment.main;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvatra.framework.view.Toolbar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mitario.cloudshow.Const;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.home.AlbumActivity;
import com.mitario.cloudshow.activity.home.VideoXiuGaiActivity;
import com.mitario.cloudshow.activity.mine.EditContactActivity;
import com.mitario.cloudshow.activity.mine.FansActivity;
import com.mitario.cloudshow.activity.mine.MyCommentActivity;
import com.mitario.cloudshow.activity.mine.MyDateActivity;
import com.mitario.cloudshow.activity.mine.MyDongTaiActivity;
import com.mitario.cloudshow.activity.mine.MyFollowActivity;
import com.mitario.cloudshow.activity.mine.MyLaveMsgXgActivity;
import com.mitario.cloudshow.activity.mine.MyMoneyActivity;
import com.mitario.cloudshow.activity.mine.MyNoticeActivity;
import com.mitario.cloudshow.activity.mine.MyOrderActivity;
import com.mitario.cloudshow.activity.mine.ServiceActivity;
import com.mitario.cloudshow.activity.mine.SettingActivity;
import com.mitario.cloudshow.activity.mine.WdHyActivity;
import com.mitario.cloudshow.activity.user.LoginActivity;
import com.mitario.cloudshow.activity.user.UserInfoActivity;
import com.mitario.cloudshow.adapter.BaseImgGridAdapter;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.entity.mine.LianXiEntity;
import com.mitario.cloudshow.entity.mine.UserEntity;
import com.mitario.cloudshow.fractory.MyFactory;
import com.mitario.cloudshow.utils.DialogShowUtils;
import com.mitario.cloudshow.utils.ImageLoadUtils;
import com.mitario.cloudshow.view.sliding.XGridViewForScrollView;

public class MyFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    protected View rootView;
    protected TextView btnRight;
    protected Toolbar toolbar;
    protected XGridViewForScrollView mGridViewForScrollView;
    private BaseImgGridAdapter imgGridAdapter;
    protected TextView tvName;
    protected TextView tvState;
    protected SimpleDraweeView ivHead;
    protected TextView tvFans;
    protected TextView tvGuanzhu;
    protected RelativeLayout re;
    protected AppBarLayout appBar;
    protected TextView name;
    protected ImageView sex;
    protected ImageView renZheng;
    protected TextView type;
    protected LinearLayout userData;
    /**
     * The background image at the top of the header. Tapping it opens the user info screen, the
     * same as tapping the avatar.
     */
    private ImageView bei_jin;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my, null);
        initView();
        return rootView;
    }

    /**
     * Every lookup here goes through rootView, so this must run after the inflate. The views found
     * at the end (name, sex, renZheng, type, userData) are written later by onResume, so they must
     * be found here first.
     */
    private void initView() {
        btnRight = rootView.findViewById(R.id.btn_right);
        toolbar = rootView.findViewById(R.id.toolbar);

        mGridViewForScrollView = rootView.findViewById(R.id.mGridViewForScrollView);
        tvName = rootView.findViewById(R.id.tv_name);
        tvState = rootView.findViewById(R.id.tv_state);
        tvFans = rootView.findViewById(R.id.tv_fans);
        ivHead = rootView.findViewById(R.id.iv_head);
        tvGuanzhu = rootView.findViewById(R.id.tv_guanzhu);
        re = rootView.findViewById(R.id.re);
        bei_jin = rootView.findViewById(R.id.bei_jin);
        bei_jin.setOnClickListener(this);


        toolbar.setNavigationIcon(R.drawable.ic_kehu);
        toolbar.setTitle(getString(R.string.mine));
        btnRight.setBackgroundResource(R.drawable.ic_set);

        // The display width in pixels is passed to the grid adapter along with the name and image
        // arrays.
        WindowManager windowManager = this.getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        int mWidth = display.getWidth();
        imgGridAdapter = new BaseImgGridAdapter(this.getActivity(), Const.MINE_NAMES, Const.MINE_IMGS, mWidth);
        mGridViewForScrollView.setAdapter(imgGridAdapter);
        mGridViewForScrollView.setOnItemClickListener(this);


        tvState.setOnClickListener(this);
        tvName.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        tvFans.setOnClickListener(this);
        ivHead.setOnClickListener(this);
        tvGuanzhu.setOnClickListener(this);

        // Tapping the navigation icon fetches contact data through MyFactory.getLianXi. Once
        // onSuccess receives it, a call dialog opens for its mobile number. onFinished is empty,
        // so nothing else happens when the request ends.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyFactory.getLianXi(getActivity(), new Callback<LianXiEntity>() {
                    @Override
                    public void onSuccess(LianXiEntity result) {
                        DialogShowUtils.callPhoneDialog(getActivity(), result.getMobile());
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
        appBar = rootView.findViewById(R.id.appBar);
        name = rootView.findViewById(R.id.name);
        sex = rootView.findViewById(R.id.sex);
        renZheng = rootView.findViewById(R.id.ren_zheng);
        type = rootView.findViewById(R.id.type);
        userData = rootView.findViewById(R.id.user_data);
    }

    @Override
    public void onClick(View view) {
        // The avatar and the background image both open UserInfoActivity, and tv_state opens the
        // login screen. A registered view whose id has no case here does nothing.
        switch (view.getId()) {
            case R.id.iv_head:
                startActivity(new Intent(getActivity(), UserInfoActivity.class));
                break;
            case R.id.btn_right:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.bei_jin:
                startActivity(new Intent(getActivity(), UserInfoActivity.class));
                break;
            case R.id.tv_state:
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.tv_guanzhu:
                startActivity(new Intent(getActivity(), MyFollowActivity.class));
                break;
            case R.id.tv_fans:
                startActivity(new Intent(getActivity(), FansActivity.class));
                break;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = null;
        // Grid taps are matched by position alone, 0 to 12, so the screen opened depends on the
        // order of the grid adapter's items. Reordering those items means reordering these cases
        // to match.
        switch (position) {
            case 0:
                intent = new Intent(getActivity(), MyNoticeActivity.class);
                break;
            case 1:
                intent = new Intent(getActivity(), MyOrderActivity.class);
                break;
            case 2:
                intent = new Intent(getActivity(), ServiceActivity.class);
                break;
            case 3:
                intent = new Intent(getActivity(), MyDongTaiActivity.class);
                break;
            case 4:
                intent = new Intent(getActivity(), MyDateActivity.class);
                break;
            case 5:
                intent = new Intent(getActivity(), EditContactActivity.class);
                break;
            case 6:
                // The album screen gets its title through the "title" extra, taken from the
                // my_photo string.
                intent = new Intent(getActivity(), AlbumActivity.class).putExtra("title", getString(R.string.my_photo));
                break;
            case 7:
                intent = new Intent(getActivity(), VideoXiuGaiActivity.class);
                break;
            case 8:
                intent = new Intent(getActivity(), MyMoneyActivity.class);
                break;
            case 9:
                intent = new Intent(getActivity(), MyFollowActivity.class);
                break;
            case 10:
                intent = new Intent(getActivity(), MyLaveMsgXgActivity.class);
                break;
            case 11:
                intent = new Intent(getActivity(), MyCommentActivity.class);
                break;
            case 12:
                intent = new Intent(getActivity(), WdHyActivity.class);
                break;

        }


        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user's data is fetched again on every resume and written into the header in
        // onSuccess. onFinished does nothing.
        MyFactory.getUserInfo(getActivity(), new Callback<UserEntity>() {
            @Override
            public void onSuccess(UserEntity result) {
                name.setText(result.getNickname());

                // TextUtils.equals returns false when only one side is null. A null or any code
                // other than "1" or "2" therefore falls to the else branch and hides the icon.
                if (TextUtils.equals(result.getSex(), "1")) {//男
                    sex.setImageResource(R.mipmap.wd_nh);
                    sex.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(result.getSex(), "2")) {//女
                    sex.setImageResource(R.mipmap.wd_ns);
                    sex.setVisibility(View.VISIBLE);
                } else {
                    sex.setVisibility(View.GONE);
                }
                // Only status "1" shows the renZheng badge; any other value, null included, hides
                // it.
                if (TextUtils.equals(result.getStatus(), "1")) {//认证
                    renZheng.setVisibility(View.VISIBLE);
                } else {
                    renZheng.setVisibility(View.GONE);
                }
                // When the background is null or empty the loader is not called, so bei_jin keeps
                // the image it already shows.
                if (!TextUtils.isEmpty(result.getBackground())) {
                    ImageLoadUtils.imageLoadBg(getActivity(), bei_jin, result.getBackground());
                }


                // The TextView field named type is given the birthday value.
                type.setText(result.getBirthday());

                // The follow and fan counts are shown after a fixed label. Their views are made
                // visible only now that data has arrived.
                tvGuanzhu.setText("关注：" + result.getAttention_num());
                tvGuanzhu.setVisibility(View.VISIBLE);
                tvFans.setText("粉丝：" + result.getPink_num());
                tvFans.setVisibility(View.VISIBLE);
                // No separator is added between the fixed host prefix and head_portrait. A path of
                // "/a.jpg" gives the prefix followed by "/a.jpg", so the path must carry its own
                // leading slash.
                ivHead.setImageURI("http://www.showcase.example" + result.getHead_portrait());
                // The user data block becomes visible only after a successful response has filled
                // it.
                userData.setVisibility(View.VISIBLE);

            }

            @Override
            public void onFinished() {
            }
        });

    }
}
