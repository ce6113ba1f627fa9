/*
 * Sends a mid and content string to the ConstHost.TG_LY endpoint, signed with the current user's
 * token and uid, and relays the outcome to the caller's Callback.
 */
package com.mitario.cloudshow.fractory;

import android.content.Context;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.x;
import com.fasterxml.jackson.core.type.TypeReference;
import com.mitario.cloudshow.ConstHost;
import com.mitario.cloudshow.callback.Callback;

import org.xutils.common.util.LogUtil;

public class XiuGaiFactory {
    public XiuGaiFactory() {

    }
    /**
     * Token and uid are read from x.user().getUserInfo() at call time, so a user must be signed
     * in. The uid is sent as a string by concatenation.
     */
    public static final void getLy(final Context context, String mid, String content, final Callback callback) {
        ParamsMap params = new ParamsMap();
        params.put("mid",mid);
        params.put("content",content);
        params.put("token", x.user().getUserInfo().token);
        params.put("uid", x.user().getUserInfo().uid+"");

        x.http().post(context, ConstHost.TG_LY, params, new XCallback.XCallbackEntity<Object>() {
            @Override
            public void onFinished() {
                // The caller's onFinished is called whenever the request finishes, whether the
                // server answered with success or not.
                callback.onFinished();
            }

            @Override
            public void onSuccess(int code, String msg, Object data) {
                LogUtil.e("成功 "+data);
                // Only code 0 reaches callback.onSuccess, with the raw data. Any other code shows
                // msg as a toast, and the caller gets onFinished only.
                if (code == 0) {
                    callback.onSuccess(data);
                } else
                    XToastUtil.showToast(context,msg);
            }


            @Override
            public TypeReference getTypeReference() {
                // The body is parsed as XResult<Object>, so data arrives untyped.
                return new TypeReference<XResult<Object>>(){};
            }
        });
    }
}
