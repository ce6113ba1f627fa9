package com.mitario.cloudshow.utils.photo;

import android.content.Context;

/**
 * The app's name for the framework's file helper; see com.elvatra.framework.utils.XFileUtil.
 */
public class XFileUtil {

    /**
     * Directory for downloaded and recompressed images, ending with a separator.
     */
    public static String getImageDownloadDir(Context context) {
        return com.elvatra.framework.utils.XFileUtil.getImageDownloadDir(context);
    }
}
