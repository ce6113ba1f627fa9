/*
 * Wraps each server endpoint in its own static method. Each one fills a ParamsMap, sends it with a
 * ConstHost URL through x.http().get (or .post for register and password reset), and maps the
 * XCallbackEntity reply onto the caller's Callback. Each reply is decoded through the
 * TypeReference its anonymous callback returns. The payload goes to onSuccess only when code is 0,
 * and most methods also require it to be non-null. Every method passes onFinished straight
 * through, and several read token and uid from x.user().getUserInfo() at the moment of the call,
 * so that value must be ready before they run.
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
import com.mitario.cloudshow.entity.AdvEntity;
import com.mitario.cloudshow.entity.UserEmtity;
import com.mitario.cloudshow.entity.home.ClassFilletEntity;
import com.mitario.cloudshow.entity.home.ClassNameEntity;
import com.mitario.cloudshow.entity.home.DongTaiInfoEntity;
import com.mitario.cloudshow.entity.home.FwNoticInfoEntity;
import com.mitario.cloudshow.entity.home.NewsEntity;
import com.mitario.cloudshow.entity.home.NoticInfoEntity;
import com.mitario.cloudshow.entity.home.ScreenEntity;
import com.mitario.cloudshow.entity.home.ServerAnnunciateEntity;
import com.mitario.cloudshow.entity.home.ServerAppraiseEntity;
import com.mitario.cloudshow.entity.home.ServerContentEntity;
import com.mitario.cloudshow.entity.home.SetDataEntity;
import com.mitario.cloudshow.entity.mine.DingDanInfoEntity;

import java.util.List;

import org.xutils.common.util.LogUtil;

/**
 * All members are static and the class has no fields, so callers use IndexFactory.method(...)
 * directly and calls do not share any state here.
 */
public class IndexFactory {


