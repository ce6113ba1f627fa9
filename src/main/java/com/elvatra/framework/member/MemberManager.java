/*
 * Holds the current user in memory and mirrors uid, token, cs and csid to the "member"
 * SharedPreferences file. The constructor restores those four fields, so after a restart
 * getUserInfo returns the saved user without any network call. login posts the credentials through
 * XHttp and, on success, saves the returned user and broadcasts it on the default EventBus. logOut
 * saves an empty user, and on request it broadcasts a logout event and restarts at the launch
 * activity.
 */
package com.elvatra.framework.member;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.x;
import com.fasterxml.jackson.core.type.TypeReference;
import com.mitario.cloudshow.ConstHost;

import org.greenrobot.eventbus.EventBus;

/**
 * 当前用户, 保存在 SharedPreferences 中 (重启后仍在)
 */
public class MemberManager {

    public enum LoginType {
        MOBILE_NO
    }

    private static final String PREFS_NAME = "member";

    private UserInfoEntity userInfo;

    public MemberManager() {
        SharedPreferences sp = getPreferences();
        userInfo = new UserInfoEntity();
        // The defaults give the signed-out state, uid 0 and a null token, matching what logOut
        // saves.
        userInfo.uid = sp.getInt("uid", 0);
        userInfo.token = sp.getString("token", null);
        userInfo.setCs(sp.getString("cs", null));
        userInfo.setCsid(sp.getString("csid", null));
    }

    /**
     * 未登录时返回 uid 为 0, token 为 null 的空用户
     */
    public UserInfoEntity getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoEntity userInfo) {
        setUserInfo(userInfo, true);
    }

    /**
     * @param save 是否保存到 SharedPreferences
     */
    public void setUserInfo(UserInfoEntity userInfo, boolean save) {
        this.userInfo = userInfo;
        if (save) {
            // apply writes asynchronously, but the in-memory user is already replaced, so readers
            // see it at once. Only the four restored fields are saved; mobile, password and
            // event_type are not.
            getPreferences().edit()
                    .putInt("uid", userInfo.uid)
                    .putString("token", userInfo.token)
                    .putString("cs", userInfo.getCs())
                    .putString("csid", userInfo.getCsid())
                    .apply();
        }
    }

    /**
     * 用手机号和密码登录, 结束时关闭 dialog; 成功后保存用户并发出 EVENT_LOGIN 事件
     */
    public void login(final Activity activity, LoginType type, UserInfoEntity userInfoEntity, Dialog dialog) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("mobile", userInfoEntity.getMobile());
        paramsMap.put("password", userInfoEntity.getPassword());
        // XHttp dismisses the dialog when the request finishes, whatever the result.
        x.http().post(activity, ConstHost.LOG_IN_URL, paramsMap, dialog, new XCallback.XCallbackEntity<UserInfoEntity>() {
            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<UserInfoEntity>>() {
                };
            }

            @Override
            public void onSuccess(int code, String msg, UserInfoEntity data) {
                // Network and parse failures arrive here too, for example code -1 with "网络连接失败",
                // and show as a toast. An empty msg shows nothing.
                if (code == 0 && data != null) {
                    setUserInfo(data, true);
                    // Set after saving, so it is not persisted. Subscribers receive the same
                    // object that getUserInfo now returns.
                    data.event_type = UserInfoEntity.Event.EVENT_LOGIN;
                    EventBus.getDefault().post(data);
                } else {
                    XToastUtil.showToast(activity, msg);
                }
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * @param notify 是否发出 EVENT_LOGOUT 事件, 并清空返回栈重新打开启动页
     */
    public void logOut(boolean notify) {
        // putString with null removes the key, so the next start restores uid 0 and a null token.
        setUserInfo(new UserInfoEntity(), true);
        if (notify) {
            UserInfoEntity event = new UserInfoEntity();
            event.event_type = UserInfoEntity.Event.EVENT_LOGOUT;
            EventBus.getDefault().post(event);
            Intent intent = x.app().getPackageManager().getLaunchIntentForPackage(x.app().getPackageName());
            // CLEAR_TASK together with NEW_TASK drops every activity in the task before the launch
            // activity starts, starting from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            x.app().startActivity(intent);
        }
    }

    private SharedPreferences getPreferences() {
        return x.app().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
