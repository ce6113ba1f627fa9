// Stand-in for the app-store update SDK's com.elvatra.AutoUpdate (not in the tree and not served
// by any registry). It never finds an update: the check completes at once and shows nothing.
package com.elvatra;

import android.content.Context;

public class AutoUpdate {

    public static void uiUpdateAction(Context context, UICheckUpdateCallback callback) {
        callback.onCheckComplete();
    }
}
