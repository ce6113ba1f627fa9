package com.elvatra.framework.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 文件
 */
public class XFileUtil {

    /**
     * 图片目录, 以分隔符结尾, 不存在时创建
     */
    public static String getImageDownloadDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "images");
        }
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}
