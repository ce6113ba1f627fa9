/*
 * Holds one row of the service_scope_list layout for a ClassNameEntity. It keeps the parent's
 * context, and both binding and click handling pass straight to the XViewHolder base without
 * setting any view content here.
 */
package com.mitario.cloudshow.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.entity.home.ClassNameEntity;

public class ServiceScopeHolder extends XViewHolder<ClassNameEntity> {

    private Context context;

    public ServiceScopeHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.service_scope_list,adapter);
        context = parent.getContext();
    }

    @Override
    public void onBindViewHolder(ClassNameEntity itemData) {
        super.onBindViewHolder(itemData);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

}
