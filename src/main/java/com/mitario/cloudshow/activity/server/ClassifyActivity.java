/*
 * Shows a two-level category browser: a top grid of category names requested with parent id "0",
 * and a lower grid with the entries of the selected category, which can be reloaded by swiping.
 * The "type" extra picks the category to select at start. If that extra is 0, the first category
 * returned is used once the top list arrives. zbid holds the selected top category id. The title
 * click handler, the swipe refresh and the content click handler all share it, and the content
 * click handler passes it to ClassifyScreenActivity only for entries that have no children.
 */
package com.mitario.cloudshow.activity.server;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import com.elvatra.framework.http.XPage;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.adapter.home.ClassContentAdatper;
import com.mitario.cloudshow.adapter.home.ClassNameAdatper;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.entity.home.ClassNameEntity;
import com.mitario.cloudshow.fractory.IndexFactory;
import com.mitario.cloudshow.view.sliding.XGridViewForScrollView;

import org.xutils.common.util.LogUtil;

/**
 * 分类
 */
public class ClassifyActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    protected XGridViewForScrollView classify_title;
    protected XGridViewForScrollView mGridViewForScrollView;

    private ClassNameAdatper classNameAdatper;
    private ClassContentAdatper classContentAdatper;

    private SwipeRefreshLayout mSwipRefreshLayout;

    private int type = 0;
    private String zbid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the base class's onCreate runs with the
        // views already inflated.
        setContentView(R.layout.activity_classify);
        super.onCreate(savedInstanceState);

        type = getIntent().getIntExtra("type", 0);
        LogUtil.e("type " + type);

        // A type of 0 means no category was requested, so zbid stays null until the first load
        // picks one; a swipe refresh before then passes null as the id.
        if (type != 0) {
            zbid = type + "";
        }

        initView();
    }

    private void initView() {
        classify_title = findViewById(R.id.classify_title);
        classNameAdatper = new ClassNameAdatper(this,type);
        classify_title.setAdapter(classNameAdatper);

        mGridViewForScrollView = findViewById(R.id.classify_content_scroll);
        classContentAdatper = new ClassContentAdatper(this);
        mGridViewForScrollView.setAdapter(classContentAdatper);
        mSwipRefreshLayout = findViewById(R.id.mSwipRefreshLayout);
        mSwipRefreshLayout.setOnRefreshListener(this);

        // Loads page "1" of the top categories under parent "0". The content grid is only filled
        // from inside this callback, so the lower grid waits for the top list.
        IndexFactory.getClassContent(this, "0", "1", new Callback<XPage<ClassNameEntity>>() {
            @Override
            public void onSuccess(XPage<ClassNameEntity> result) {
                classNameAdatper.setmList(result.getData());
                // Empties the lower grid before the new category's entries are requested, so stale
                // entries never show under the new selection.
                classContentAdatper.removeList();
                if (type == 0) {
                    // Example: with no extra, type is 0. If the first returned entry has key_id
                    // 12, then type becomes 12, zbid becomes "12" and content for "12" is
                    // requested. This reads index 0, so the list must hold at least one entry.
                    type = result.getData().get(0).getKey_id();
                    zbid = result.getData().get(0).getKey_id()+"";
                } else {
                    zbid = type + "";
                }
                getClassContent(type + "", "1");
            }

            @Override
            public void onFinished() {

            }
        });

        classify_title.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtil.e("id分类 = " + position + "   " + id);
                ClassNameEntity classNameEntity = (ClassNameEntity) parent.getAdapter().getItem(position);
                // setType marks the clicked entry as the selected one in the title adapter.
                classNameAdatper.setType(classNameEntity.getKey_id());
                zbid = classNameEntity.getKey_id() + "";
                getClassContent(zbid, "1");
            }
        });

        mGridViewForScrollView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //跳转页面获取id去查询相应的内容
                ClassNameEntity classNameEntity = (ClassNameEntity) parent.getAdapter().getItem(position);
                LogUtil.e("key_id = " + classNameEntity.getKey_id());
                Intent intent = new Intent(ClassifyActivity.this, ClassifyScreenActivity.class);
                // Entries with children send only "id", so the next screen lists that entry's
                // children. A leaf entry also sends the parent zbid, so the next screen lists the
                // leaf's siblings and selects the leaf.
                if (classNameEntity.getChildren_num() == 0) {
                    intent.putExtra("zbid", zbid);
                }
                intent.putExtra("id", classNameEntity.getKey_id() + "");
                LogUtil.e("zbid = " + zbid + "   id = " + id);
                startActivity(intent);
            }
        });
    }

    /**
     * Replaces the lower grid with page `page` of the children of `id`. onFinished stops the swipe
     * spinner, so a refresh started by the gesture always ends here.
     */
    private void getClassContent(String id, String page) {
        IndexFactory.getClassContent(this, id, page, new Callback<XPage<ClassNameEntity>>() {
            @Override
            public void onSuccess(XPage<ClassNameEntity> result) {
                classContentAdatper.setmList(result.getData());
            }

            @Override
            public void onFinished() {
                mSwipRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Reloads page "1" for whichever top category is currently selected.
        getClassContent(zbid, "1");
    }
}
