/*
 * Envelope that Jackson fills from each response. XHttp passes code, msg and data straight to
 * XCallbackEntity.onSuccess. An absent code stays 0, so a reply without it reads as success.
 */
package com.elvatra.framework.http;

/**
 * 服务器返回: {"code":0,"msg":"","data":...}, code 为 0 表示成功
 */
public class XResult<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
