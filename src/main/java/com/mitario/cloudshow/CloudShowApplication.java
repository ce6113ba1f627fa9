/*
 * Application startup: initializes xUtils, Fresco and the EmojiOne emoji set, then calls x.user()
 * so the shared MemberManager is created before any screen opens.
 */
package com.mitario.cloudshow;

import android.app.Application;

import com.elvatra.framework.x;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.one.EmojiOneProvider;

public class CloudShowApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        org.xutils.x.Ext.init(this);
        Fresco.initialize(this);
        EmojiManager.install(new EmojiOneProvider());
        // 读取保存的用户
        x.user();
    }
}
