/*
 * Drives the home screen: a banner of ads, a paged grid of categories with dot indicators, up to
 * four news headlines and two grids of up to four notices each. onCreateView registers for
 * EventBus, then calls initView, initData and loadData in that order. initView sets the adapters,
 * listeners and cityid that the other two use. initData loads the banner and categories once.
 * loadData fetches news and both notice grids, and runs again on swipe refresh and when an area
 * event changes the city. Taps route to headline, notice, detail, category, area and search
 * screens.
 */
package com.mitario.cloudshow.fragment.main;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvatra.framework.http.XPage;
import com.elvatra.framework.member.UserInfoEntity;
import com.elvatra.framework.x;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.AreaActivity;
import com.mitario.cloudshow.activity.home.HeadlineParticularsActivity;
import com.mitario.cloudshow.activity.home.NoticeInfoActivity;
import com.mitario.cloudshow.activity.home.ParticularsActivity;
import com.mitario.cloudshow.activity.home.SeekActivity;
import com.mitario.cloudshow.activity.home.TodayHeadineActivity;
import com.mitario.cloudshow.activity.server.ClassifyActivity;
import com.mitario.cloudshow.adapter.home.NewsAdapter;
import com.mitario.cloudshow.adapter.home.ServerAnnunciateAdatper;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.entity.AdvEntity;
import com.mitario.cloudshow.entity.ChengShiEntity;
import com.mitario.cloudshow.entity.EventEntity;
import com.mitario.cloudshow.entity.home.ClassNameEntity;
import com.mitario.cloudshow.entity.home.NewsEntity;
import com.mitario.cloudshow.entity.home.ServerAnnunciateEntity;
import com.mitario.cloudshow.fractory.IndexFactory;
import com.mitario.cloudshow.view.cunstom.AutoVerticalScrollTextView;
import com.mitario.cloudshow.view.meituan.GridViewAdapter;
import com.mitario.cloudshow.view.meituan.ViewPagerAdapter;
import com.mitario.cloudshow.view.sliding.XGridViewForScrollView;
import com.mitario.cloudshow.view.sliding.XListViewForScrollView;
import com.mitario.cloudshow.view.sliding.XSlidingPlayView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

/**
 * Acts as the click listener for the header buttons and "view more", as the news list's item
 * listener, and as the swipe-refresh listener.
 */
