/*
 * Fills cells from ServerAnnunciateEntity rows with an avatar, nickname, type and the first of the
 * entry's images. Both images go to Fresco SimpleDraweeView views as a fixed host prefix followed
 * by the entry's relative path. setmList swaps the data, removeList clears it and addAllData
 * appends to it, each followed by notifyDataSetChanged.
 */
package com.mitario.cloudshow.adapter.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.entity.home.ServerAnnunciateEntity;
import com.mitario.cloudshow.utils.XBaseViewHolder;

import java.util.List;

public class ServerAnnunciateAdatper extends BaseAdapter {
    List<ServerAnnunciateEntity> mList;

    Context context;

    public ServerAnnunciateAdatper(Context context) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sy_zx, parent, false);
        }

        ServerAnnunciateEntity bean = mList.get(position);

        SimpleDraweeView zx_image = XBaseViewHolder.get(convertView, R.id.zx_image);
        SimpleDraweeView sy_zx_head = XBaseViewHolder.get(convertView, R.id.sy_zx_head);
        TextView sy_name = XBaseViewHolder.get(convertView, R.id.sy_name);
        TextView type = XBaseViewHolder.get(convertView, R.id.type);

        // The avatar URI is the host prefix plus head_portrait; a null head_portrait becomes the
        // text null.
        sy_zx_head.setImageURI("http://www.app-server.example"+bean.getHead_portrait());
        sy_name.setText(bean.getNickname());
        type.setText(bean.getType());

        // Only the first of the comma-separated image paths is shown, with the same host prefix.
        // A null or empty path clears the image.
        if(!TextUtils.isEmpty(bean.getPath())) {
            String[] paths = bean.getPath().split(",");
            // For "/a.jpg,/b.jpg" the URI is the host prefix followed by /a.jpg.
            zx_image.setImageURI("http://www.app-server.example"+paths[0]);
        } else {
            // The cast selects the String overload of setImageURI, since a bare null would match
            // both the Uri and String versions.
            zx_image.setImageURI((String) null);
        }

        return convertView;
    }

    public List<ServerAnnunciateEntity> getmList() {
        return mList;
    }

    public void setmList(List<ServerAnnunciateEntity> mList) {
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
     * Appends to the list from setmList, which must have been set first.
     */
    public void addAllData(List<ServerAnnunciateEntity> bean) {
        mList.addAll(bean);
        notifyDataSetChanged();
    }

}
