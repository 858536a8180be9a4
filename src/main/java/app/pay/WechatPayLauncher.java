/*
 * Builds a WeChat PayReq from a parameter map and sends it through the shared PaymentBase.wxApi,
 * reporting failure if the API is not set or any step throws.
 */
package app.pay;

import android.util.Log;

import app.network.PaySignUtil;

import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

public class WechatPayLauncher implements Runnable {
    public final Map payParams;

    public WechatPayLauncher(PayHandler payHandler, Map payParams) {
        this.payParams = payParams;
    }

    @Override
    public void run() {
        try {
            PayReq req = new PayReq();
            // Keys are read exactly as spelled, mixed case and underscores included; a missing key
            // leaves its field null, while a non-string value throws ClassCastException and
            // reaches the catch.
            req.appId = (String) payParams.get("appId");
            req.partnerId = (String) payParams.get("partnerid");
            req.prepayId = (String) payParams.get("prepay_id");
            req.packageValue = (String) payParams.get("package");
            req.nonceStr = (String) payParams.get("nonceStr");
            req.timeStamp = (String) payParams.get("timeStamp");
            req.sign = (String) payParams.get("sign");
            if (PaymentBase.wxApi != null) {
                Log.i("PAY-SDK", "调起微信支付");
                PaymentBase.wxApi.sendReq(req);
            } else {
                Log.i("PAY-SDK", "微信支付未注册");
                PaySignUtil.notifyFailure("Please register wechat APPID in application first");
            }
        } catch (Exception e) {
            PaySignUtil.notifyFailure("Payment exception!");
        }
    }
}
