/*
 * Sends order, refund, contract, payment, recharge, video and profile requests to the server, one
 * static method per request, with no state kept between calls. Each method builds a ParamsMap of
 * string fields and hands it to the framework's http client together with an anonymous
 * XCallbackEntity. Most methods add the token and uid of the user returned by x.user() at the
 * moment of the call. That callback names the response type through getTypeReference and forwards
 * onFinished. It passes data to the caller's Callback only when the code is 0 and otherwise shows
 * the server's msg as a toast, so a non-zero code never reaches the caller's onSuccess.
 */
package com.mitario.cloudshow.fractory;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.Nullable;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.x;
import com.fasterxml.jackson.core.type.TypeReference;
import com.mitario.cloudshow.ConstHost;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.entity.mine.HeTongEntity;
import com.mitario.cloudshow.entity.mine.MyTgEntity;
import com.mitario.cloudshow.entity.mine.MyVideoEntity;
import com.mitario.cloudshow.entity.mine.UserEntity;

import java.util.List;

import org.xutils.common.util.LogUtil;

/*
* 订单的数据类
* */
public class OrderFactory {

    /**
     * Posts money, name, account and type exactly as given, with no local checks, so an empty or
     * malformed amount reaches the server unchanged and only the returned code decides the
     * outcome.
     */
    public final static void getChongTi(final Context context, String money, String name, String account, String type, final Callback callback) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("money", money);
        paramsMap.put("name", name);
        paramsMap.put("account", account);
        paramsMap.put("type", type);
        // token and uid are read from the stored user on each call, so a request made after the
        // user changes carries the new identity; uid + "" turns the uid into a string before it is
        // put.
        paramsMap.put("token", x.user().getUserInfo().token);
        paramsMap.put("uid", x.user().getUserInfo().uid + "");
        // The type parameter Object leaves data untyped, so the caller's Callback receives
        // whatever Jackson built for the data field and must cast it itself.
        x.http().post(context, ConstHost.CHONG_TI_URL, paramsMap, new XCallback.XCallbackEntity<Object>() {
            @Override
            public void onFinished() {
                // Forwarded with no condition, so the caller's clean-up runs on the same path for
                // a success and for a non-zero code.
                callback.onFinished();
            }

            public void onSuccess(int code, String msg, Object data) {
                // Logs data at error level on every response before the code is checked, failed
                // ones included.
                LogUtil.e("成功 " + data);
                // Code 0 is the only success value; for example code 1 shows its msg as a toast
                // and the caller's onSuccess is not called.
                if (code == 0) {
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
     * Unlike the other requests in this class, this map carries no token or uid. Only content,
     * indentid and grade are put; the framework adds the stored token and uid.
     */
    public final static void getDinDanComment(final Context context, String content, String indentid, String grade, final Callback callback) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("content", content);
        paramsMap.put("indentid", indentid);
        paramsMap.put("grade", grade);

        // Posts to DING_DAN_COMMENT_URL; grade goes out as the string given, so any range check on
        // it happens on the server.
        x.http().post(context, ConstHost.DING_DAN_COMMENT_URL, paramsMap, new XCallback.XCallbackEntity<Object>() {
            @Override
            public void onFinished() {
                callback.onFinished();
            }

            public void onSuccess(int code, String msg, Object data) {
                if (code == 0) {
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
     * Posts only the order id plus the user's token and uid to TUI_KUAN_URL, and passes the
     * untyped data through on code 0.
     */
    public final static void getTuiKuan(final Context context, String indentid, final Callback callback) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("indentid", indentid);
        paramsMap.put("token", x.user().getUserInfo().token);
        paramsMap.put("uid", x.user().getUserInfo().uid + "");
        x.http().post(context, ConstHost.TUI_KUAN_URL, paramsMap, new XCallback.XCallbackEntity<Object>() {

            @Override
            public void onFinished() {
                callback.onFinished();
            }

            public void onSuccess(int code, String msg, Object data) {
                if (code == 0) {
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
     * Same request shape as getTuiKuan, with the order id, token and uid, but sent to
     * TONG_YI_TUI_KUAN_URL; the two differ only in endpoint, so swapping them calls the other
     * action.
     */
    public final static void getTongYiTuiKuan(final Context context, String indentid, final Callback callback) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("indentid", indentid);
        paramsMap.put("token", x.user().getUserInfo().token);
        paramsMap.put("uid", x.user().getUserInfo().uid + "");
        x.http().post(context, ConstHost.TONG_YI_TUI_KUAN_URL, paramsMap, new XCallback.XCallbackEntity<Object>() {


            @Override
            public void onFinished() {
                callback.onFinished();
            }

            public void onSuccess(int code, String msg, Object data) {
                if (code == 0) {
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

    public final static void getQuXiaoDingdan(final Context context, String indentid, @Nullable Dialog dialog, final Callback callback) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("indentid", indentid);
        paramsMap.put("token", x.user().getUserInfo().token);
        paramsMap.put("uid", x.user().getUserInfo().uid + "");
        // This post overload takes the dialog between the params and the callback; the other
        // methods use the overload without it.
        x.http().post(context, ConstHost.QU_XIAO_DIN_DAN_URL, paramsMap, dialog, new XCallback.XCallbackEntity<Object>() {


            @Override
            public void onFinished() {
                callback.onFinished();
            }

            public void onSuccess(int code, String msg, Object data) {
                if (code == 0) {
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
     * Sends kid and type to TONG_YI_HE_TONG_URL as given, plus token and uid.
     */
    public final static void getTongYiHeTong(final Context context, String kid, String type, final Callback callback) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("kid", kid);
        paramsMap.put("type", type);
        paramsMap.put("token", x.user().getUserInfo().token);
        paramsMap.put("uid", x.user().getUserInfo().uid + "");
        x.http().post(context, ConstHost.TONG_YI_HE_TONG_URL, paramsMap, new XCallback.XCallbackEntity<Object>() {


            @Override
            public void onFinished() {
                callback.onFinished();
            }

            public void onSuccess(int code, String msg, Object data) {
                if (code == 0) {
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
     * Has the same kid, type, token and uid fields as getTongYiHeTong and differs only in posting
     * to ConstHost.ZHI_FU, so the endpoint alone selects the server action.
     */
    public final static void getZhiFu(final Context context, String kid, String type, final Callback callback) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("kid", kid);
        paramsMap.put("type", type);
        paramsMap.put("token", x.user().getUserInfo().token);
        paramsMap.put("uid", x.user().getUserInfo().uid + "");
        x.http().post(context, ConstHost.ZHI_FU, paramsMap, new XCallback.XCallbackEntity<Object>() {


            @Override
            public void onFinished() {
                callback.onFinished();
            }

            public void onSuccess(int code, String msg, Object data) {
                if (code == 0) {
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
     * Declares HeTongEntity as the data type, so on code 0 the caller's Callback receives a
     * HeTongEntity; only the code is checked, so data is passed on even when it is null.
     */
    public final static void getHuoQuHetong(final Context context, String kid, final Callback callback) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("kid", kid);
        paramsMap.put("token", x.user().getUserInfo().token);
        paramsMap.put("uid", x.user().getUserInfo().uid + "");
        x.http().post(context, ConstHost.HUO_QU_HE_TONG, paramsMap, new XCallback.XCallbackEntity<HeTongEntity>() {
            @Override
            public void onFinished() {
                callback.onFinished();
            }

            public void onSuccess(int code, String msg, HeTongEntity data) {
                if (code == 0) {
                    callback.onSuccess(data);
                } else {
                    XToastUtil.showToast(context, msg);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                // Must name the same type as the XCallbackEntity parameter, HeTongEntity, so that
                // the parsed data matches the onSuccess signature.
                return new TypeReference<XResult<HeTongEntity>>() {
                };
            }
        });
    }

    /**
     * Sends the edited fields as given together with kid, and reads the reply as a HeTongEntity;
     * the map key servr_type is sent exactly as written, so correcting its spelling changes what
     * the server receives.
     */
    public final static void getXiuGaiHeTong(final Context context, String content, String title, String servr_type, String start_time, String kid, final Callback callback) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("content", content);
        paramsMap.put("title", title);
        paramsMap.put("servr_type", servr_type);
        paramsMap.put("start_time", start_time);
        paramsMap.put("kid", kid);
        paramsMap.put("token", x.user().getUserInfo().token);
        paramsMap.put("uid", x.user().getUserInfo().uid + "");
        x.http().post(context, ConstHost.XIU_GAI_HE_TONG, paramsMap, new XCallback.XCallbackEntity<HeTongEntity>() {

            @Override
            public void onFinished() {
                callback.onFinished();
            }

            public void onSuccess(int code, String msg, HeTongEntity data) {
                if (code == 0) {
                    callback.onSuccess(data);
                } else {
                    XToastUtil.showToast(context, msg);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<HeTongEntity>>() {
                };
            }
        });
    }

    /**
     * Sends kid and type to QUAN_YUE_URL with the same fields as getTongYiHeTong and getZhiFu.
     */
    public final static void getQianYue(final Context context, String kid, String type, final Callback callback) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("type", type);
        paramsMap.put("kid", kid);
        paramsMap.put("token", x.user().getUserInfo().token);
        paramsMap.put("uid", x.user().getUserInfo().uid + "");
        x.http().post(context, ConstHost.QUAN_YUE_URL, paramsMap, new XCallback.XCallbackEntity<Object>() {


            @Override
            public void onFinished() {
                callback.onFinished();
            }

            public void onSuccess(int code, String msg, Object data) {
                if (code == 0) {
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
     * Posts kid with the user's token and uid to QUE_REN_WAN_CHENG and passes the untyped data
     * through on code 0.
     */
    public final static void getQueRenWanCheng(final Context context, String kid, final Callback callback) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("kid", kid);
        paramsMap.put("token", x.user().getUserInfo().token);
        paramsMap.put("uid", x.user().getUserInfo().uid + "");
        x.http().post(context, ConstHost.QUE_REN_WAN_CHENG, paramsMap, new XCallback.XCallbackEntity<Object>() {

            @Override
            public void onFinished() {
                callback.onFinished();
            }

            public void onSuccess(int code, String msg, Object data) {
                if (code == 0) {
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
     * Reads one page as XPage<MyVideoEntity>; no page number is put in the map, so which page
     * comes back is decided on the server side.
     */
    public final static void getMyVideo(final Context context, String mid, String type, final Callback callback) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("mid", mid);
        paramsMap.put("type", type);
        paramsMap.put("token", x.user().getUserInfo().token);
        paramsMap.put("uid", x.user().getUserInfo().uid + "");
        x.http().post(context, ConstHost.MY_VISWO_URL, paramsMap, new XCallback.XCallbackEntity<XPage<MyVideoEntity>>() {

            @Override
            public void onFinished() {
                callback.onFinished();
            }

            // Passes on the whole XPage rather than its entries, so the caller unwraps the list
            // itself.
            public void onSuccess(int code, String msg, XPage<MyVideoEntity> data) {
                if (code == 0) {
                    callback.onSuccess(data);
                } else {
                    XToastUtil.showToast(context, msg);
                }
            }


            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<XPage<MyVideoEntity>>>() {
                };
            }
        });
    }

    /**
     * Posts money and type as strings with no parsing here, so an amount such as "10" is sent
     * exactly as typed, and the result data is returned untyped.
     */
    public final static void getChongZhi(final Context context, String money, String type, final Callback callback) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("money", money);
        paramsMap.put("type", type);
        paramsMap.put("token", x.user().getUserInfo().token);
        paramsMap.put("uid", x.user().getUserInfo().uid + "");
        x.http().post(context, ConstHost.CHONG_ZHI_URL, paramsMap, new XCallback.XCallbackEntity<Object>() {
            @Override
            public void onFinished() {
                callback.onFinished();
            }

            public void onSuccess(int code, String msg, Object data) {
                if (code == 0) {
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
     * Uses a literal relative path instead of a ConstHost constant, so editing ConstHost does not
     * change where this request goes.
     */
    public final static void getMyTg(final Context context, final Callback callback) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("token", x.user().getUserInfo().token);
        paramsMap.put("uid", x.user().getUserInfo().uid + "");
        x.http().post(context, "index.php/app/yyannunciate/getannunciatelist.html", paramsMap, new XCallback.XCallbackEntity<List<MyTgEntity>>() {
            @Override
            public void onFinished() {
                callback.onFinished();
            }

            public void onSuccess(int code, String msg, List<MyTgEntity> data) {
                // Also requires non-null data: code 0 with no list still takes the toast branch,
                // so the caller's onSuccess never sees null here.
                if (code == 0 && data != null) {
                    callback.onSuccess(data);
                } else {
                    XToastUtil.showToast(context, msg);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<List<MyTgEntity>>>() {
                };
            }
        });
    }

    /**
     * Fetches the profile by GET and reads the reply as a UserEntity.
     */
    public final static void getUserInfo(final Context context, final Callback callback) {
        ParamsMap paramsMap = new ParamsMap();
        // Sent as GET with an empty ParamsMap; the framework adds the stored token and uid.
        x.http().get(context, ConstHost.USER_INFO_URL, paramsMap, new XCallback.XCallbackEntity<UserEntity>() {
            @Override
            public void onFinished() {
                callback.onFinished();
            }

            public void onSuccess(int code, String msg, UserEntity data) {
                // There is no else branch: a non-zero code or null data shows no toast and skips
                // onSuccess, so the caller must handle the missing profile itself.
                if (code == 0 && data != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<UserEntity>>() {
                };
            }
        });
    }
}
