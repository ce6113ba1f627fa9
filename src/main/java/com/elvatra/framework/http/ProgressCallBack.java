/*
 * Receives upload byte counts: the total size and the bytes sent so far.
 */
package com.elvatra.framework.http;

/**
 * 上传进度
 */
public interface ProgressCallBack {

    void onProgress(long total, long current);
}
