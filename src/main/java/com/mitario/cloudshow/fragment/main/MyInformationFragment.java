package com.mitario.cloudshow.fragment.main;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Bundle;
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
import com.mitario.cloudshow.entity.mine.MyInformationEntity;
import com.mitario.cloudshow.holder.main.MyInformationHolder;

/**
 * The list type is kept in the arguments, so the system can make the fragment again. Lint's
 * ValidFragment check is suppressed for the constructor that takes it.
 */
@SuppressLint("ValidFragment")
public class MyInformationFragment extends Fragment {

    protected XRecyclerEntityView mXRecyclerEntityView;

    private XRecyclerViewAdapter xRecyclerViewAdapter;

    protected View view;

    private String type;

    public MyInformationFragment() {
    }

    public MyInformationFragment(String type) {
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_information, null);
        type = getArguments().getString("type");
        initView();
        return view;
    }

    private void initView() {
        mXRecyclerEntityView = view.findViewById(R.id.mXRecyclerEntityView_my_information);
        // The anonymous subclass keeps the full generic type, so Jackson can parse a paged list of
        // MyInformationEntity.
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<MyInformationEntity>>>() {
        });
        xRecyclerViewAdapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        xRecyclerViewAdapter.bindHolder(MyInformationEntity.class, MyInformationHolder.class);
        mXRecyclerEntityView.setUrl(ConstHost.MY_INFORMATION_URL);
        // The arguments' type is stored under "type" here. onCreateView runs before onResume,
        // so it is in place for the first load.
        mXRecyclerEntityView.put("type", type);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, not only on first display.
        mXRecyclerEntityView.autoRefresh();
    }
}
