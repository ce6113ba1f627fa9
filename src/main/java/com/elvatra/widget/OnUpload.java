/*
 * Implemented by the class named in choice_upload; called once for each image that still lacks a
 * server path.
 */
package com.elvatra.widget;

/**
 * 上传一张图片，结果通过 ProgressCallback 返回
 */
public interface OnUpload {
    void onUpload(ImageEntity entity, ProgressCallback progressCallback);

    /**
     * 取消正在进行的上传
     */
    void onStop();
}
