/*
 * Shows a grid of upload images, each decoded from a local file path. Outside preview mode, one
 * extra placeholder cell follows the images. The list is held in path: setPath replaces it and
 * redraws, while addPath only appends to it. getView treats the position equal to the list size as
 * the placeholder cell. A delete icon appears on an image only while isdel is set and that entry's
 * own isdel flag is true.
 */
package com.mitario.cloudshow.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.mitario.cloudshow.R;
import com.mitario.cloudshow.entity.UploadEntity;
import com.mitario.cloudshow.utils.XBaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class UploadFileAdapter extends BaseAdapter {
    private List<UploadEntity> path = new ArrayList<>();

    //是否是预览状态 默认不是
    private boolean review = false;

    public void setPath(List<UploadEntity> path) {
        this.path = path;
        notifyDataSetChanged();
    }

    /**
     * Creates the list if setPath left it null. It does not call notifyDataSetChanged, so the new
     * entry appears only on the next redraw.
     */
    public void addPath(UploadEntity path) {
        if (this.path == null) {
            this.path = new ArrayList<>();
        }
        this.path.add(path);
    }

    public void setReview(boolean review) {
        this.review = review;
    }

    public List<UploadEntity> getPath() {
        return path;
    }

    private Context mContext;
    /**
     * Grid-wide switch for delete icons. An icon shows only when this flag and the entry's own
     * isdel flag are both true, and never on the placeholder cell.
     */
    public boolean isdel=false;

    public UploadFileAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * In preview mode only the images are counted. Otherwise one cell is added for the
     * placeholder: 3 images give 4 cells, with positions 0 to 2 as images and 3 as the
     * placeholder. A null list gives just the placeholder.
     */
    @Override
    public int getCount() {
        if (review) {//预览状态
            return path == null ? 0 : path.size() + 0;
        } else {
            return path == null ? 1 : path.size() + 1;
        }
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_uploadfile, parent, false);
        }
        ImageView item_grida_image = XBaseViewHolder.get(convertView, R.id.item_grida_image);
        ImageView iv_del = XBaseViewHolder.get(convertView, R.id.iv_del);
        ProgressBar bar = XBaseViewHolder.get(convertView, R.id.myProgressBar);

        // Position path.size() is the placeholder cell, so it is excluded before path.get is
        // called.
        if (isdel && path != null && position != path.size()) {
            if(path.get(position).isdel){
                iv_del.setVisibility(View.VISIBLE);
            }else{
                iv_del.setVisibility(View.GONE);
            }
        } else {
            iv_del.setVisibility(View.GONE);
        }
        if (path != null && position != path.size()) {
            // The whole file is decoded into a bitmap on every getView call for this position.
            item_grida_image.setImageBitmap(BitmapFactory.decodeFile(path.get(position).path));
            item_grida_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            // Reached for the placeholder at position path.size(), or for every position when path
            // is null.
            item_grida_image.setImageResource(R.mipmap.zhao_);
        }

        return convertView;
    }

}
