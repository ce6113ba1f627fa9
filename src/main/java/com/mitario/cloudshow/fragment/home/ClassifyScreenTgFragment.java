/*
 * Shows category chips above a grid of notice items and fetches both through IndexFactory
 * callbacks, with no EventBus use. Categories come from flid, or from id when flid is empty. Page
 * "1" of the first category's notices is loaded once they arrive. Tapping a chip reloads the grid
 * for that category, and tapping an item opens NoticeInfoActivity with the item's key_id.
 */
package com.mitario.cloudshow.fragment.home;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.elvatra.framework.http.XPage;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.home.NoticeInfoActivity;
import com.mitario.cloudshow.adapter.home.ClassFilltlAdatper;
import com.mitario.cloudshow.adapter.home.ClassNameAdatper;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.entity.home.ClassFilletEntity;
import com.mitario.cloudshow.entity.home.ClassNameEntity;
import com.mitario.cloudshow.entity.home.ScreenEntity;
import com.mitario.cloudshow.fractory.IndexFactory;
import com.mitario.cloudshow.view.sliding.XGridViewForScrollView;

import org.xutils.common.util.LogUtil;

@SuppressLint("ValidFragment")
public class ClassifyScreenTgFragment extends Fragment {
    private ClassNameAdatper classNameAdatper;
    private ClassFilltlAdatper classFilltlAdatper;
    protected XGridViewForScrollView classify_title;
    protected XGridViewForScrollView classify_centent;
    private View rootView;
    /**
     * When non-empty, the categories under flid are listed and id is parsed as the chip to
     * highlight.
     */
    private String flid = null;
    private String id;
    private String scid;

    /**
     * Unlike the sibling fragments, id comes first and flid second.
     */
    public ClassifyScreenTgFragment(String id, String flid) {
        this.id = id;
        this.flid = flid;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_classify_screen_qb, null);
        initView();
        return rootView;
    }

    private void initView() {
        classify_title = rootView.findViewById(R.id.classify_title_screen);
        classNameAdatper = new ClassNameAdatper(getActivity());
        classify_title.setAdapter(classNameAdatper);
        classFilltlAdatper = new ClassFilltlAdatper(getActivity());
        classify_centent = rootView.findViewById(R.id.classify_centent);
        // Notice items fill this second grid directly, not a self-loading list.
        classify_centent.setAdapter(classFilltlAdatper);
        LogUtil.e("id = "+id);

        if (!TextUtils.isEmpty(flid)) {
            scid = flid;
        } else {
            scid = id;
        }

        IndexFactory.getClassContent(getActivity(), scid, "1", new Callback<XPage<ClassNameEntity>>() {
            @Override
            public void onSuccess(XPage<ClassNameEntity> result) {
                classNameAdatper.setmList(result.getData());
                if (!TextUtils.isEmpty(flid)) {
                    // id must be numeric text when flid is set, or parseInt throws
                    // NumberFormatException.
                    classNameAdatper.setType(Integer.parseInt(id));
                }
                // The first category, if any, is loaded by default. Loading always starts at page
                // "1".
                if (!result.getData().isEmpty()) {
                    getClassContent("" + result.getData().get(0).getKey_id(), "1");
                }
            }

            @Override
            public void onFinished() {

            }
        });

        classify_title.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without flid the highlight uses the position. With flid it is overwritten below
                // by key_id. Example: tapping the third chip with key_id 40 gives setType(2)
                // without flid and setType(40) with it.
                classNameAdatper.setType(position);
                ClassNameEntity classNameEntity = (ClassNameEntity) parent.getAdapter().getItem(position);
                if (!TextUtils.isEmpty(flid)) {
                    classNameAdatper.setType(classNameEntity.getKey_id());
                }
                // Always requests page "1", so a tap shows only the first page of the chosen
                // category.
                getClassContent("" + classNameEntity.getKey_id(), "1");
            }
        });

        classify_centent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ClassFilletEntity classFilletEntity = (ClassFilletEntity) parent.getAdapter().getItem(position);
                LogUtil.e("key_id = "+classFilletEntity.getKey_id());
                // The notice's key_id is passed under the extra "id".
                Intent intent = new Intent(getActivity(), NoticeInfoActivity.class).putExtra("id", classFilletEntity.getKey_id());
                startActivity(intent);
            }
        });
    }

    /**
     * A fresh ScreenEntity on each call means no filters carry over between loads. Only page,
     * classify and paramsMap "2" are set.
     */
    private void getClassContent(String id, String page) {
        ScreenEntity screenEntity = new ScreenEntity();
        screenEntity.setPage(page);
        screenEntity.setClassify(id);
        screenEntity.setParamsMap("2");
        IndexFactory.getNotice(getActivity(), screenEntity, new Callback<XPage<ClassFilletEntity>>() {
            @Override
            public void onSuccess(XPage<ClassFilletEntity> result) {
                // Replaces the grid's items with this page's data rather than appending.
                classFilltlAdatper.setmList(result.getData());
            }

            @Override
            public void onFinished() {

            }
        });
    }
}
