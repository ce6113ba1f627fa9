/*
 * Browses services in two levels under the category given by the "parent_id" extra, with the
 * "name" extra used as the title. The top grid is filled with the subcategories of parent_id, and
 * once they arrive the first subcategory's contents are loaded into the lower grid. Tapping a top
 * item marks it in classNameAdatper and reloads the lower grid for that item's key_id. Tapping a
 * lower item opens a service-scope dialog for that item's key_id. Every request asks for page "1"
 * only.
 */
package com.mitario.cloudshow.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.elvatra.framework.http.XPage;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.adapter.home.ClassNameAdatper;
import com.mitario.cloudshow.adapter.home.ServerScopeAdatper;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.entity.home.ClassNameEntity;
import com.mitario.cloudshow.fractory.IndexFactory;
import com.mitario.cloudshow.utils.DialogShowUtils;
import com.mitario.cloudshow.view.sliding.XGridViewForScrollView;

import org.xutils.common.util.LogUtil;

/**
 * Description: 服务范围
 */
public class ServerScopeActivity extends BaseActivity {


    protected XGridViewForScrollView serverTitle;
    protected XGridViewForScrollView mGridViewForScrollView;

    private ClassNameAdatper classNameAdatper;
    private ServerScopeAdatper serverScopeAdatper;

    /**
     * getStringExtra returns null for a missing key, so a missing parent_id reaches the first
     * request as null.
     */
    private String parent_id = null;
    private String name = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setContentView(R.layout.activity_server_scope);
        super.onCreate(savedInstanceState);
        parent_id = getIntent().getStringExtra("parent_id");
        name = getIntent().getStringExtra("name");
        setTitle(name);
        initView();
    }

    private void initView() {
        serverTitle = findViewById(R.id.server_title);
        // The adapter starts with type 0; setType is called with a tapped item's key_id in the
        // click handler below.
        classNameAdatper = new ClassNameAdatper(this, 0);
        serverTitle.setAdapter(classNameAdatper);

        mGridViewForScrollView = findViewById(R.id.server_content_scroll);
        serverScopeAdatper = new ServerScopeAdatper(this);
        mGridViewForScrollView.setAdapter(serverScopeAdatper);

        IndexFactory.getClassContent(this, parent_id, "1", new Callback<XPage<ClassNameEntity>>() {
            @Override
            public void onSuccess(XPage<ClassNameEntity> result) {
                // The data list goes to the adapter before the guard below, so an empty or null
                // list is still handed over.
                classNameAdatper.setmList(result.getData());
                // load the contents of the first category, if there is one
                if (result.getData() != null && !result.getData().isEmpty()) {
                    getClassContent("" + result.getData().get(0).getKey_id(), "1");
                }
            }

            @Override
            public void onFinished() {
            }
        });

        serverTitle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                LogUtil.e("id分类 = " + position + "   " + id);
                // The item is read back from the grid's adapter by position, which requires that
                // adapter to hold ClassNameEntity objects.
                ClassNameEntity classNameEntity = (ClassNameEntity) adapterView.getAdapter().getItem(position);
                classNameAdatper.setType(classNameEntity.getKey_id());
                // The key_id is turned into a string with "" + before the request, so a key of 7
                // is sent as "7".
                getClassContent("" + classNameEntity.getKey_id(), "1");
            }
        });

        mGridViewForScrollView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                ClassNameEntity classNameEntity = (ClassNameEntity) adapterView.getAdapter().getItem(position);
                // The tapped content item's key_id is the only value passed to the dialog helper.
                DialogShowUtils.showServerScope(ServerScopeActivity.this, classNameEntity.getKey_id());
            }
        });
    }

    /**
     * Every call replaces the lower grid's whole list instead of appending, and with quick
     * successive taps the grid shows whichever response arrives last.
     */
    private void getClassContent(String id, String page) {
        IndexFactory.getClassContent(this, id, page, new Callback<XPage<ClassNameEntity>>() {
            @Override
            public void onSuccess(XPage<ClassNameEntity> result) {
                serverScopeAdatper.setmList(result.getData());
            }

            @Override
            public void onFinished() {
            }
        });
    }


}
