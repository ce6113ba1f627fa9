// Stand-in for the WeChat SDK's com.tencent.mm.sdk.openapi.WXAPIFactory (the old com.tencent.mm.sdk
// package is not served by any registry). Billing stand-in: the API it returns reports WeChat as
// not installed and not supported, refuses registration and never sends a payment request, so no
// payment is ever made through it.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return false;
            }

            @Override
            public boolean isWXAppInstalled() {
                return false;
            }

            @Override
            public boolean isWXAppSupportAPI() {
                return false;
            }

            @Override
            public boolean sendReq(PayReq req) {
                return false;
            }
        };
    }
}
