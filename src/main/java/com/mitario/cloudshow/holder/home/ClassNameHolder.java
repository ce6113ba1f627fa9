/*
 * Shows one category row through data binding with a ClassNameEntity. Each bind sets the entity on
 * the layout and makes this holder the click listener of classify_layout.
 */
package com.mitario.cloudshow.holder.home;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.databinding.ClassifyListBinding;
import com.mitario.cloudshow.entity.home.ClassNameEntity;

public class ClassNameHolder extends XViewHolder<ClassNameEntity> {

    private Context context;
    private ClassifyListBinding binding;
    private String id;
    public ClassNameHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.classify_list,adapter);
        context=parent.getContext();
        // DataBindingUtil.bind attaches to the item view inflated by the superclass from
        // classify_list.
        binding= DataBindingUtil.bind(itemView);

    }

    @Override
    public void onBindViewHolder(ClassNameEntity itemData) {
        super.onBindViewHolder(itemData);

        binding.setData(itemData);
        // The listener is set on every bind; setting the same holder again just replaces it, so
        // repeated binds do no harm.
        binding.classifyLayout.setOnClickListener(this);

    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A click on classify_layout is handled only by super.onClick.
        if(v.getId()==R.id.classify_layout){

        }


    }
}
