/*
 * Search screen. initView routes the search button, the keyboard's search action and taps on hot
 * keywords to search(). That method hides the keyboard and the hot-keyword panel, puts the keyword
 * into the list's "content" parameter and refreshes the list. The hot keywords are fetched once,
 * through IndexFactory.getGjz, when the screen opens.
 */
package com.mitario.cloudshow.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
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
import com.mitario.cloudshow.entity.home.ClassFilletEntity;
import com.mitario.cloudshow.fractory.IndexFactory;
import com.mitario.cloudshow.holder.ListScreenYrHolder;
import com.mitario.cloudshow.view.sliding.XGridViewForScrollView;

import java.util.List;

/**
 * Search. No extras. Shows the hot keywords until a search runs; a keyword tap, the "搜索" button
 * or the keyboard's search key lists the artists and notices matching the text (seek.html with
 * "content", the listing ClassifyScreenActivity uses). A result row opens ParticularsActivity or
 * NoticeInfoActivity (ListScreenYrHolder).
 */
public class SeekActivity extends BaseActivity {

    protected TextView btnRight;
    protected EditText seekContent;
    protected View seekHotLayout;
    protected XGridViewForScrollView seekHot;
    protected XRecyclerEntityView mXRecyclerEntityView;
    private XRecyclerViewAdapter xRecyclerViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so BaseActivity can find the toolbar.
        super.setContentView(R.layout.activity_seek);
        super.onCreate(savedInstanceState);
        setTitle("搜索");
        initView();
    }

    private void initView() {
        btnRight = findViewById(R.id.btn_right);
        btnRight.setTextColor(getResources().getColor(R.color.white));
        btnRight.setTextSize(17);
        btnRight.setText("搜索");
        // Clicks go to this activity's onClick, which matches btn_right.
        btnRight.setOnClickListener(this);

        seekContent = findViewById(R.id.seek_content);
        seekContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false leaves other actions to
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(seekContent.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        seekHotLayout = findViewById(R.id.seek_hot_layout);
        seekHot = findViewById(R.id.seek_hot);
        seekHot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter holds the plain keyword strings loaded by getGjz.
                String keyword = (String) parent.getAdapter().getItem(position);
                seekContent.setText(keyword);
                // Puts the cursor after the filled-in keyword.
                seekContent.setSelection(keyword.length());
                search(keyword);
            }
        });

        mXRecyclerEntityView = findViewById(R.id.seek_list);
        // The anonymous subclass keeps the full generic type, so each page of the response parses
        // into ClassFilletEntity items for ListScreenYrHolder.
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<ClassFilletEntity>>>() {
        });
        xRecyclerViewAdapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        xRecyclerViewAdapter.bindHolder(ClassFilletEntity.class, ListScreenYrHolder.class);
        // The URL is set once here; each search only changes the "content" parameter and
        // refreshes.
        mXRecyclerEntityView.setUrl(ConstHost.SERVER_NOTICE_URL);

        IndexFactory.getGjz(this, new Callback<List<String>>() {
            @Override
            public void onSuccess(List<String> result) {
                // Each success replaces the grid's adapter with the returned keyword list.
                seekHot.setAdapter(new ArrayAdapter<String>(SeekActivity.this, android.R.layout.simple_list_item_1, result));
            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void search(String keyword) {
        // Callers pass trimmed text, so blank input also shows the toast and leaves the list
        // unchanged.
        if (TextUtils.isEmpty(keyword)) {
            XToastUtil.showToast(this, "请输入关键字");
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(seekContent.getWindowToken(), 0);
        // Switches from hot keywords to results; nothing on this screen switches back.
        seekHotLayout.setVisibility(View.GONE);
        mXRecyclerEntityView.setVisibility(View.VISIBLE);
        // Putting the same key replaces the previous keyword before the refresh sends the request.
        mXRecyclerEntityView.put("content", keyword);
        mXRecyclerEntityView.onRefresh();
    }

    @Override
    public void onClick(View v) {
        // BaseActivity's onClick is empty; the call keeps the chain intact.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_right:
                search(seekContent.getText().toString().trim());
                break;
        }
    }
}
