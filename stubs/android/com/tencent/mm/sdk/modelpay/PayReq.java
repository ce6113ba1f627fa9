// Stand-in for the WeChat SDK's com.tencent.mm.sdk.modelpay.PayReq (the old com.tencent.mm.sdk
// package is not served by any registry). Holds the payment request fields PayUtils fills in.
package com.tencent.mm.sdk.modelpay;

public class PayReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
