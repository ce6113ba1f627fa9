/*
 * Wraps the app's account and profile HTTP endpoints as static helpers: each one builds a
 * ParamsMap, sends it through the x.http() client and passes the outcome to a Callback supplied by
 * the caller. Most methods read token and uid from x.user().getUserInfo() at call time, so they
 * expect a logged-in user and throw before any request if that info is null. Each request gets an
 * anonymous XCallbackEntity. Its getTypeReference tells the framework which XResult payload type
 * to parse, and its onFinished is passed straight through. Its onSuccess forwards data only when
 * errCode is 0. Methods differ in whether they also need non-null data and in whether the server
 * message is toasted on failure, on every reply, or never. The class holds no state, so calls are
 * independent and can run in any order.
 */
package com.mitario.cloudshow.fractory;

import android.app.Activity;
import android.content.Context;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.ProgressCallBack;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.utils.XImageUtil;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.x;
import com.fasterxml.jackson.core.type.TypeReference;
import com.mitario.cloudshow.Const;
import com.mitario.cloudshow.ConstHost;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.entity.home.TongGaoEntity;
import com.mitario.cloudshow.entity.mine.BanBenEntity;
import com.mitario.cloudshow.entity.mine.LianXiEntity;
import com.mitario.cloudshow.entity.mine.MyFactoryEntity;
import com.mitario.cloudshow.entity.mine.MyMoneyEntity;
import com.mitario.cloudshow.entity.mine.RelationArtistEntity;
import com.mitario.cloudshow.entity.mine.ServiceEntity;
import com.mitario.cloudshow.entity.mine.UserEntity;
import com.mitario.cloudshow.entity.url.Contact;
import com.mitario.cloudshow.entity.url.UserDataEntity;
import com.mitario.cloudshow.utils.photo.XFileUtil;

import java.io.File;
import java.util.List;

import org.xutils.common.util.LogUtil;

/**
 * Has no fields and only static methods, so callers use it without an instance, as in
 * MyFactory.getMoney(context, callback).
 */
public class MyFactory {

