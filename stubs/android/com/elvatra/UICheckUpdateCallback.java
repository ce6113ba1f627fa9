// Stand-in for the app-store update SDK's callback com.elvatra.UICheckUpdateCallback (not in the
// tree and not served by any registry).
package com.elvatra;

public interface UICheckUpdateCallback {

    void onCheckComplete();
}
