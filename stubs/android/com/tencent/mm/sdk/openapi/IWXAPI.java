// Stand-in for the WeChat SDK's com.tencent.mm.sdk.openapi.IWXAPI (the old com.tencent.mm.sdk
// package is not served by any registry). Only the calls the app makes are declared.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean isWXAppSupportAPI();

    boolean sendReq(PayReq req);
}
