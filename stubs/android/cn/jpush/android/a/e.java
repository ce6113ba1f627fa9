// Stand-in for the push SDK's class cn.jpush.android.a.e (the SDK is not served by any registry):
// the broadcast receiver d.java creates. Device stand-in: it ignores every broadcast.
package cn.jpush.android.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class e extends BroadcastReceiver {

    e(d scanner, byte unused) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
