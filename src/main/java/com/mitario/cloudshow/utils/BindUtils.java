/*
 * Lets layouts set app:actualImageUri on a SimpleDraweeView through a data-binding adapter.
 */
package com.mitario.cloudshow.utils;

import android.databinding.BindingAdapter;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitario.cloudshow.ConstHost;

/**
 * 数据绑定相关的工具类
 */
public class BindUtils {

    @BindingAdapter("app:actualImageUri")
    public static void setActualImageUri(SimpleDraweeView simpleDraweeView, String url){
        // A null or empty URL leaves the image as it is; any other value is expanded by
        // ConstHost.getAllImgUrl, and any exception thrown while parsing or setting it is
        // swallowed.
        if (!TextUtils.isEmpty(url)){
            try {
                Uri uri = Uri.parse(ConstHost.getAllImgUrl(url));
                simpleDraweeView.setImageURI(uri);
            } catch (Exception e) {
            }
        }
    }
}