    /**
     * Fetches a paged list of MyFactoryEntity by GET, using the stored token and uid. A failure
     * shows no toast and skips onSuccess, so the caller's UI must not wait on onSuccess to end a
     * loading state.
     */
    public static final void getFactory(final Context context, final Callback callback) {
        ParamsMap paramsMap = new ParamsMap();
        // getUserInfo() is dereferenced without a check. Calling this with no stored user info
        // throws NullPointerException here, before the request is built.
        paramsMap.put("token", x.user().getUserInfo().token);
        // Appending an empty string turns uid into its text form, so 42 becomes "42" and the map
        // receives a String.
        paramsMap.put("uid", x.user().getUserInfo().uid + "");
        x.http().get(context, ConstHost.MY_FACTORY_URL, paramsMap, new XCallback.XCallbackEntity<XPage<MyFactoryEntity>>() {
            @Override
            public void onFinished() {
                // Passed through unchanged. On the replies that onSuccess drops below, this is the
                // only callback the caller sees.
                callback.onFinished();
            }

            @Override
            public void onSuccess(int errCode, String msg, XPage<MyFactoryEntity> data) {
                // Needs both a zero errCode and a non-null page. A nonzero code, or a zero code
                // with no body, is dropped with no message to the user.
                if (errCode == 0 && data != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                // The anonymous subclass keeps the full generic type
                // XResult<XPage<MyFactoryEntity>> at runtime. Jackson needs that to build the
                // nested page and its entities despite type erasure.
                return new TypeReference<XResult<XPage<MyFactoryEntity>>>() {
                };
            }
        });
    }

    /**
     * Unlike most calls here, uid comes from the caller and no token is put. The framework adds the
     * stored token; the caller's uid is kept.
     */
    public static final void dianZan(final Context context, String unid, String uid, final Callback callback) {
        // Only unid and the caller's uid are put here, and the request goes as a GET.
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("unid", unid);
        paramsMap.put("uid", uid);
        x.http().get(context, ConstHost.MY_ZAN_URL, paramsMap, new XCallback.XCallbackEntity<Object>() {
            @Override
            public void onFinished() {
                callback.onFinished();
            }

            @Override
            public void onSuccess(int errCode, String msg, Object data) {
                // Success needs non-null data. A zero errCode whose data is null therefore falls
                // to the else branch and toasts msg, which may then describe a success.
                if (errCode == 0 && data != null) {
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
     * Sends union_id, content and path, with the stored token and uid, as parameters of a GET
     * request to COMMENT_URL.
     */
    public static final void comment(final Context context, String union_id, String content, String path, final Callback callback) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("union_id", union_id);
        paramsMap.put("content", content);
        paramsMap.put("path", path);
        paramsMap.put("token", x.user().getUserInfo().token);
        paramsMap.put("uid", x.user().getUserInfo().uid + "");
        x.http().get(context, ConstHost.COMMENT_URL, paramsMap, new XCallback.XCallbackEntity<Object>() {
            @Override
            public void onFinished() {
                callback.onFinished();
            }

            @Override
            public void onSuccess(int errCode, String msg, Object data) {
                // As in dianZan, a failure or a null body toasts the server msg on the given
                // context instead of calling onSuccess.
                if (errCode == 0 && data != null) {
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
     * Fetches the current user's UserEntity by GET. Like getFactory, it ignores failures without a
     * toast.
     */
    public static final void getUserInfo(final Context context, final Callback callback) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("token", x.user().getUserInfo().token);
        paramsMap.put("uid", x.user().getUserInfo().uid + "");
        x.http().get(context, ConstHost.USER_INFO_URL, paramsMap, new XCallback.XCallbackEntity<UserEntity>() {
            @Override
            public void onFinished() {
                callback.onFinished();
            }

            @Override
            public void onSuccess(int errCode, String msg, UserEntity data) {
                // A null UserEntity never reaches the caller, so any onSuccess data here can be
                // cast to UserEntity without a null check.
                if (errCode == 0 && data != null) {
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

    /**
     * No parameters are put here; the framework adds the stored session token and uid.
     */
    public static final void getMoney(final Context context, final Callback callback) {
        ParamsMap paramsMap = new ParamsMap();
        // The map is empty when sent, and the reply is parsed as a single MyMoneyEntity.
        x.http().get(context, ConstHost.MY_MONEY_URL, paramsMap, new XCallback.XCallbackEntity<MyMoneyEntity>() {
            @Override
            public void onFinished() {
                callback.onFinished();
            }

            @Override
            public void onSuccess(int errCode, String msg, MyMoneyEntity data) {
                // No toast on failure: a nonzero errCode or a null body leaves the caller with
                // only onFinished.
                if (errCode == 0 && data != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<MyMoneyEntity>>() {
                };
            }
        });
    }

    /**
     * Asks RELATION_ARTIST_URL about mid, sending the stored token and uid, and parses a
     * RelationArtistEntity.
     */
    public static final void getRelationArtist(final Context context, String mid, final Callback callback) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("mid", mid);
        paramsMap.put("token", x.user().getUserInfo().token);
        paramsMap.put("uid", x.user().getUserInfo().uid + "");
        x.http().get(context, ConstHost.RELATION_ARTIST_URL, paramsMap, new XCallback.XCallbackEntity<RelationArtistEntity>() {
            @Override
            public void onFinished() {
                callback.onFinished();
            }

            @Override
            public void onSuccess(int errCode, String msg, RelationArtistEntity data) {
                // Data goes to the caller only when errCode is 0 and the entity is non-null.
                if (errCode == 0 && data != null) {
                    callback.onSuccess(data);
                }
                // Runs after the check whatever the outcome, so msg shows on success as well as
                // failure. This is the one method here that uses the InThread toast variant.
                XToastUtil.showToastInThread(context, msg);
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<RelationArtistEntity>>() {
                };
            }
        });
    }

    /**
     * Sends mid, content and path with the stored token and uid as a GET to LIU_YAN_URL. The reply
     * body is not typed.
     */
    public static final void getLiuYan(final Context context, String mid, String content, String path, final Callback callback) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("mid", mid);
        paramsMap.put("content", content);
        paramsMap.put("path", path);
        paramsMap.put("token", x.user().getUserInfo().token);
        paramsMap.put("uid", x.user().getUserInfo().uid + "");
        x.http().get(context, ConstHost.LIU_YAN_URL, paramsMap, new XCallback.XCallbackEntity<Object>() {
            @Override
            public void onFinished() {
                callback.onFinished();
            }

            @Override
            public void onSuccess(int errCode, String msg, Object data) {
                // Only errCode is checked, so on success the caller may receive null data and must
                // handle it.
                if (errCode == 0) {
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
     * Sends seven caller fields plus the stored token and uid as a GET to SET_MY_SERVER_URL.
     * setServerMoney takes the same parameter list but POSTs to its own endpoint and handles the
     * reply differently.
     */
    public static final void setMyServer(final Context context, String price, String path, String city_id, String acid,
                                         String content, String earnest, String kid, final Callback callback) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("price", price);
        paramsMap.put("path", path);
        paramsMap.put("city_id", city_id);
        paramsMap.put("acid", acid);
        paramsMap.put("content", content);
        paramsMap.put("earnest", earnest);
        paramsMap.put("kid", kid);
        paramsMap.put("token", x.user().getUserInfo().token);
        paramsMap.put("uid", x.user().getUserInfo().uid + "");
        x.http().get(context, ConstHost.SET_MY_SERVER_URL, paramsMap, new XCallback.XCallbackEntity<Object>() {
            @Override
            public void onFinished() {
                callback.onFinished();
            }

            @Override
            public void onSuccess(int errCode, String msg, Object data) {
                // Null data is accepted on a zero errCode. Any nonzero code toasts msg and skips
                // onSuccess.
                if (errCode == 0) {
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
     * Sends mid with the stored token and uid to GZ_URL. getCancelGz builds the same request
     * against CANCEL_GZ_URL.
     */
    public static final void getGz(final Context context, String mid, final Callback callback) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("mid", mid);
        paramsMap.put("token", x.user().getUserInfo().token);
        paramsMap.put("uid", x.user().getUserInfo().uid + "");
        x.http().get(context, ConstHost.GZ_URL, paramsMap, new XCallback.XCallbackEntity<Object>() {
            @Override
            public void onFinished() {
                callback.onFinished();
            }

            @Override
            public void onSuccess(int errCode, String msg, Object data) {
                // Only errCode is tested, so a successful call may hand null to the caller.
                if (errCode == 0) {
                    callback.onSuccess(data);
                }
                // Outside the if, so the server message is toasted after every reply, including a
                // success that already called onSuccess.
                XToastUtil.showToast(context, msg);
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<Object>>() {
                };
            }
        });
    }

    /**
     * Same parameters and reply handling as getGz; only the endpoint differs.
     */
    public static final void getCancelGz(final Context context, String mid, final Callback callback) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("mid", mid);
        paramsMap.put("token", x.user().getUserInfo().token);
        paramsMap.put("uid", x.user().getUserInfo().uid + "");
        x.http().get(context, ConstHost.CANCEL_GZ_URL, paramsMap, new XCallback.XCallbackEntity<Object>() {
            @Override
            public void onFinished() {
                callback.onFinished();
            }

            @Override
            public void onSuccess(int errCode, String msg, Object data) {
                if (errCode == 0) {
                    callback.onSuccess(data);
                }
                // Toasts msg on every reply, after onSuccess has run for a zero errCode.
                XToastUtil.showToast(context, msg);
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<Object>>() {
                };
            }
        });
    }

    /**
     * Copies eight profile fields from userDataEntity, then adds the stored token and uid. The
     * entity must be non-null, because its getters are called directly and a null throws before
     * the request.
     */
    public static final void setUserData(final Context context, UserDataEntity userDataEntity, final Callback callback) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("head_portrait", userDataEntity.getHead_portrait());
        paramsMap.put("nickname", userDataEntity.getNickname());
        paramsMap.put("sex", userDataEntity.getSex());
        paramsMap.put("age", userDataEntity.getAge());
        paramsMap.put("birthday", userDataEntity.getBirthday());
        paramsMap.put("city", userDataEntity.getCity());
        paramsMap.put("background", userDataEntity.getBackground());
        paramsMap.put("content", userDataEntity.getContent());
        paramsMap.put("token", x.user().getUserInfo().token);
        paramsMap.put("uid", x.user().getUserInfo().uid + "");
        x.http().get(context, ConstHost.SET_USER_DATA_URL, paramsMap, new XCallback.XCallbackEntity<Object>() {
            @Override
            public void onFinished() {
                callback.onFinished();
            }

            @Override
            public void onSuccess(int errCode, String msg, Object data) {
                // Accepts null data on success. Any nonzero errCode shows msg and skips onSuccess.
                if (errCode == 0) {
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
     * This posts to the same endpoint as setUserData with only nickname, sex and city; the framework
     * adds the stored session token and uid.
     */
    public static final void setZcUserData(final Context context, String nickname, String sex, String city, final Callback callback) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("nickname", nickname);
        paramsMap.put("sex", sex);
        // Logs the sex value at error level for diagnosis only. The parameter map is not changed
        // by it.
        LogUtil.e("性别 = " + sex);
        paramsMap.put("city", city);
        // Reaches the same endpoint as setUserData but carries only the three fields put above.
        x.http().get(context, ConstHost.SET_USER_DATA_URL, paramsMap, new XCallback.XCallbackEntity<Object>() {
            @Override
            public void onFinished() {
                callback.onFinished();
            }

            @Override
            public void onSuccess(int errCode, String msg, Object data) {
                // Reply handling matches setUserData: errCode alone decides success, and failures
                // are toasted.
                if (errCode == 0) {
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
     * contact must be non-null. Its five getters fill mobile, email, wx, qq and location, followed
     * by the stored token and uid.
     */
    public static final void setContact(final Context context, Contact contact, final Callback callback) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("mobile", contact.getMobile());
        paramsMap.put("email", contact.getEmail());
        paramsMap.put("wx", contact.getWx());
        paramsMap.put("qq", contact.getQq());
        paramsMap.put("location", contact.getLocation());
        paramsMap.put("token", x.user().getUserInfo().token);
        paramsMap.put("uid", x.user().getUserInfo().uid + "");
        x.http().get(context, ConstHost.SET_CONTACT_URL, paramsMap, new XCallback.XCallbackEntity<Object>() {
            @Override
            public void onFinished() {
                callback.onFinished();
            }

            @Override
            public void onSuccess(int errCode, String msg, Object data) {
                // Success here also needs non-null data, unlike setUserData, which accepts a null
                // body.
                if (errCode == 0 && data != null) {
                    callback.onSuccess(data);
                }
                // Sits outside the if, so msg is toasted on every reply, successful or not.
                XToastUtil.showToast(context, msg);
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<Object>>() {
                };
            }
        });
    }

    /**
     * Fetches a LianXiEntity by GET with an empty map.
     */
    public static final void getLianXi(final Context context, final Callback callback) {
        ParamsMap paramsMap = new ParamsMap();
        x.http().get(context, ConstHost.LIAN_XI_URL, paramsMap, new XCallback.XCallbackEntity<LianXiEntity>() {
            @Override
            public void onFinished() {
                callback.onFinished();
            }

            @Override
            public void onSuccess(int errCode, String msg, LianXiEntity data) {
                // A zero errCode with a null entity counts as failure and shows msg as a toast.
                if (errCode == 0 && data != null) {
                    callback.onSuccess(data);
                } else {
                    XToastUtil.showToast(context, msg);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<LianXiEntity>>() {
                };
            }
        });
    }

    /**
     * The context is cast to Activity for the upload, so a non-Activity context throws
     * ClassCastException before any request is made. The path argument is a local path.
     */
    public static final void getFile(final Context context, String path, final Callback callback) {
        // Stays empty; the only content this request adds is the file part.
        ParamsMap paramsMap = new ParamsMap();

        // Starts as the caller's path and changes only when the file is too large and gets
        // recompressed.
        String newfilename = path;

        // File.length() returns 0 for a path that does not exist. A missing file therefore skips
        // compression and is passed to the upload as is.
        File file = new File(newfilename);
        // Images above the upload limit are recompressed into the download dir first
        if (file.length() > Const.UPLOADFILE_MAX_SIZE) {
            try {
                // The current millisecond count gives each compressed copy its own .jpg name
                // inside the image download dir.
                newfilename = XFileUtil.getImageDownloadDir(context) + System.currentTimeMillis() + ".jpg";
                // The byte limit is divided by 1024 before it is passed, so a limit of 2097152
                // bytes becomes 2048. Integer division drops any remainder, as in 1500 bytes
                // becoming 1.
                XImageUtil.compressAndGenImage(path, newfilename, Const.UPLOADFILE_MAX_SIZE / 1024, false);
                // file is reassigned only after compression returns. If compression throws, the
                // catch leaves file pointing at the original oversized image, and that image is
                // what gets uploaded.
                file = new File(newfilename);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Ignores every progress update, so the caller is never told how far the upload has gone.
        ProgressCallBack progressCallBack = new ProgressCallBack() {
            @Override
            public void onProgress(long total, long current) {
            }
        };
        // The file is sent under the multipart field name "files", which the endpoint reads. The
        // ParamsMap stays empty; the framework adds the stored session token and uid.
        x.http().upload((Activity) context, ConstHost.GET_FILE_URL, paramsMap, "files", file, progressCallBack, new XCallback.XCallbackEntity<Object>() {
            @Override
            public void onFinished() {
                callback.onFinished();
            }

            @Override
            public void onSuccess(int errCode, String msg, Object data) {
                // Logs the returned data at error level before the result is checked.
                LogUtil.e("上传图片 = " + data);
                // Success needs non-null data. Otherwise msg is toasted on the original context.
                if (errCode == 0 && data != null) {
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
     * Sends money, name, account and type with the stored token and uid. This is the first POST in
     * the class; every request above is a GET.
     */
    public static final void getApply(final Context context, String name, String account, String money, String type, final Callback callback) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("money", money);
        paramsMap.put("name", name);
        paramsMap.put("account", account);
        paramsMap.put("type", type);
        paramsMap.put("token", x.user().getUserInfo().token);
        paramsMap.put("uid", x.user().getUserInfo().uid + "");

        x.http().post(context, ConstHost.APPLY_URL, paramsMap, new XCallback.XCallbackEntity<Object>() {
            @Override
            public void onFinished() {
                callback.onFinished();
            }

            @Override
            public void onSuccess(int errCode, String msg, Object data) {
                // Logs the reply data before the check whatever the outcome.
                LogUtil.e("提现 " + data);
                // Needs non-null data for success. A zero errCode with an empty body is toasted
                // like an error.
                if (errCode == 0 && data != null) {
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
     * Takes the same seven fields as setMyServer but sends them by POST to SET_SERVER_MONEY_URL.
     */
    public static final void setServerMoney(final Context context, String price, String path, String city_id, String acid,
                                            String content, String earnest, String kid, final Callback callback) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("price", price);
        paramsMap.put("path", path);
        paramsMap.put("city_id", city_id);
        paramsMap.put("acid", acid);
        paramsMap.put("content", content);
        paramsMap.put("earnest", earnest);
        paramsMap.put("kid", kid);
        paramsMap.put("token", x.user().getUserInfo().token);
        paramsMap.put("uid", x.user().getUserInfo().uid + "");
        x.http().post(context, ConstHost.SET_SERVER_MONEY_URL, paramsMap, new XCallback.XCallbackEntity<Object>() {
            @Override
            public void onFinished() {
                callback.onFinished();
            }

            @Override
            public void onSuccess(int errCode, String msg, Object data) {
                // Unlike setMyServer, a null body on a zero errCode skips onSuccess.
                if (errCode == 0 && data != null) {
                    callback.onSuccess(data);
                }
                // Shown after every reply, so a success both calls onSuccess and toasts msg.
                XToastUtil.showToast(context, msg);
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<Object>>() {
                };
            }
        });
    }

    /**
     * Posts type and content with the stored token and uid to RENG_ZHENG_URL.
     */
    public static final void setRengZheng(final Context context, String type, String content, final Callback callback) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("type", type);
        paramsMap.put("content", content);
        paramsMap.put("token", x.user().getUserInfo().token);
        paramsMap.put("uid", x.user().getUserInfo().uid + "");
        x.http().post(context, ConstHost.RENG_ZHENG_URL, paramsMap, new XCallback.XCallbackEntity<Object>() {
            @Override
            public void onFinished() {
                callback.onFinished();
            }

            @Override
            public void onSuccess(int errCode, String msg, Object data) {
                // Either a nonzero errCode or a null body shows msg and skips onSuccess.
                if (errCode == 0 && data != null) {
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
     * Puts serveid, anid, type and comment. The framework adds the stored session token and uid.
     */
    public static final void getDingDan(final Context context, String serveid, String anid, String type, String comment, final Callback callback) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("serveid", serveid);
        paramsMap.put("anid", anid);
        paramsMap.put("type", type);
        paramsMap.put("comment", comment);
        x.http().post(context, ConstHost.DING_DAN_URL, paramsMap, new XCallback.XCallbackEntity<Object>() {
            @Override
            public void onFinished() {
                callback.onFinished();
            }

            @Override
            public void onSuccess(int errCode, String msg, Object data) {
                // Non-null data is needed. Failures toast msg on the given context.
                if (errCode == 0 && data != null) {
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
     * Posts start_date and end_date exactly as given. No format or ordering check happens here, so
     * the strings reach the server as the caller built them.
     */
    public static final void setTime(final Context context, String start_date, String end_date, final Callback callback) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("start_date", start_date);
        paramsMap.put("end_date", end_date);
        paramsMap.put("token", x.user().getUserInfo().token);
        paramsMap.put("uid", x.user().getUserInfo().uid + "");
        x.http().post(context, ConstHost.SET_TIME_URL, paramsMap, new XCallback.XCallbackEntity<Object>() {
            @Override
            public void onFinished() {
                callback.onFinished();
            }

            @Override
            public void onSuccess(int errCode, String msg, Object data) {
                // Only errCode is checked, so success may pass null data to the caller.
                if (errCode == 0) {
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
     * Posts kid, the same key that setMyServer and setServerMoney send, with the stored token and
     * uid.
     */
    public static final void setDeleteServer(final Context context, String kid, final Callback callback) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("kid", kid);
        paramsMap.put("token", x.user().getUserInfo().token);
        paramsMap.put("uid", x.user().getUserInfo().uid + "");
        x.http().post(context, ConstHost.DELETE_SERVER_URL, paramsMap, new XCallback.XCallbackEntity<Object>() {
            @Override
            public void onFinished() {
                callback.onFinished();
            }

            @Override
            public void onSuccess(int errCode, String msg, Object data) {
                // A zero errCode calls onSuccess even with a null body; any other code toasts msg.
                if (errCode == 0) {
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

    public static final void getService(final Context context, final Callback callback) {
        ParamsMap paramsMap = new ParamsMap();
        // Posts an empty map and parses the reply as a single ServiceEntity.
        x.http().post(context, ConstHost.GET_SERVICE_URL, paramsMap, new XCallback.XCallbackEntity<ServiceEntity>() {
            @Override
            public void onFinished() {
                callback.onFinished();
            }

            @Override
            public void onSuccess(int errCode, String msg, ServiceEntity data) {
                // Only errCode is tested, so the ServiceEntity can reach the caller as null.
                if (errCode == 0) {
                    callback.onSuccess(data);
                } else {
                    XToastUtil.showToast(context, msg);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<ServiceEntity>>() {
                };
            }
        });
    }

    /**
     * Posts indentid and type with the stored token and uid to PAYINDENT_URL.
     */
    public static final void getPayindent(final Context context, String indentid, String type, final Callback callback) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("indentid", indentid);
        paramsMap.put("type", type);
        paramsMap.put("token", x.user().getUserInfo().token);
        paramsMap.put("uid", x.user().getUserInfo().uid + "");
        x.http().post(context, ConstHost.PAYINDENT_URL, paramsMap, new XCallback.XCallbackEntity<Object>() {
            @Override
            public void onFinished() {
                callback.onFinished();
            }

            @Override
            public void onSuccess(int errCode, String msg, Object data) {
                // Success depends on errCode alone; the untyped data, possibly null, goes straight
                // to the caller.
                if (errCode == 0) {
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
     * Posts the stored token and uid and parses the reply as a list of TongGaoEntity.
     */
    public static final void getTongGao(final Context context, final Callback callback) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("token", x.user().getUserInfo().token);
        paramsMap.put("uid", x.user().getUserInfo().uid + "");
        x.http().post(context, ConstHost.GET_TONG_GAO_URL, paramsMap, new XCallback.XCallbackEntity<List<TongGaoEntity>>() {
            @Override
            public void onFinished() {
                callback.onFinished();
            }

            @Override
            public void onSuccess(int errCode, String msg, List<TongGaoEntity> data) {
                // Logs the list at error level before the check, including when errCode is
                // nonzero.
                LogUtil.e("成功 " + data);
                // The list is forwarded without a null check, so callers must handle null as well
                // as an empty list.
                if (errCode == 0) {
                    callback.onSuccess(data);
                } else {
                    XToastUtil.showToast(context, msg);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                // The TypeReference carries List<TongGaoEntity>, so Jackson builds typed elements
                // instead of generic maps.
                return new TypeReference<XResult<List<TongGaoEntity>>>() {
                };
            }
        });
    }

    /**
     * Posts the user's content text with the stored token and uid to FAN_KUI_URL.
     */
    public static final void getFanKui(final Context context, String content, final Callback callback) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("content", content);
        paramsMap.put("token", x.user().getUserInfo().token);
        paramsMap.put("uid", x.user().getUserInfo().uid + "");
        x.http().post(context, ConstHost.FAN_KUI_URL, paramsMap, new XCallback.XCallbackEntity<Object>() {
            @Override
            public void onFinished() {
                callback.onFinished();
            }

            @Override
            public void onSuccess(int errCode, String msg, Object data) {
                LogUtil.e("成功 " + data);
                // errCode alone decides success; null data is passed through to onSuccess.
                if (errCode == 0) {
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
     * Posts the stored token and uid and parses the reply as a single BanBenEntity.
     */
    public static final void getBanBen(final Context context, final Callback callback) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("token", x.user().getUserInfo().token);
        paramsMap.put("uid", x.user().getUserInfo().uid + "");
        x.http().post(context, ConstHost.BAN_BEN_URL, paramsMap, new XCallback.XCallbackEntity<BanBenEntity>() {
            @Override
            public void onFinished() {
                callback.onFinished();
            }

            @Override
            public void onSuccess(int errCode, String msg, BanBenEntity data) {
                // Logs the parsed entity before the outcome check.
                LogUtil.e("成功 " + data);
                // A zero errCode forwards the entity even when it is null. Any other code toasts
                // msg and skips onSuccess.
                if (errCode == 0) {
                    callback.onSuccess(data);
                } else {
                    XToastUtil.showToast(context, msg);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<BanBenEntity>>() {
                };
            }
        });
    }
}
