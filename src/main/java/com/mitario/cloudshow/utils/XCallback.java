package com.mitario.cloudshow.utils;

/**
 * 结果回调
 */
public interface XCallback<T> {
    //成功
    void onSuccess(T s);
    //结束
    void onFinished();
}
