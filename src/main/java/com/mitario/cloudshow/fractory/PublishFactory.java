/*
 * Sends notice and post entities, a kid and a content string, and reads follow and news pages,
 * each by one static GET request through the framework's http client. Every method except getXw
 * puts the current user's token and uid into its ParamsMap. Each method uses an anonymous
 * XCallbackEntity that names its response type through a Jackson TypeReference and forwards
 * onFinished to the caller's Callback. Success needs code 0 and non-null data. Otherwise the
 * server's msg is shown as a toast, except in getXw, which stays silent.
 */
package com.mitario.cloudshow.fractory;

import android.content.Context;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.x;
import com.fasterxml.jackson.core.type.TypeReference;
import com.mitario.cloudshow.ConstHost;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.entity.home.NewsEntity;
import com.mitario.cloudshow.entity.mine.MyFollowEntity;
import com.mitario.cloudshow.entity.url.PublishDongTaiEntity;
import com.mitario.cloudshow.entity.url.PublishNoitceEntity;

import org.xutils.common.util.LogUtil;

public class PublishFactory {
    /**
     * Copies the notice fields from the entity into the map; join_num is sent under the key
     * neednum, so the entity's name and the request key differ.
     */
    public final static void publishNotice(final Context context, PublishNoitceEntity entity, final Callback callback) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("path", entity.getPath());
        paramsMap.put("set_sex", entity.getSet_sex());
        paramsMap.put("price", entity.getPrice());
        paramsMap.put("acid", entity.getAcid());
        paramsMap.put("neednum", entity.getJoin_num());
        paramsMap.put("content", entity.getContent());
        paramsMap.put("city_id", entity.getCity_id());
        paramsMap.put("start_time", entity.getStart_time());
        paramsMap.put("end_time", entity.getEnd_time());
        paramsMap.put("age_range", entity.getAge_range());
        paramsMap.put("token", x.user().getUserInfo().token);
        paramsMap.put("uid", x.user().getUserInfo().uid + "");
        // Uses get, like every method in this class, whereas OrderFactory mostly posts.
        x.http().get(context, ConstHost.PUBLISN_NOITCE_URL, paramsMap, new XCallback.XCallbackEntity<Object>() {


            @Override
            public void onFinished() {
                callback.onFinished();
            }

            public void onSuccess(int code, String msg, Object data) {
                LogUtil.e("data = " + data);
                // A code 0 with null data still takes the toast branch; a reply that reports
                // success without data leaves the caller's onSuccess uncalled.
                if (code == 0 && data != null) {
                    callback.onSuccess(data);
                } else {
                    XToastUtil.showToast(context, msg);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<Object>>() {
                };
            }
        });
    }


    /**
     * Sends content, path, cite, type, is_visible and address from the entity as given, plus token
     * and uid.
     */
    public final static void publishDongTai(final Context context, PublishDongTaiEntity entity, final Callback callback) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("content", entity.getContent());
        paramsMap.put("path", entity.getPath());
        paramsMap.put("cite", entity.getCite());
        paramsMap.put("type", entity.getType());
        paramsMap.put("is_visible", entity.getIs_visible());
        paramsMap.put("address", entity.getAddress());
        paramsMap.put("token", x.user().getUserInfo().token);
        paramsMap.put("uid", x.user().getUserInfo().uid + "");
        x.http().get(context, ConstHost.PUBLISN_DONG_TAI_URL, paramsMap, new XCallback.XCallbackEntity<Object>() {


            @Override
            public void onFinished() {
                callback.onFinished();
            }

            public void onSuccess(int code, String msg, Object data) {
                if (code == 0 && data != null) {
                    callback.onSuccess(data);
                } else {
                    XToastUtil.showToast(context, msg);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<Object>>() {
                };
            }
        });
    }

    /*
     * 获取关注列表
     * */
    public final static void getGuanZhu(final Context context, final Callback callback) {
        // Sends only the token and uid and reads one XPage of MyFollowEntity; no page number is
        // chosen here.
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("token", x.user().getUserInfo().token);
        paramsMap.put("uid", x.user().getUserInfo().uid + "");
        x.http().get(context, ConstHost.MY_FOLLOW_URL, paramsMap, new XCallback.XCallbackEntity<XPage<MyFollowEntity>>() {
            @Override
            public void onFinished() {
                callback.onFinished();
            }

            public void onSuccess(int code, String msg, XPage<MyFollowEntity> data) {
                if (code == 0 && data != null) {
                    callback.onSuccess(data);
                } else {
                    XToastUtil.showToast(context, msg);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<XPage<MyFollowEntity>>>() {
                };
            }
        });
    }

    /**
     * Sends kid to DELETE_URL, and the callback logs the raw data before checking it.
     */
    public final static void deleteData(final Context context, String kid, final Callback callback) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("kid", kid);
        paramsMap.put("token", x.user().getUserInfo().token);
        paramsMap.put("uid", x.user().getUserInfo().uid + "");
        x.http().get(context, ConstHost.DELETE_URL, paramsMap, new XCallback.XCallbackEntity<Object>() {


            @Override
            public void onFinished() {
                callback.onFinished();
            }

            public void onSuccess(int code, String msg, Object data) {
                LogUtil.e("返回数据 = " + data);
                if (code == 0 && data != null) {
                    callback.onSuccess(data);
                } else {
                    XToastUtil.showToast(context, msg);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<Object>>() {
                };
            }
        });
    }

    /**
     * type is fixed at "1" here, so callers pass only the content string.
     */
    public final static void setXc(final Context context, String content, final Callback callback) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("content", content);
        paramsMap.put("type", "1");
        paramsMap.put("token", x.user().getUserInfo().token);
        paramsMap.put("uid", x.user().getUserInfo().uid + "");
        x.http().get(context, ConstHost.TJ_TP_URL, paramsMap, new XCallback.XCallbackEntity<Object>() {

            @Override
            public void onFinished() {
                callback.onFinished();
            }

            public void onSuccess(int code, String msg, Object data) {
                LogUtil.e("返回数据 = " + data);
                if (code == 0 && data != null) {
                    callback.onSuccess(data);
                } else {
                    XToastUtil.showToast(context, msg);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<Object>>() {
                };
            }
        });
    }

    /**
     * Asks for page 1 with pageSize 100 and sends no token or uid; entries past the first 100 are
     * never requested.
     */
    public final static void getXw(final Context context, final Callback callback) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("page", "1");
        paramsMap.put("pageSize", "100");
        x.http().get(context, ConstHost.GET_XW_URL, paramsMap, new XCallback.XCallbackEntity<XPage<NewsEntity>>() {
            @Override
            public void onFinished() {
                callback.onFinished();
            }

            public void onSuccess(int code, String msg, XPage<NewsEntity> data) {
                LogUtil.e("返回数据 = " + data);
                // There is no else branch: a non-zero code or null data shows nothing and skips
                // onSuccess.
                if (code == 0 && data != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<XPage<NewsEntity>>>() {
                };
            }
        });
    }
}
