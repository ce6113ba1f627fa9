/*
 * Resolves the app's image directory and copies content from a Uri into a local file.
 */
package com.elvatra.framework.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import org.xutils.common.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件
 */
public class XFileUtil {

    /**
     * 图片目录, 以分隔符结尾, 不存在时创建
     */
    public static String getImageDownloadDir(Context context) {
        // Null when external storage is unavailable, hence the fallback to an images folder in
        // internal storage.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "images");
        }
        dir.mkdirs();
        // The trailing separator lets callers append a file name directly, as in dir + "a.jpg".
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * 把 uri 的内容复制到 file, 读不到时返回 false
     */
    public static boolean copy(Context context, Uri uri, File file) {
        // try-with-resources closes both streams even when a read or write fails.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // Some providers return null instead of throwing. That case is reported as false, like
            // any exception.
            if (in == null) {
                return false;
            }
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int length;
                while ((length = in.read(buffer)) != -1) {
                    out.write(buffer, 0, length);
                }
            }
            return true;
        } catch (Exception e) {
            LogUtil.e("读取图片失败 " + uri, e);
            return false;
        }
    }
}
