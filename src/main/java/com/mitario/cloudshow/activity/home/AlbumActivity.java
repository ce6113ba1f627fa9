/*
 * Shows a paged list of photos from the album endpoint and lets the user add a photo taken with
 * the camera. The list view is configured once in onCreate with its request parameters, then
 * reloaded on each resume. The camera button starts capture through CramUtils. The result returns
 * in onActivityResult, where the image path goes to MyFactory.getFile, its string result goes to
 * PublishFactory.setXc, and the list is refreshed once that succeeds.
 */
package com.mitario.cloudshow.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.fasterxml.jackson.core.type.TypeReference;
import com.mitario.cloudshow.ConstHost;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.entity.PhotoEntity;
import com.mitario.cloudshow.fractory.MyFactory;
import com.mitario.cloudshow.fractory.PublishFactory;
import com.mitario.cloudshow.holder.PhotoHolder;
import com.mitario.cloudshow.utils.photo.CramUtils;

import org.xutils.common.util.LogUtil;

/**
 *  相册
 */
public class AlbumActivity extends BaseActivity {

    protected TextView btnRight;
    protected XRecyclerEntityView mXRecyclerEntityView;

    private XRecyclerViewAdapter xRecyclerViewAdapter;

    /**
     * Optional extra; when non-empty it changes the title and narrows the list request with a mid
     * parameter.
     */
    private String mid;

    private CramUtils cramUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it already exists while the base class's
        // onCreate runs.
        super.setContentView(R.layout.activity_base_list);
        super.onCreate(savedInstanceState);
        // Created before initView because both the camera click and onActivityResult use it.
        cramUtils = new CramUtils(this);
        mid = getIntent().getStringExtra("mid");
        if (!TextUtils.isEmpty(mid)) {
            setTitle("艺人相册");
        }

        initView();
    }

    private void initView() {
        btnRight = findViewById(R.id.btn_right);
        btnRight.setTextColor(getResources().getColor(R.color.white));
        btnRight.setTextSize(17);
        btnRight.setText("相机");
        btnRight.setOnClickListener(this);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra("title"));
        mXRecyclerEntityView = findViewById(R.id.mXRecyclerEntityView);
        // Tells the list view how to parse each response: a result wrapping a page of PhotoEntity
        // items, each drawn by PhotoHolder.
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<PhotoEntity>>>(){});
        xRecyclerViewAdapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        xRecyclerViewAdapter.bindHolder(PhotoEntity.class, PhotoHolder.class);
        mXRecyclerEntityView.setUrl(ConstHost.MY_ALBUM_URL);
        // type is sent as 1 on every request, while mid is only added when the extra is non-empty.
        mXRecyclerEntityView.put("type", "1");
        if (!TextUtils.isEmpty(mid)) {
            mXRecyclerEntityView.put("mid", mid);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume; a photo from the camera is added once its upload has finished.
        mXRecyclerEntityView.onRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // imgPath is read only when onResultImage returns true for this request and result code.
        if (cramUtils.onResultImage(requestCode,resultCode,data)){
            LogUtil.e("图片路径 = "+cramUtils.imgPath);
            MyFactory.getFile(this, cramUtils.imgPath, new Callback() {
                @Override
                public void onSuccess(Object result) {
                    // A comma is appended to the getFile result before it is passed on; for
                    // example "abc" becomes "abc,".
                    PublishFactory.setXc(AlbumActivity.this, (String) result+",", new Callback() {
                        @Override
                        public void onSuccess(Object result) {
                            // After the toast the list reloads, so the new photo appears without
                            // leaving the screen.
                            XToastUtil.showToast(AlbumActivity.this,"上传成功");
                            mXRecyclerEntityView.onRefresh();
                        }

                        @Override
                        public void onFinished() {

                        }
                    });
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
            case R.id.btn_right://相机

                cramUtils.camera();

                break;
        }
    }

}
