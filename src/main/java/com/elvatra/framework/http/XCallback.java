/*
 * Two callback styles that XHttp tells apart by subclass. XCallbackEntity has the whole body
 * deserialized through its TypeReference, and XCallbackJson receives the body as a raw JSONObject.
 */
package com.elvatra.framework.http;

import com.fasterxml.jackson.core.type.TypeReference;

import org.json.JSONObject;

/**
 * 请求回调, 都在主线程执行: 先 onSuccess, 然后总是 onFinished
 */
public interface XCallback {

    void onFinished();

    /**
     * 返回内容按 getTypeReference() (XResult&lt;T&gt;) 解析
     */
    abstract class XCallbackEntity<T> implements XCallback {

        /**
         * Must describe an XResult, since XHttp casts the parsed value to XResult before reading
         * code, msg and data.
         */
        public abstract TypeReference getTypeReference();

        public abstract void onSuccess(int code, String msg, T data);

        public abstract void onFinished();
    }

    /**
     * 返回内容作为 JSONObject
     */
    abstract class XCallbackJson implements XCallback {

        public abstract void onSuccess(JSONObject data);

        public abstract void onFinished();
    }
}
