package com.mitario.cloudshow.utils;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.mitario.cloudshow.R;

/**
 * Each method appends url directly to a fixed host, so url must begin with "/". A failed load
 * shows that method's own error drawable instead.
 */
public class ImageLoadUtils {

    /**
     * 正常加载图片
     * @param context
     * @param view
     * @param url
     */
    public static void imageLoad(Context context,ImageView view,String url){
        Picasso   .with(context).load("http://www.app-host.example" + url).error(R.mipmap.default_error).into(view);
    }

    /**
     * 正常加载头像
     * @param context
     * @param view
     * @param url
     */
    public static void imageLoadHead(Context context,ImageView view,String url){
        Picasso   .with(context).load("http://www.app-host.example" + url).error(R.mipmap.tuv).into(view);

    }

    /**
     * 加载背景图片
     * @param context
     * @param view
     * @param url
     */
    public static void imageLoadBg(Context context,ImageView view,String url){
        Picasso   .with(context).load("http://www.app-host.example" + url).error(R.mipmap.default_loading).into(view);
    }


}
