/*
 * Builds xUtils RequestParams from a ParamsMap and routes each response through StringCallback,
 * which parses it according to the caller's callback type. get and post send GET and POST requests
 * with a plain callback. The post overload that takes a Dialog hands it to StringCallback to
 * dismiss in onFinished. upload adds one multipart file and reports send progress. Network and
 * parse failures are shaped like server replies, so callers handle every outcome in onSuccess.
 */
package com.elvatra.framework.http;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.elvatra.framework.XMeatUrl;
import com.elvatra.framework.member.UserInfoEntity;
import com.elvatra.framework.x;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;

import java.io.File;
import java.util.Map;

/**
 * 网络请求, 交给 xUtils 执行.
 * 相对地址前加 XMeatUrl.getHostUrl(); 调用者没有放 uid/token 时加上当前用户的 uid/token;
 * 网络或解析出错时回调 onSuccess(非 0 code, 错误信息, null), 然后 onFinished.
 */
public class XHttp {

    /**
     * Negative codes never clash with the server's 0 success code: -1 is reported for transport
     * errors from onError, and -2 when the body cannot be parsed.
     */
    private static final int CODE_NET_ERROR = -1;
    private static final int CODE_PARSE_ERROR = -2;

    /**
     * Shared by every request. Unknown fields are ignored, and "" or [] where an object is
     * expected become null, so {"code":0,"data":""} parses with data null instead of failing.
     */
    private static final ObjectMapper objectMapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true)
            .configure(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT, true);

    public <T> void get(Context context, String url, ParamsMap params, XCallback.XCallbackEntity<T> callback) {
        org.xutils.x.http().get(buildParams(url, params, HttpMethod.GET), new StringCallback(callback, null, null));
    }

    public <T> void post(Context context, String url, ParamsMap params, XCallback.XCallbackEntity<T> callback) {
        post(context, url, params, null, callback);
    }

    /**
     * 请求结束时关闭 dialog
     */
    public <T> void post(Context context, String url, ParamsMap params, Dialog dialog, XCallback.XCallbackEntity<T> callback) {
        // Same path as get, but the parameters go into the body. The three-argument post passes a
        // null dialog here.
        org.xutils.x.http().post(buildParams(url, params, HttpMethod.POST), new StringCallback(callback, dialog, null));
    }

    /**
     * multipart 上传, 文件放在 fileKey 下
     */
    public Callback.Cancelable upload(Activity activity, String url, ParamsMap params, String fileKey, File file,
                                     ProgressCallBack progressCallBack, XCallback callback) {
        RequestParams requestParams = buildParams(url, params, HttpMethod.POST);
        // setMultipart sends the text parameters and the file as parts of one body. The file is
        // added after buildParams, so it travels with the added uid and token.
        requestParams.setMultipart(true);
        requestParams.addBodyParameter(fileKey, file);
        // The returned handle lets the caller cancel, and onCancelled below reports nothing to the
        // XCallback.
        return org.xutils.x.http().post(requestParams, new StringCallback(callback, null, progressCallBack));
    }

    private RequestParams buildParams(String url, ParamsMap params, HttpMethod method) {
        // Only URLs starting with "http" are taken as absolute. "/user/list" becomes getHostUrl()
        // + "/user/list", and with no HOST_URL meta-data it stays relative.
        RequestParams requestParams = new RequestParams(url.startsWith("http") ? url : XMeatUrl.getHostUrl() + url);
        requestParams.setMethod(method);
        // Copies into a new map, so the uid and token added below never change the caller's
        // ParamsMap.
        ParamsMap all = new ParamsMap();
        if (params != null) {
            all.putAll(params);
        }
        // 当前用户在发请求时读取
        UserInfoEntity userInfo = x.user().getUserInfo();
        // uid 0 means no signed-in user, so no uid is added then. A caller-supplied uid takes
        // precedence even when it is null, in which case the null check below sends none.
        if (!all.containsKey("uid") && userInfo.uid != 0) {
            all.put("uid", userInfo.uid + "");
        }
        // token is put even when it is null. The null check below then drops it, so a signed-out
        // user sends no token.
        if (!all.containsKey("token")) {
            all.put("token", userInfo.token);
        }
        for (Map.Entry<String, String> entry : all.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            // GET parameters go into the query string, and POST and upload parameters into the
            // body.
            if (method == HttpMethod.GET) {
                requestParams.addQueryStringParameter(entry.getKey(), entry.getValue());
            } else {
                requestParams.addBodyParameter(entry.getKey(), entry.getValue());
            }
        }
        return requestParams;
    }

    /**
     * Adapts the xUtils string callback to an XCallback. One instance is made per request, so its
     * flag covers a single request.
     */
    private static class StringCallback implements Callback.ProgressCallback<String> {

        private final XCallback callback;
        private final Dialog dialog;
        private final ProgressCallBack progressCallBack;
        /**
         * Set just before a result reaches the callback. onFail checks it, so after a delivered
         * result no failure is reported for the same request.
         */
        private boolean delivered;

        StringCallback(XCallback callback, Dialog dialog, ProgressCallBack progressCallBack) {
            this.callback = callback;
            this.dialog = dialog;
            this.progressCallBack = progressCallBack;
        }

        @Override
        public void onSuccess(String result) {
            LogUtil.d(result);
            // The callback's subclass decides the parsing. Any other XCallback gets no onSuccess,
            // only onFinished.
            if (callback instanceof XCallback.XCallbackJson) {
                JSONObject json;
                try {
                    json = new JSONObject(result);
                } catch (JSONException e) {
                    LogUtil.e(e.getMessage(), e);
                    onFail(CODE_PARSE_ERROR, "数据解析错误");
                    return;
                }
                // Set before calling out, so from here on onFail stays silent for this request.
                delivered = true;
                ((XCallback.XCallbackJson) callback).onSuccess(json);
            } else if (callback instanceof XCallback.XCallbackEntity) {
                XCallback.XCallbackEntity entity = (XCallback.XCallbackEntity) callback;
                XResult xResult;
                try {
                    // A body of "null" yields null, and any exception is also mapped to null, so
                    // both end as a parse error below.
                    xResult = (XResult) objectMapper.readValue(result, entity.getTypeReference());
                } catch (Exception e) {
                    LogUtil.e(e.getMessage(), e);
                    xResult = null;
                }
                if (xResult == null) {
                    onFail(CODE_PARSE_ERROR, "数据解析错误");
                    return;
                }
                delivered = true;
                // Server-side failures with a non-zero code pass through unchanged. Only transport
                // and parse errors are produced locally.
                entity.onSuccess(xResult.getCode(), xResult.getMsg(), xResult.getData());
            }
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            LogUtil.e(ex.getMessage(), ex);
            onFail(CODE_NET_ERROR, "网络连接失败");
        }

        /**
         * A cancelled request reports no result to the XCallback.
         */
        @Override
        public void onCancelled(CancelledException cex) {
        }

        @Override
        public void onFinished() {
            // The isShowing check skips a dialog the user already closed with back, which
            // CustomDialogUtil's cancelable dialog allows.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (callback != null) {
                callback.onFinished();
            }
        }

        @Override
        public void onWaiting() {
        }

        @Override
        public void onStarted() {
        }

        @Override
        public void onLoading(long total, long current, boolean isDownloading) {
            // Only upload progress is forwarded; download progress of the response is dropped.
            if (progressCallBack != null && !isDownloading) {
                progressCallBack.onProgress(total, current);
            }
        }

        /**
         * Turns a local failure into the callback's normal success shape. XCallbackJson gets
         * {"code":-1,"msg":"网络连接失败"} for a network error, and XCallbackEntity gets (code, msg,
         * null).
         */
        private void onFail(int code, String msg) {
            if (delivered) {
                return;
            }
            delivered = true;
            if (callback instanceof XCallback.XCallbackJson) {
                JSONObject json = new JSONObject();
                try {
                    json.put("code", code);
                    json.put("msg", msg);
                } catch (JSONException e) {
                    LogUtil.e(e.getMessage(), e);
                }
                ((XCallback.XCallbackJson) callback).onSuccess(json);
            } else if (callback instanceof XCallback.XCallbackEntity) {
                ((XCallback.XCallbackEntity) callback).onSuccess(code, msg, null);
            }
        }
    }
}
