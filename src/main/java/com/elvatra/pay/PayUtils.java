/*
 * Starts WeChat Pay or Alipay payments, both for existing orders and for top-ups. pay records the
 * order value and type in payEntity and picks one of four request methods. Each method sends the
 * current user's token and uid to the server, which replies with signed payment parameters that
 * are handed to the matching SDK. WeChat requests go through one static IWXAPI and leave the
 * outcome to the WeChat SDK. Alipay payments run on a new thread and post payEntity on EventBus
 * with the resulting status.
 */
package com.elvatra.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.elvatra.framework.XMeatUrl;
import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.x;
import com.fasterxml.jackson.core.type.TypeReference;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

/**
 * 支付帮助类
 */
public class PayUtils {
    /**
     * The activity is used for the HTTP call, toasts, the WeChat API and Alipay's PayTask.
     */
    public PayUtils(Activity context) {
        this.context = context;
    }

    Activity context;
    /**
     * One per instance: every pay call overwrites its order and type, and the Alipay threads set
     * its status and post this same object.
     */
    PayEntity payEntity = new PayEntity();
    /**
     * Static, so it is shared by all instances; it is created and registered only by the first
     * successful WeChat response.
     */
    static IWXAPI iwxapi;
    /**
     * Overwritten by every successful WeChat response and read back through getWx_APP_ID.
     */
    static String Wx_APP_ID;

    public static String getWx_APP_ID() {
        return Wx_APP_ID;
    }

    /**
     * 支付
     */
    public void pay(String order_sn, PayEntity.PayType payType) {
        // Stored first because the request methods read the value from payEntity, not from the
        // argument.
        payEntity.setOrder_sn(order_sn);
        payEntity.setPayType(payType);
        // A null payType throws NullPointerException here, and a value matching none of the four
        // cases sends no request.
        switch (payType) {
            case ALI_PAY:
                aliPay();
                break;
            case Wx_PAY:
                wxPay();
                break;
            case ALI_PAY_CZ:
                aliPayCz();
                break;
            case Wx_PAY_CZ:
                wxPayCz();
                break;
        }
    }

    /**
     * 关于微信支付
     */
    private void wxPay() {
        ParamsMap paramsMap = new ParamsMap();
        // kid carries the order id; type "3" goes to the same record_pay endpoint that aliPay
        // calls with type "2".
        paramsMap.put("kid", payEntity.getOrder_sn());
        paramsMap.put("type", "3");
        paramsMap.put("token", x.user().getUserInfo().token);
        paramsMap.put("uid", "" + x.user().getUserInfo().uid);
        x.http().get(context, XMeatUrl.getHostUrl() + "index.php/app/yyrecord/record_pay.html", paramsMap, new XCallback.XCallbackEntity<WxPayEntity>() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(int code, String msg, WxPayEntity data) {
                if (data != null) {
                    LogUtil.e("大大 " + data.getData().getData().toString());
                }
                // Only code 0 with a payload goes ahead; otherwise the server's msg is shown as a
                // toast.
                if (code == 0 && data != null) {
                    WxPayEntity.DataBean.DataBeanWx data1 = data.getData().getData();
                    // The API is built from the app id of the first response only; if registration
                    // fails, a toast is shown and no request is sent.
                    if (iwxapi == null) {
                        iwxapi = WXAPIFactory.createWXAPI(context, data1.getAppid());
                        if (!iwxapi.registerApp(data1.getAppid())) {
                            XToastUtil.showToast(context, "调取微信支付失败");
                            return;
                        }
                    }
                    Wx_APP_ID = data1.getAppid();
                    // Each field is copied one-to-one from the server's reply, which already
                    // carries the signature, so nothing is signed on the device.
                    PayReq request = new PayReq();
                    request.appId = data1.getAppid();
                    request.partnerId = data1.getPartnerid();
                    request.prepayId = data1.getPrepayid();
                    request.packageValue = data1.getPackageX();
                    request.nonceStr = data1.getNoncestr();
                    request.sign = data1.getSign();
                    request.timeStamp = data1.getTimestamp();
                    LogUtil.e(request + "微信支付返回数据data " + data);
                    // Hands the request to the WeChat app; the outcome does not come back through
                    // this method.
                    iwxapi.sendReq(request);
                } else {
                    XToastUtil.showToast(context, msg);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<WxPayEntity>>() {
                };
            }
        });
    }

