/*
 * Binds NewsEntity rows into items showing a title and the first image from the entry's
 * comma-separated path, loaded through ImageLoadUtils. setmList replaces the data, removeList
 * clears it and addAllData appends to it, and each redraws the list. No holder object is kept;
 * child views are looked up again on every bind.
 */
package com.mitario.cloudshow.adapter.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.entity.home.NewsEntity;
import com.mitario.cloudshow.utils.ImageLoadUtils;
import com.mitario.cloudshow.utils.XBaseViewHolder;

import java.util.List;

public class NewsAdapter extends BaseAdapter {
    List<NewsEntity> mList;

    Context context;

    public NewsAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.jin_r_tt, parent, false);
        }

        NewsEntity bean = mList.get(position);
        ImageView head = XBaseViewHolder.get(convertView, R.id.head);
        TextView title = convertView.findViewById(R.id.title);
        TextView content = convertView.findViewById(R.id.nr);
        title.setText(bean.getTitle());

        // A null or empty path clears the image. Otherwise path is comma-separated and only the
        // first image is loaded.
        if(!TextUtils.isEmpty(bean.getPath())){
            String [] split=bean.getPath().split(",");

            // For "a.jpg,b.jpg" this loads only a.jpg into head.
            ImageLoadUtils.imageLoad(context,head,split[0]);
        }else{
            // Cancels any Picasso request still pending on this recycled view, so a late image
            // from its previous row cannot replace the cleared state.
            Picasso.with(context).cancelRequest(head);
            head.setImageDrawable(null);
        }



        return convertView;
    }

    public List<NewsEntity> getmList() {
        return mList;
    }

    public void setmList(List<NewsEntity> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    /**
     * Empties the list in place and redraws; does nothing when no list was set.
     */
    public void removeList() {
        if (mList != null) {
            mList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Appends to the list given to setmList, so setmList must have run first.
     */
    public void addAllData(List<NewsEntity> bean) {
        mList.addAll(bean);
        notifyDataSetChanged();
    }

}
