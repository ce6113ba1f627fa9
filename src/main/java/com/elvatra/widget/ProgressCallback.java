/*
 * Passed to OnUpload for each image; MultipleChoiceView moves on to the next image when onFinished
 * fires.
 */
package com.elvatra.widget;

/**
 * 上传进度与结果，onFinished 在成功、失败或取消后都会调用
 */
public interface ProgressCallback {
    void onProgress(int progress);

    void onSuccess(String serverPath);

    void onFinished();
}