     /**
      * Requests a code for the given number. Unlike the entity-returning methods, it reports the
      * outcome as a Boolean through callback.onSuccess: true when code is 0, false otherwise. The
      * caller therefore hears back on both paths, and the reply payload itself is ignored.
      */
     public static final void sendSmsCode(final Context context, String number, final Callback callback) {
        ParamsMap params = new ParamsMap();
        params.put("number", number);
        // The anonymous XCallbackEntity captures context and callback, which is why both
        // parameters are final. number has already been copied into params and is not needed
        // later.
        x.http().get(context, ConstHost.SEND_SMS_CODE_URL, params, new XCallback.XCallbackEntity<Object>() {

            @Override
            public void onFinished() {
                // Passed straight through with no look at code, so the caller's onFinished fires
                // whenever the framework's does, after success and failure alike.
                callback.onFinished();
            }

            @Override
            public void onSuccess(int code, String msg, Object object) {
                // Only the code decides success here, with no payload check. For example, code 0
                // with a null object still yields onSuccess(true).
                if (code == 0) {
                    callback.onSuccess(true);
                } else {
                    callback.onSuccess(false);
                    // The server's msg is shown as a toast after the false result has been
                    // delivered, so callers need not display their own error for this request.
                    XToastUtil.showToast(context, msg);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                // The anonymous subclass keeps the full generic type XResult<Object> available at
                // runtime, which erasure would otherwise drop. It names the same payload type as
                // the XCallbackEntity type argument above.
                return new TypeReference<XResult<Object>>() {};
            }
        });
    }

    /**
     * Same flow as sendSmsCode: a Boolean result, plus a toast on failure. Only the endpoint
     * differs, SEND_SMS_CODE_EML_URL.
     */
    public static final void sendSmsCodeEml(final Context context, String number, final Callback callback) {
        ParamsMap params = new ParamsMap();
        params.put("number", number);
        x.http().get(context, ConstHost.SEND_SMS_CODE_EML_URL, params, new XCallback.XCallbackEntity<Object>() {

            @Override
            public void onFinished() {
                callback.onFinished();
            }

            @Override
            public void onSuccess(int code, String msg, Object object) {
                if (code == 0) {
                    callback.onSuccess(true);
                } else {
                    callback.onSuccess(false);
                    XToastUtil.showToast(context, msg);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<Object>>() {};
            }
        });
    }

    /**
     * A third copy of the same Boolean-result flow, aimed at SET_SEND_SMS_CODE_URL. The three
     * methods differ only in URL, so a change to the success rule has to be repeated in each.
     */
    public static final void setSendSmsCode(final Context context, String number, final Callback callback) {
        ParamsMap params = new ParamsMap();
        params.put("number", number);
        x.http().get(context, ConstHost.SET_SEND_SMS_CODE_URL, params, new XCallback.XCallbackEntity<Object>() {

            @Override
            public void onFinished() {
                callback.onFinished();
            }

            @Override
            public void onSuccess(int code, String msg, Object object) {
                if (code == 0) {
                    callback.onSuccess(true);
                } else {
                    callback.onSuccess(false);
                    XToastUtil.showToast(context, msg);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<Object>>() {};
            }
        });
    }

    /**
     * Sends number, captcha and password with x.http().post instead of get, and hands back the
     * decoded UserEmtity. On failure the caller gets no onSuccess call at all, only the toast, so
     * a screen waiting on this result has to rely on onFinished to stop waiting.
     */
    public static final void getRegister(final Context context, String number, String captcha, String password, final Callback callback) {
        ParamsMap params = new ParamsMap();
        params.put("number", number);
        params.put("captcha", captcha);
        params.put("password", password);
        x.http().post(context, ConstHost.GET_REGISTER_URL, params, new XCallback.XCallbackEntity<UserEmtity>() {

            @Override
            public void onFinished() {
                callback.onFinished();
            }

            @Override
            public void onSuccess(int code, String msg, UserEmtity object) {
                // Logs the decoded object before any check, so this line also runs for an error
                // code or a null object.
                LogUtil.e("注册成功 = "+object);
                // Both conditions are needed: code 0 with a null object still falls through to the
                // toast branch instead of delivering null.
                if (code == 0 && object != null) {
                    callback.onSuccess(object);
                } else {
                    XToastUtil.showToast(context, msg);
                }
            }


            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<UserEmtity>>() {};
            }
        });
    }

    /**
     * Same parameter set and reply handling as getRegister, but against FIND_PWD_URL. A successful
     * reply likewise carries a UserEmtity, which is forwarded to the caller.
     */
    public static final void getFindPwd(final Context context, String number, String captcha, String password, final Callback callback) {
        ParamsMap params = new ParamsMap();
        params.put("number", number);
        params.put("captcha", captcha);
        params.put("password", password);
        x.http().post(context, ConstHost.FIND_PWD_URL, params, new XCallback.XCallbackEntity<UserEmtity>() {

            @Override
            public void onFinished() {
                callback.onFinished();
            }

            @Override
            public void onSuccess(int code, String msg, UserEmtity object) {
                if (code == 0 && object != null) {
                    callback.onSuccess(object);
                } else {
                    XToastUtil.showToast(context, msg);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<UserEmtity>>() {};
            }
        });
    }

    /**
     * Fetches the ad list with no parameters. Failures are silent: a nonzero code or a null list
     * produces neither onSuccess nor a toast, only the forwarded onFinished.
     */
    public static final void getAdvList(final Context context, final Callback callback) {
        ParamsMap params = new ParamsMap();
        x.http().get(context, ConstHost.INDEX_ADV_URL, params, new XCallback.XCallbackEntity<List<AdvEntity>>() {

            @Override
            public void onFinished() {
                callback.onFinished();
            }

            @Override
            public void onSuccess(int code, String msg, List<AdvEntity> object) {
                // An empty but non-null list still counts as success and is passed on, so callers
                // must handle zero ads themselves.
                if (code == 0 && object != null) {
                    callback.onSuccess(object);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<List<AdvEntity>>>() {};
            }
        });
    }

    /**
     * Reads CLASS_NAME_URL without a parent_id or page, whereas getClassContent calls the same URL
     * with both. The whole XPage object is forwarded, not just its data list.
     */
    public static final void getKindsList(final Context context, final Callback callback) {
        ParamsMap params = new ParamsMap();
        x.http().get(context, ConstHost.CLASS_NAME_URL, params, new XCallback.XCallbackEntity<XPage<ClassNameEntity>>() {

            @Override
            public void onFinished() {
                callback.onFinished();
            }

            @Override
            public void onSuccess(int code, String msg, XPage<ClassNameEntity> object) {
                // Also requires the page's data list to be non-null. A page whose data is null is
                // dropped without a toast.
                if (code == 0 && object != null && object.getData() != null) {
                    callback.onSuccess(object);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<XPage<ClassNameEntity>>>() {};
            }
        });
    }

    /**
     * page and is_important are passed through as strings with no checking. The XPage result is
     * delivered as is, so tracking which page comes next is left to the caller.
     */
    public static final void getNews(final Context context, String page, String is_important, final Callback callback) {
        ParamsMap params = new ParamsMap();
        params.put("page", page);
        params.put("is_important", is_important);
        x.http().get(context, ConstHost.INSEX_NEWS_URL, params, new XCallback.XCallbackEntity<XPage<NewsEntity>>() {

            @Override
            public void onFinished() {
                callback.onFinished();
            }

            @Override
            public void onSuccess(int code, String msg, XPage<NewsEntity> object) {
                if (code == 0 && object != null) {
                    callback.onSuccess(object);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<XPage<NewsEntity>>>() {};
            }
        });
    }

    /**
     * Queries SERVER_ANNUNCIATE_URL by type and cityid. The XPage<ServerAnnunciateEntity> is
     * forwarded when code is 0 and it is non-null; any other outcome is silent apart from
     * onFinished.
     */
    public static final void newest(final Context context, String cityid, String type, final Callback callback) {
        ParamsMap params = new ParamsMap();
        params.put("type", type);
        params.put("cityid", cityid);
        x.http().get(context, ConstHost.SERVER_ANNUNCIATE_URL, params, new XCallback.XCallbackEntity<XPage<ServerAnnunciateEntity>>() {

            @Override
            public void onFinished() {
                callback.onFinished();
            }

            @Override
            public void onSuccess(int code, String msg, XPage<ServerAnnunciateEntity> object) {
                if (code == 0 && object != null) {
                    callback.onSuccess(object);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<XPage<ServerAnnunciateEntity>>>() {};
            }
        });
    }


    /**
     * Pages through the child entries of parent_id on CLASS_NAME_URL. Unlike getKindsList, it
     * treats an empty page as a separate case and shows a toast on failure.
     */
    public static final void getClassContent(final Context context, String parent_id, String page, final Callback callback) {
        ParamsMap params = new ParamsMap();
        params.put("parent_id", parent_id);
        params.put("page", page);
        x.http().get(context, ConstHost.CLASS_NAME_URL, params, new XCallback.XCallbackEntity<XPage<ClassNameEntity>>() {

            @Override
            public void onFinished() {
                callback.onFinished();
            }

            @Override
            public void onSuccess(int code, String msg, XPage<ClassNameEntity> object) {
                if (code == 0 && object != null && object.getData() != null) {
                     LogUtil.e("页数 "+object.getData().size());
                    // A zero-length data list is reported through callback.onFinished instead of
                    // onSuccess. For example, size 0 yields onFinished here, while size 3 yields
                    // onSuccess with the whole XPage. Callers paging forward should therefore
                    // treat onFinished as a possible sign that no more entries came back.
                    if(object.getData().size()<=0){
                        callback.onFinished();
                    }else{
                        callback.onSuccess(object);
                    }
                } else {
                    // Reached for a nonzero code, a null page or a null data list alike, and each
                    // of these shows the server's msg.
                    XToastUtil.showToast(context, msg);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<XPage<ClassNameEntity>>>() {};
            }
        });
    }

    /**
     * Flattens a ScreenEntity filter into query parameters, one getter per key, so each field is
     * sent on every request whatever its value. screenEntity must not be null, because its getters
     * are called before any request is made.
     */
    public static final void getNotice(final Context context, ScreenEntity screenEntity, final Callback callback) {
        ParamsMap params = new ParamsMap();
        params.put("content", screenEntity.getContent());
        params.put("page", screenEntity.getPage());
        params.put("classify", screenEntity.getClassify());
        params.put("paramsMap", screenEntity.getStatus());
        params.put("status", screenEntity.getStatus());
        params.put("price", screenEntity.getPrice());
        params.put("grade", screenEntity.getGrade());
        params.put("city_id", screenEntity.getCity_id());
        params.put("classify", screenEntity.getClassify());
        params.put("earnest", screenEntity.getEarnest());
        params.put("sex", screenEntity.getSex());
        params.put("age", screenEntity.getAge());
        params.put("date", screenEntity.getDate());
        params.put("popularity", screenEntity.getPopularity());
        // Result pages are decoded as ClassFilletEntity entries. They are forwarded only when code
        // is 0 and the page is non-null; otherwise nothing but onFinished reaches the caller.
        x.http().get(context, ConstHost.SERVER_NOTICE_URL, params, new XCallback.XCallbackEntity<XPage<ClassFilletEntity>>() {

            @Override
            public void onFinished() {
                callback.onFinished();
            }

            @Override
            public void onSuccess(int code, String msg, XPage<ClassFilletEntity> object) {
                if (code == 0 && object != null) {
                    callback.onSuccess(object);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<XPage<ClassFilletEntity>>>() {};
            }
        });
    }

    /**
     * Loads the detail for one item by kid. uid is taken as given by the caller, not read from
     * x.user(), and the result is a FwNoticInfoEntity.
     */
    public static final void getNoticeInfo(final Context context, String kid, String uid, final Callback callback) {
        ParamsMap params = new ParamsMap();
        params.put("kid", kid);
        params.put("uid", uid);
        x.http().get(context, ConstHost.NOTICE_INFO_URL, params, new XCallback.XCallbackEntity<FwNoticInfoEntity>() {

            @Override
            public void onFinished() {
                callback.onFinished();
            }

            @Override
            public void onSuccess(int code, String msg, FwNoticInfoEntity object) {
                if (code == 0 && object != null) {
                    callback.onSuccess(object);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<FwNoticInfoEntity>>() {};
            }
        });
    }

    /**
     * Sends mid together with token and uid from x.user().getUserInfo(), read at call time. uid is
     * turned into a String by concatenating an empty string, so 42 becomes "42".
     */
    public static final void getRelationArtist(final Context context, String mid, final Callback callback) {
        ParamsMap params = new ParamsMap();
        params.put("mid", mid);
        params.put("token", x.user().getUserInfo().token);
        params.put("uid", x.user().getUserInfo().uid+"");
        x.http().get(context, ConstHost.RELATIONARTIST_URL, params, new XCallback.XCallbackEntity<NoticInfoEntity>() {

            @Override
            public void onFinished() {
                callback.onFinished();
            }

            @Override
            public void onSuccess(int code, String msg, NoticInfoEntity object) {
                if (code == 0 && object != null) {
                    callback.onSuccess(object);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<NoticInfoEntity>>() {};
            }
        });
    }

    /**
     * Pages the evaluations for mid. typc is sent under that exact key, and failures are silent
     * apart from onFinished.
     */
    public static final void getServerAppraise(final Context context, String mid, String typc, String page, final Callback callback) {
        ParamsMap params = new ParamsMap();
        params.put("mid", mid);
        params.put("typc", typc);
        params.put("page", page);
        x.http().get(context, ConstHost.SERVER_APPRAISE_URL, params, new XCallback.XCallbackEntity<XPage<ServerAppraiseEntity>>() {

            @Override
            public void onFinished() {
                callback.onFinished();
            }

            @Override
            public void onSuccess(int code, String msg, XPage<ServerAppraiseEntity> object) {
                if (code == 0 && object != null) {
                    callback.onSuccess(object);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<XPage<ServerAppraiseEntity>>>() {};
            }
        });
    }

    /**
     * Returns a plain List rather than an XPage, so this endpoint has no paging. An empty list
     * still reaches onSuccess, while a null one does not.
     */
    public static final void getServerContent(final Context context, String mid, final Callback callback) {
        ParamsMap params = new ParamsMap();
        params.put("mid", mid);
        x.http().get(context, ConstHost.SERVER_CONTENT_URL, params, new XCallback.XCallbackEntity<List<ServerContentEntity>>() {

            @Override
            public void onFinished() {
                callback.onFinished();
            }

            @Override
            public void onSuccess(int code, String msg, List<ServerContentEntity> object) {
                if (code == 0 && object != null) {
                    callback.onSuccess(object);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<List<ServerContentEntity>>>() {};
            }
        });
    }

    /**
     * Sends kid plus uid from x.user().getUserInfo() but no token, unlike getRelationArtist and
     * getApplyFor, which send both.
     */
    public static final void getDongTaiInfo(final Context context, String kid,final Callback callback) {
        ParamsMap params = new ParamsMap();
        params.put("kid", kid);
        params.put("uid",x.user().getUserInfo().uid+"");
        x.http().get(context, ConstHost.DONG_TAI_INFO_URL, params, new XCallback.XCallbackEntity<DongTaiInfoEntity>() {

            @Override
            public void onFinished() {
                callback.onFinished();
            }

            @Override
            public void onSuccess(int code, String msg, DongTaiInfoEntity object) {
                if (code == 0 && object != null) {
                    callback.onSuccess(object);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<DongTaiInfoEntity>>() {};
            }
        });
    }

    /**
     * Submits kid with token and uid. Success depends only on code, and the payload is forwarded
     * as is even when it is null.
     */
    public static final void getApplyFor(final Context context,String kid,final Callback callback) {
        ParamsMap params = new ParamsMap();
        params.put("kid",kid);
        params.put("token",x.user().getUserInfo().token);
        params.put("uid",x.user().getUserInfo().uid+"");
        x.http().get(context, ConstHost.APPLY_FOR_URL, params, new XCallback.XCallbackEntity<Object>() {

            @Override
            public void onFinished() {
                callback.onFinished();
            }

            @Override
            public void onSuccess(int code, String msg, Object object) {
                // The server msg is toasted before the code check, so it appears after success and
                // failure alike.
                XToastUtil.showToast(context,msg);
                if (code == 0) {
                    callback.onSuccess(object);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<Object>>() {};
            }
        });
    }
    /**
     * Fetches a month's list of SetDataEntity for mid, without token or uid. Only code is checked,
     * so a null list can reach onSuccess when code is 0.
     */
    public static final void setData(final Context context,String month,String mid, final Callback callback) {
        ParamsMap params = new ParamsMap();
        params.put("month",month);
        params.put("mid", mid);
        x.http().get(context, ConstHost.SET_DATA_URL, params, new XCallback.XCallbackEntity<List<SetDataEntity>>() {
            @Override
            public void onFinished() {
                callback.onFinished();
            }

            @Override
            public void onSuccess(int code, String msg, List<SetDataEntity> setDataEntities) {
                if (code == 0) {
                    LogUtil.e("data = "+setDataEntities);
                    callback.onSuccess(setDataEntities);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<List<SetDataEntity>>>() {};
            }
        });
    }
    /**
     * Calls the same SET_DATA_URL as setData but adds token and uid, and decodes the reply as one
     * SetDataEntity instead of a list. A null entity is dropped without a toast.
     */
    public static final void getData(final Context context,String month,String mid, final Callback callback) {
        ParamsMap params = new ParamsMap();
        params.put("month",month);
        params.put("mid", mid);
        params.put("token",x.user().getUserInfo().token);
        params.put("uid",x.user().getUserInfo().uid+"");
        x.http().get(context, ConstHost.SET_DATA_URL, params, new XCallback.XCallbackEntity<SetDataEntity>() {
            @Override
            public void onFinished() {
                callback.onFinished();
            }

            @Override
            public void onSuccess(int code, String msg, SetDataEntity setDataEntity) {
                if (code == 0 && setDataEntity != null) {
                    LogUtil.e("data = "+setDataEntity);
                    callback.onSuccess(setDataEntity);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<SetDataEntity>>() {};
            }
        });
    }

    /**
     * Looks up kid on HEADINE_PARTUCYKARS_URL and decodes the reply as a UserEmtity. On failure it
     * shows msg but makes no onSuccess call.
     */
    public static final void getHeadlineParticulars(final Context context, String kid,final Callback callback) {
        ParamsMap params = new ParamsMap();
        params.put("kid", kid);
        x.http().get(context, ConstHost.HEADINE_PARTUCYKARS_URL, params, new XCallback.XCallbackEntity<UserEmtity>() {

            @Override
            public void onFinished() {
                callback.onFinished();
            }

            @Override
            public void onSuccess(int code, String msg, UserEmtity object) {
                if (code == 0 && object != null) {
                    callback.onSuccess(object);
                } else {
                    XToastUtil.showToast(context, msg);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<UserEmtity>>() {};
            }
        });
    }
    /**
     * Sends kid and type with token and uid to GET_PAY_URL. The reply stays an untyped Object for
     * the caller to interpret, and it must be non-null to count as success; otherwise the msg is
     * toasted.
     */
    public static final void getPay(final Context context, String kid,String type,final Callback callback) {
        ParamsMap params = new ParamsMap();
        params.put("kid", kid);
        params.put("type",type);
        params.put("token",x.user().getUserInfo().token);
        params.put("uid",x.user().getUserInfo().uid+"");
        x.http().get(context, ConstHost.GET_PAY_URL, params, new XCallback.XCallbackEntity<Object>() {

            @Override
            public void onFinished() {
                callback.onFinished();
            }

            @Override
            public void onSuccess(int code, String msg, Object object) {
                if (code == 0 && object != null) {
                    callback.onSuccess(object);
                } else {
                    XToastUtil.showToast(context, msg);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<Object>>() {};
            }
        });
    }

    /**
     * Fetches one DingDanInfoEntity by kid with token and uid. Failures are silent apart from the
     * forwarded onFinished.
     */
    public static final void getDingDanInfo(final Context context, String kid,final Callback callback) {
        ParamsMap params = new ParamsMap();
        params.put("kid", kid);
        params.put("token",x.user().getUserInfo().token);
        params.put("uid",x.user().getUserInfo().uid+"");
        x.http().get(context, ConstHost.DING_DAN_INFO_URL, params, new XCallback.XCallbackEntity<DingDanInfoEntity>() {

            @Override
            public void onFinished() {
                callback.onFinished();
            }

            @Override
            public void onSuccess(int code, String msg, DingDanInfoEntity object) {
                if (code == 0 && object != null) {
                    callback.onSuccess(object);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<DingDanInfoEntity>>() {};
            }
        });
    }
    /**
     * Fetches a list of strings with no parameters. The list is logged before the check, then
     * forwarded when code is 0 and the list is non-null; an empty list still counts as success.
     */
    public static final void getGjz(final Context context,final Callback callback) {
        ParamsMap params = new ParamsMap();
        x.http().get(context, ConstHost.GET_GJZ_URL, params, new XCallback.XCallbackEntity<List<String>>() {

            @Override
            public void onFinished() {
                callback.onFinished();
            }

            @Override
            public void onSuccess(int code, String msg, List<String> object) {
                LogUtil.e("关键字 = "+object);
                if (code == 0 && object != null) {
                    callback.onSuccess(object);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<List<String>>>() {};
            }
        });
    }


}
