/*
 * Shows a paged list of MyMoneyInfoEntity records from MY_MONEY_INFO_URL in an
 * XRecyclerEntityView. The type given at construction is sent as a request parameter and also
 * picks the row holder. onCreateView reads type back from the arguments, initView configures the
 * list, and onResume reloads it each time the fragment comes back to the foreground.
 */
package com.mitario.cloudshow.fragment;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.fasterxml.jackson.core.type.TypeReference;
import com.mitario.cloudshow.ConstHost;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.entity.mine.MyMoneyInfoEntity;
import com.mitario.cloudshow.holder.AccountHolder;
import com.mitario.cloudshow.holder.main.ZhiChuAccountHolder;

/**
 * type is kept in the arguments, so the system can make the fragment again.
 */
@SuppressLint("ValidFragment")
public class AccountFragment extends Fragment {

    protected View rootView;
    protected XRecyclerEntityView mXRecyclerEntityView;
    private XRecyclerViewAdapter xRecyclerViewAdapter;
    private String type;

    /**
     * This form sets no arguments, and onCreateView reads type from getArguments(), so arguments
     * must exist before the view is made.
     */
    public AccountFragment() {
    }

    public AccountFragment(String type) {
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_base_list, null);
        type = getArguments().getString("type");
        initView();
        return rootView;
    }


    private void initView() {
        mXRecyclerEntityView = rootView.findViewById(R.id.mXRecyclerEntityView);
        // This must match the entity bound below: each page is parsed as XPage<MyMoneyInfoEntity>.
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<MyMoneyInfoEntity>>>() {
        });
        xRecyclerViewAdapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        // Type "1" uses AccountHolder. Any other value, null included, uses ZhiChuAccountHolder.
        if (TextUtils.equals(type, "1")) {
            xRecyclerViewAdapter.bindHolder(MyMoneyInfoEntity.class, AccountHolder.class);
        } else {
            xRecyclerViewAdapter.bindHolder(MyMoneyInfoEntity.class, ZhiChuAccountHolder.class);
        }

        mXRecyclerEntityView.setUrl(ConstHost.MY_MONEY_INFO_URL);
        // The same type value both filters the server data and picks the holder above.
        mXRecyclerEntityView.put("type", type);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The refresh happens in onResume, after initView has set the URL and type, so every
        // request carries them.
        mXRecyclerEntityView.onRefresh();
    }
}
