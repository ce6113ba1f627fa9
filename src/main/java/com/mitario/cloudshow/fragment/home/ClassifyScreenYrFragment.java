/*
 * Shows a two-level category browser: a grid of category names and a grid of items for the
 * selected category, where tapping an item opens its detail screen. On view creation it fetches
 * the category names for scid, then loads page "1" of the first category's items. Tapping a name
 * reloads the item grid for that category. The id and flid constructor values decide both which
 * category set is fetched and how the selected name is marked in ClassNameAdatper.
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
import com.mitario.cloudshow.activity.home.ParticularsActivity;
import com.mitario.cloudshow.adapter.home.ClassFilltlAdatper;
import com.mitario.cloudshow.adapter.home.ClassNameAdatper;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.entity.home.ClassFilletEntity;
import com.mitario.cloudshow.entity.home.ClassNameEntity;
import com.mitario.cloudshow.entity.home.ScreenEntity;
import com.mitario.cloudshow.fractory.IndexFactory;
import com.mitario.cloudshow.view.sliding.XGridViewForScrollView;

import org.xutils.common.util.LogUtil;

/**
 * Suppresses the lint check on fragment constructors, because id and flid are passed through the
 * constructor rather than an arguments bundle.
 */
@SuppressLint("ValidFragment")
public class ClassifyScreenYrFragment extends Fragment {
    /**
     * Grid of category names, filled by getClassContent's first request in initView.
     */
    protected XGridViewForScrollView classify_title;
    /**
     * Grid of items for the selected category, refilled by every getClassContent call.
     */
    protected XGridViewForScrollView classify_centent;
    private ClassNameAdatper classNameAdatper;
    private ClassFilltlAdatper classFilltlAdatper;
    private View rootView;
    private String id;
    /**
     * Optional sub-category id; when non-empty it takes priority over id for the fetch and changes
     * how selection is marked.
     */
    private String flid = null;
    /**
     * Category id actually sent to the name request, chosen in initView from flid or id.
     */
    private String scid;

    public ClassifyScreenYrFragment(String id, String flid) {
        this.id = id;
        this.flid = flid;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so its root takes no layout params from the
        // container.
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
        classify_centent.setAdapter(classFilltlAdatper);

        LogUtil.e("id = " + id);
        // Chooses the request id: for example id "3" with flid "12" gives scid "12", while id "3"
        // with an empty or null flid gives scid "3".
        if (!TextUtils.isEmpty(flid)) {
            scid = flid;
        } else {
            scid = id;
        }
        // Requests page "1" of category names; adapters are attached before this call so the
        // callback can fill them.
        IndexFactory.getClassContent(getActivity(), scid, "1", new Callback<XPage<ClassNameEntity>>() {
            @Override
            public void onSuccess(XPage<ClassNameEntity> result) {
                classNameAdatper.setmList(result.getData());
                if (!TextUtils.isEmpty(flid)) {
                    // With a flid set, the initial selection marker is the numeric id rather than
                    // a list position, so id must parse as an integer here.
                    classNameAdatper.setType(Integer.parseInt(id));
                }
                // An empty result leaves the item grid untouched; otherwise the first category's
                // items are loaded at once.
                if (!result.getData().isEmpty()) {
                    getClassContent(result.getData().get(0).getKey_id() + "", "1");
                }
            }

            @Override
            public void onFinished() {
            }
        });
        classify_title.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped position, but with a flid set this is replaced by the key_id
                // below. For example, tapping position 2 whose key_id is 17 leaves type 2 without
                // flid and type 17 with it.
                classNameAdatper.setType(position);
                ClassNameEntity classNameEntity = (ClassNameEntity) parent.getAdapter().getItem(position);
                if (!TextUtils.isEmpty(flid)) {
                    classNameAdatper.setType(classNameEntity.getKey_id());
                }
                getClassContent(classNameEntity.getKey_id() + "", "1");
            }
        });
        // Item taps open ParticularsActivity, passing the item's key_id and mid as strings.
        classify_centent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ClassFilletEntity classFilletEntity = (ClassFilletEntity) parent.getAdapter().getItem(position);
                LogUtil.e("key_id = " + classFilletEntity.getKey_id());
                Intent intent = new Intent(getActivity(), ParticularsActivity.class);
                intent.putExtra("id", classFilletEntity.getKey_id() + "");
                intent.putExtra("mid", classFilletEntity.getMid() + "");
                startActivity(intent);
            }
        });
    }

    /**
     * Loads one page of items for a category into the item grid, replacing its list. The
     * ScreenEntity carries the page, the category id and a fixed "1" parameter.
     */
    private void getClassContent(String id, String page) {
        ScreenEntity screenEntity = new ScreenEntity();
        screenEntity.setPage(page);
        screenEntity.setClassify(id);
        screenEntity.setParamsMap("1");
        IndexFactory.getNotice(getActivity(), screenEntity, new Callback<XPage<ClassFilletEntity>>() {
            @Override
            public void onSuccess(XPage<ClassFilletEntity> result) {
                classFilltlAdatper.setmList(result.getData());
            }

            @Override
            public void onFinished() {

            }
        });
    }
}