public class IndexFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    protected TextView btnLeft;
    protected TextView btnSearch;
    protected ImageView btnRight;
    protected XSlidingPlayView xSlidingPlayView;
    private View rootView;
    private View sy_ckgd;
    protected XListViewForScrollView mListViewForScrollView;
    protected NewsAdapter newsAdapter;
    protected XGridViewForScrollView mGridViewForScrollViewz;
    protected XGridViewForScrollView sy_list;
    private List<Map<String, String>> myList = new ArrayList<Map<String, String>>();
    private XGridViewForScrollView listView;
    private TextView tou_tiao;
    private ServerAnnunciateAdatper serverAnnunciateAdatper;
    private ServerAnnunciateAdatper imgGridAdapterz;
    /**
     * City id sent with both notice requests; taken from stored user info in initView and replaced
     * when an area event arrives.
     */
    private String cityid;
    private SwipeRefreshLayout mSwipRefreshLayout;
    private AutoVerticalScrollTextView topAutoText;

    private ViewPager mPager;
    //页卡视图集合
    private List<View> mPagerList;
    private LayoutInflater inflater;
    //圆点容器
    private LinearLayout mLlDot;
    //数据源
    private List<ClassNameEntity> mDatas;
    //总的页数
    private int pageCount;
    //每一个页面的类型数量
    private int pageSize = 10;
    //当前页的页码值
    private int curIndex = 0;
    /**
     * Holds the ads in the same order their images are added to the banner, so a banner position
     * maps to its ad.
     */
    private List<AdvEntity> advEntitiys = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index, null);
        // This registration is undone in onDestroyView.
        EventBus.getDefault().register(this);
        // initView must run first, because initData and loadData use the views, adapters and
        // cityid it sets.
        initView();
        initData();
        loadData();
        return rootView;
    }


    /**
     * Finds the views, attaches adapters and listeners, then reads the saved city id and name from
     * the user info.
     */
    private void initView() {
        xSlidingPlayView = rootView.findViewById(R.id.mSlidingPlayView);
        btnLeft = rootView.findViewById(R.id.btn_left);
        btnSearch = rootView.findViewById(R.id.btn_search);
        btnRight = rootView.findViewById(R.id.btn_right);
        sy_ckgd = rootView.findViewById(R.id.sy_ckgd);
        mListViewForScrollView = rootView.findViewById(R.id.jrtt);
        mSwipRefreshLayout = rootView.findViewById(R.id.mSwipRefreshLayout);
        mSwipRefreshLayout.setOnRefreshListener(this);
        mGridViewForScrollViewz = rootView.findViewById(R.id.sy_zx);
        topAutoText = rootView.findViewById(R.id.mTopAutoText);
        tou_tiao = rootView.findViewById(R.id.tou_tiao);
        mPager = rootView.findViewById(R.id.viewpager_lb);
        mLlDot = rootView.findViewById(R.id.ll_dot);
        sy_ckgd.setOnClickListener(this);
        btnLeft.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        newsAdapter = new NewsAdapter(getActivity());
        mListViewForScrollView.setAdapter(newsAdapter);
        serverAnnunciateAdatper = new ServerAnnunciateAdatper(getActivity());
        mGridViewForScrollViewz.setAdapter(serverAnnunciateAdatper);
        listView = rootView.findViewById(R.id.sy_list);
        // sy_list and listView are found by the same id, so both refer to one grid.
        sy_list = rootView.findViewById(R.id.sy_list);
        imgGridAdapterz = new ServerAnnunciateAdatper(getActivity());
        sy_list.setAdapter(imgGridAdapterz);
        mListViewForScrollView.setOnItemClickListener(this);
        cityid = x.user().getUserInfo().getCsid();
        String cs = x.user().getUserInfo().getCs();
        // A null or empty name leaves the label unchanged. Names of four or more characters are
        // shortened to the first character, "..." and the last two; for example "ABCDE" becomes
        // "A...DE", while "ABC" is shown whole.
        if (!TextUtils.isEmpty(cs)) {
            if (cs.length() >= 4) {
                String first = cs.substring(0, 1);
                String lastTwo = cs.substring(cs.length() - 2, cs.length());
                btnLeft.setText(first + "..." + lastTwo);
            } else {
                btnLeft.setText(cs);
            }
        }
        // Upper notice grid: status "1" opens ParticularsActivity with key_id and mid, and any
        // other status opens NoticeInfoActivity with only key_id.
        mGridViewForScrollViewz.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ServerAnnunciateEntity serverAnnunciateEntity = (ServerAnnunciateEntity) parent.getAdapter().getItem(position);
                if (TextUtils.equals(serverAnnunciateEntity.getStatus(), "1")) {
                    Intent intent = new Intent(getActivity(), ParticularsActivity.class);
                    intent.putExtra("id", serverAnnunciateEntity.getKey_id() + "");
                    intent.putExtra("mid", serverAnnunciateEntity.getMid() + "");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), NoticeInfoActivity.class).putExtra("id", serverAnnunciateEntity.getKey_id() + ""));
                }
            }
        });
        // Second notice grid, using the same status rule as the upper grid.
        sy_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ServerAnnunciateEntity serverAnnunciateEntity = (ServerAnnunciateEntity) parent.getAdapter().getItem(position);
                if (TextUtils.equals(serverAnnunciateEntity.getStatus(), "1")) {
                    Intent intent = new Intent(getActivity(), ParticularsActivity.class);
                    intent.putExtra("id", serverAnnunciateEntity.getKey_id() + "");
                    intent.putExtra("mid", serverAnnunciateEntity.getMid() + "");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), NoticeInfoActivity.class).putExtra("id", serverAnnunciateEntity.getKey_id() + ""));
                }
            }
        });
        // Banner taps open the headline detail screen for the news_sid of the ad at that position
        // in advEntitiys.
        xSlidingPlayView.setOnItemClickListener(new XSlidingPlayView.AbOnItemClickListener() {
            @Override
            public void onClick(int position) {
                if (advEntitiys.size() >= position) {
                    AdvEntity advEntity = advEntitiys.get(position);
                    Intent intent = new Intent(getActivity(), HeadlineParticularsActivity.class);
                    intent.putExtra("id", advEntity.getNews_sid() + "");
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Issues three independent requests: headlines, notices of type "1" and notices of type "2".
     * Only the headline request touches the swipe-refresh indicator.
     */
    private void loadData() {
        IndexFactory.getNews(getActivity(), "1", "1", new Callback<XPage<NewsEntity>>() {
            @Override
            public void onSuccess(XPage<NewsEntity> result) {
                List<NewsEntity> data = result.getData();
                // Keeps only the first four headlines; for example 10 results become items 0 to 3,
                // while 3 results are shown as they are.
                if (data.size() > 4) {
                    List<NewsEntity> list = new ArrayList<NewsEntity>();
                    for (int i = 0; i < 4; i++) {
                        list.add(data.get(i));
                    }
                    data = list;
                }
                newsAdapter.setmList(data);
                // An empty list sets blank headline text instead of reading the first item.
                tou_tiao.setText(data.isEmpty() ? "" : data.get(0).getTitle());
                // The indicator is also reset in onFinished, so the spinner can stop while the
                // notice requests are still loading.
                mSwipRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFinished() {
                mSwipRefreshLayout.setRefreshing(false);
            }
        });

        IndexFactory.newest(getActivity(), cityid, "1", new Callback<XPage<ServerAnnunciateEntity>>() {
            @Override
            public void onSuccess(XPage<ServerAnnunciateEntity> result) {
                List<ServerAnnunciateEntity> data = new ArrayList<>();
                int lenght;
                // Caps the grid at four items; for example 7 results keep the first 4 and 2
                // results keep both.
                if (result.getData().size() >= 4) {
                    lenght = 4;
                } else {
                    lenght = result.getData().size();
                }
                for (int i = 0; i < lenght; i++) {
                    data.add(result.getData().get(i));
                }
                serverAnnunciateAdatper.setmList(data);
            }

            @Override
            public void onFinished() {
            }
        });

        // Same four-item cap as above, with type "2" filling the second notice grid.
        IndexFactory.newest(getActivity(), cityid, "2", new Callback<XPage<ServerAnnunciateEntity>>() {
            @Override
            public void onSuccess(XPage<ServerAnnunciateEntity> result) {
                List<ServerAnnunciateEntity> data = new ArrayList<>();
                int lenght;
                if (result.getData().size() >= 4) {
                    lenght = 4;
                } else {
                    lenght = result.getData().size();
                }
                for (int i = 0; i < lenght; i++) {
                    data.add(result.getData().get(i));
                }
                imgGridAdapterz.setmList(data);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Sets up the banner indicators and loads the ads and the category pager. This runs only from
     * onCreateView and not on refresh.
     */
    private void initData() {
        xSlidingPlayView.setNavPageResources(R.drawable.bg_yellow_oval_dot, R.drawable.bg_orange_oval_dot);
        xSlidingPlayView.setNavHorizontalGravity(Gravity.RIGHT);
        xSlidingPlayView.startPlay();
        // Clears any banner views before the ad images are added in the callback.
        xSlidingPlayView.removeAllViews();
        IndexFactory.getAdvList(getActivity(), new Callback<List<AdvEntity>>() {
            @Override
            public void onSuccess(List<AdvEntity> result) {
                // Stores the list before adding images so banner click positions index the same
                // ads.
                advEntitiys = result;
                for (AdvEntity advEntity : result) {
                    addimage(advEntity.getAd_code());
                }
            }

            @Override
            public void onFinished() {

            }
        });

        IndexFactory.getKindsList(getActivity(), new Callback<XPage<ClassNameEntity>>() {
            @Override
            public void onSuccess(XPage<ClassNameEntity> result) {
                setlb(result.getData());
            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * btn_left opens AreaActivity with type 1; the area event handler below acts only on a
     * ChengShiEntity whose type is 1.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_right:
                startActivity(new Intent(getActivity(), ClassifyActivity.class));
                break;
            case R.id.sy_ckgd:
                LogUtil.e("查看更多");
                startActivity(new Intent(getActivity(), TodayHeadineActivity.class));
                break;
            case R.id.btn_left:
                startActivity(new Intent(getActivity(), AreaActivity.class).putExtra("type", 1));
                break;
            case R.id.btn_search:
                startActivity(new Intent(getActivity(), SeekActivity.class));
                break;
        }
    }


    /**
     * News list taps open HeadlineParticularsActivity with the item's key_id as a string.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NewsEntity newsEntity = (NewsEntity) parent.getAdapter().getItem(position);
        Intent intent = new Intent(getActivity(), HeadlineParticularsActivity.class);
        intent.putExtra("id", newsEntity.getKey_id() + "");
        startActivity(intent);
    }


    /**
     * RecyclerView holder that binds the xy_title text and the xy_image image from an item view.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        public TextView tv = null;
        public SimpleDraweeView imageView = null;

        public MyHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.xy_title);
            imageView = itemView.findViewById(R.id.xy_image);
        }
    }

    /**
     * Appends one full-size, center-cropped image to the banner, built by prefixing a fixed server
     * host to the ad's relative path.
     */
    private void addimage(String url) {
        SimpleDraweeView imageView = new SimpleDraweeView(getActivity());
        imageView.setImageURI("http://www.app-server.example" + url);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParams);
        xSlidingPlayView.addView(imageView);
    }

    @Override
    public void onRefresh() {
        loadData();
    }


    /**
     * Delivered on the main thread so it can update views directly. Area events of type 1 shorten
     * the name with the same rule as initView, switch cityid, save the city to the user info, and
     * reload the lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventEntity eventEntity) {
        switch (eventEntity.getType()) {
            case EventEntity.SY_SET_AREA:
                ChengShiEntity areaEntity = (ChengShiEntity) eventEntity.getMsg();
                if (areaEntity.getType() == 1) {
                    String area_name = areaEntity.getArea().getArea_name();
                    if (area_name.length() >= 4) {
                        String first = area_name.substring(0, 1);
                        String lastTwo = area_name.substring(area_name.length() - 2, area_name.length());
                        btnLeft.setText(first + "..." + lastTwo);
                    } else {
                        btnLeft.setText(area_name);
                    }
                    cityid = areaEntity.getArea().getArea_id();
                    // Saving the city means a later creation of this fragment reads the new city
                    // in initView.
                    UserInfoEntity userInfo = x.user().getUserInfo();
                    userInfo.setCs(area_name);
                    userInfo.setCsid(areaEntity.getArea().getArea_id());
                    x.user().setUserInfo(userInfo);
                    loadData();
                }
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Splits the categories into pager pages of pageSize items. For example 23 categories give
     * ceil(23 / 10) = 3 pages, and 0 categories give no pages and no dots. Each page's adapter
     * receives the full list together with its page index and pageSize.
     */
    private void setlb(List<ClassNameEntity> list) {
        mDatas = list;
        inflater = LayoutInflater.from(getActivity());
        //总页数=总数/每页数量，并取整
        pageCount = (int) Math.ceil(mDatas.size() * 1.0 / pageSize);
        mPagerList = new ArrayList<View>();
        for (int i = 0; i < pageCount; i++) {
            final GridView gridview = (GridView) inflater.inflate(R.layout.gridview, mPager, false);
            // Each GridView is inflated against mPager without being attached, then handed to the
            // pager adapter.
            gridview.setAdapter(new GridViewAdapter(getActivity(), mDatas, i, pageSize));
            mPagerList.add(gridview);
            gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tapped category's key_id is passed to ClassifyActivity as "type".
                    ClassNameEntity item = (ClassNameEntity) parent.getAdapter().getItem(position);
                    Intent intent = new Intent(getActivity(), ClassifyActivity.class);
                    intent.putExtra("type", item.getKey_id());
                    startActivity(intent);
                }
            });
        }
        mPager.setAdapter(new ViewPagerAdapter(mPagerList));
        // Dots are built only after pageCount and inflater are set above.
        setOvalLayout();
    }

    /**
     * 设置圆点
     */
    public void setOvalLayout() {
        for (int i = 0; i < pageCount; i++) {
            mLlDot.addView(inflater.inflate(R.layout.dot, null));
        }
        // 默认显示第一页
        if (pageCount > 0) {
            mLlDot.getChildAt(0).findViewById(R.id.v_dot)
                    .setBackgroundResource(R.drawable.dot_selected);
        }
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // 取消圆点选中
                mLlDot.getChildAt(curIndex)
                        .findViewById(R.id.v_dot)
                        .setBackgroundResource(R.drawable.dot_normal);
                // 圆点选中
                mLlDot.getChildAt(position)
                        .findViewById(R.id.v_dot)
                        .setBackgroundResource(R.drawable.dot_selected);
                // Recorded after both updates so the next page change clears this dot.
                curIndex = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