    /**
     * 关于微信充值
     */
    private void wxPayCz() {
        ParamsMap paramsMap = new ParamsMap();
        // Same flow as wxPay, except that order_sn here carries a top-up amount sent as money,
        // with type "1", to the createtopup endpoint.
        paramsMap.put("money", payEntity.getOrder_sn());
        paramsMap.put("type", "1");
        paramsMap.put("token", x.user().getUserInfo().token);
        paramsMap.put("uid", "" + x.user().getUserInfo().uid);
        x.http().get(context, XMeatUrl.getHostUrl() + "index.php/app/yyrecord/createtopup.html", paramsMap, new XCallback.XCallbackEntity<WxPayEntity>() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(int code, String msg, WxPayEntity data) {
                if (data != null) {
                    LogUtil.e("大大 " + data.getData().getData().toString());
                }
                if (code == 0 && data != null) {
                    WxPayEntity.DataBean.DataBeanWx data1 = data.getData().getData();
                    if (iwxapi == null) {
                        iwxapi = WXAPIFactory.createWXAPI(context, data1.getAppid());
                        if (!iwxapi.registerApp(data1.getAppid())) {
                            XToastUtil.showToast(context, "调取微信支付失败");
                            return;
                        }
                    }
                    Wx_APP_ID = data1.getAppid();
                    PayReq request = new PayReq();
                    request.appId = data1.getAppid();
                    request.partnerId = data1.getPartnerid();
                    request.prepayId = data1.getPrepayid();
                    request.packageValue = data1.getPackageX();
                    request.nonceStr = data1.getNoncestr();
                    request.sign = data1.getSign();
                    request.timeStamp = data1.getTimestamp();
                    LogUtil.e(request + "微信支付返回数据data " + data);
                    iwxapi.sendReq(request);
                } else {
                    XToastUtil.showToast(context, msg);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<WxPayEntity>>() {
                };
            }
        });
    }

    /**
     * 关于支付宝支付
     */
    private void aliPay() {
        ParamsMap paramsMap = new ParamsMap();
        // Sends the order id with type "2" to record_pay; the reply's data string is passed
        // unchanged to PayTask.pay.
        paramsMap.put("kid", payEntity.getOrder_sn());
        paramsMap.put("type", "2");
        paramsMap.put("token", x.user().getUserInfo().token);
        paramsMap.put("uid", "" + x.user().getUserInfo().uid);
        x.http().get(context, XMeatUrl.getHostUrl() + "index.php/app/yyrecord/record_pay.html", paramsMap, new XCallback.XCallbackEntity<PayDataEntity>() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(int code, String msg, PayDataEntity data) {
                if (code == 0 && data != null) {
                    final String payinfo = data.getData();
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // PayTask.pay blocks until the user leaves the Alipay screen, which is
                            // why this runs on its own thread; true asks the SDK to show its
                            // loading indicator.
                            PayTask alipay = new PayTask(context);
                            String result = alipay.pay(payinfo, true);
                            PayResult payResult = new PayResult(result);

                            // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                            String resultStatus = payResult.getResultStatus();
                            // 判断resultStatus 为9000则代表支付成功
                            if (TextUtils.equals(resultStatus, "9000")) {
                                // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                                LogUtil.e("支付宝返回数据  " + payResult);
                                payEntity.setStatus(PayEntity.Status.PAY_SUCCESS);
                            } else if (TextUtils.equals(resultStatus, "8000")) {
                                // "支付结果确认中"
                                payEntity.setStatus(PayEntity.Status.PAY_WAIT_CONFIRM);
                            } else {
                                // "支付失败"
                                payEntity.setStatus(PayEntity.Status.PAY_FAIL);
                            }
                            // Posted from the payment thread, so subscribers receive it on that
                            // thread unless their thread mode says otherwise.
                            LogUtil.e("发送通知");
                            EventBus.getDefault().post(payEntity);
                        }
                    };

                    // A new thread is started for every payment.
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    XToastUtil.showToast(context, msg);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<PayDataEntity>>() {
                };
            }
        });
    }

    /**
     * 支付宝充值
     */
    private void aliPayCz() {
        ParamsMap paramsMap = new ParamsMap();
        // Alipay top-up: the amount goes as money with type "2", and unlike the other three
        // requests this one is sent with POST.
        paramsMap.put("money", payEntity.getOrder_sn());
        paramsMap.put("type", "2");
        paramsMap.put("token", x.user().getUserInfo().token);
        paramsMap.put("uid", "" + x.user().getUserInfo().uid);
        x.http().post(context, XMeatUrl.getHostUrl() + "index.php/app/yyrecord/createtopup.html", paramsMap, new XCallback.XCallbackEntity<PayDataEntity>() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(int code, String msg, PayDataEntity data) {
                if (code == 0 && data != null) {
                    final String payinfo = data.getData();
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // Same blocking PayTask flow and status mapping as in aliPay.
                            PayTask alipay = new PayTask(context);
                            String result = alipay.pay(payinfo, true);
                            PayResult payResult = new PayResult(result);

                            // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                            String resultStatus = payResult.getResultStatus();
                            // 判断resultStatus 为9000则代表支付成功
                            if (TextUtils.equals(resultStatus, "9000")) {
                                // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                                LogUtil.e("支付宝返回数据  " + payResult);
                                payEntity.setStatus(PayEntity.Status.PAY_SUCCESS);
                            } else if (TextUtils.equals(resultStatus, "8000")) {
                                // "支付结果确认中"
                                payEntity.setStatus(PayEntity.Status.PAY_WAIT_CONFIRM);
                            } else {
                                // "支付失败"
                                payEntity.setStatus(PayEntity.Status.PAY_FAIL);
                            }
                            LogUtil.e("发送通知");
                            EventBus.getDefault().post(payEntity);
                        }
                    };

                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    XToastUtil.showToast(context, msg);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<PayDataEntity>>() {
                };
            }
        });
    }
}
