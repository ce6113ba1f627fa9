/*
 * Shrinks images on disk to JPEG, either by lowering quality to meet a size limit or by scaling to
 * a maximum side. Both read through decode, which turns an undecodable file into an IOException,
 * and both write through write. The source is deleted only after the output is written, so a
 * thrown exception leaves it in place.
 */
package com.elvatra.framework.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩
 */
public class XImageUtil {

    /**
     * 降低 JPEG 质量直到不超过 maxSize KB, 写到 outPath
     */
    public static void compressAndGenImage(String imgPath, String outPath, int maxSize, boolean needsDelete) throws IOException {
        Bitmap bitmap = decode(imgPath, 1);
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        // Sizes are compared in whole KB, so 200.9 KB counts as 200 and passes maxSize 200.
        // Quality steps 100, 90, … 10 and stops at 10 even if the image is still over the limit.
        while (os.size() / 1024 > maxSize && quality > 10) {
            os.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        }
        write(os, outPath);
        bitmap.recycle();
        if (needsDelete) {
            new File(imgPath).delete();
        }
    }

    /**
     * 按比例缩小到长边不超过 pixel, 写到 outPath (JPEG)
     */
    public static void ratioAndGenThumb(String imgPath, String outPath, int pixel, boolean needsDelete) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);
        int sampleSize = 1;
        // Power-of-two subsampling keeps the decoded long side at least pixel. 4000x3000 with
        // pixel 800 gives sampleSize 4 and a 1000x750 bitmap, and scaling by 0.8 then gives
        // 800x600.
        while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= pixel) {
            sampleSize *= 2;
        }
        Bitmap bitmap = decode(imgPath, sampleSize);
        // Capped at 1, so smaller images are never enlarged. Math.max(1, …) keeps a very thin
        // image from getting a zero side, which createScaledBitmap rejects.
        float ratio = Math.min(1f, (float) pixel / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * ratio)),
                Math.max(1, (int) (bitmap.getHeight() * ratio)), true);
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 90, os);
        write(os, outPath);
        if (needsDelete) {
            new File(imgPath).delete();
        }
    }

    private static Bitmap decode(String imgPath, int sampleSize) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + imgPath);
        }
        return bitmap;
    }

    private static void write(ByteArrayOutputStream os, String outPath) throws IOException {
        FileOutputStream fos = new FileOutputStream(outPath);
        try {
            os.writeTo(fos);
        } finally {
            fos.close();
        }
    }
}
