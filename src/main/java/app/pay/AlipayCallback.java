/*
 * Handles the server reply to a payment verification. The reply is decrypted and its signature is
 * checked, then the PAY_DATA JSON is turned into a parameter map that a WechatPayLauncher sends
 * from a new thread. Each failing step, and the failure callback, logs a line and reports the
 * generic 'Payment exception!' message through PaySignUtil.notifyFailure.
 */
package app.pay;

import android.text.TextUtils;
import android.util.Log;

import app.callback.VerifyCallback;
import app.config.JsonUtil;
import app.network.PaySignUtil;

import java.util.HashMap;
import java.util.Map;

public class AlipayCallback implements VerifyCallback {
    public final PayHandler payHandler;

    public AlipayCallback(PayHandler payHandler) {
        this.payHandler = payHandler;
    }

    @Override
    public void onSuccess(String resultJson) {
        if (TextUtils.isEmpty(resultJson) == false) {
            String verifyResult = PaySignUtil.decryptResponse(resultJson);
            Map<String, Object> verifyResultMap = PaySignUtil.verifyPayResult(verifyResult);
            // The cast unboxes IS_SIGN, so verifyPayResult must put a Boolean under that key; a
            // missing value would throw outside the try below.
            boolean signValid = (boolean) verifyResultMap.get("IS_SIGN");
            if (signValid) {
                //调起支付
                String verifyPayData = (String) verifyResultMap.get("PAY_DATA");
                if (TextUtils.isEmpty(verifyPayData) == false) {
                    try {
                        // The JSON is parsed into a raw HashMap so the launcher can read keys by
                        // name; malformed JSON lands in the catch and reports failure.
                        final Map payParams = JsonUtil.gson.fromJson(verifyPayData, HashMap.class);
                        Log.i("PAY-SDK", "调起ALI——PAY的支付数据---" + verifyPayData);
                        WechatPayLauncher payLauncher = new WechatPayLauncher(payHandler, payParams);
                        // The launch runs on its own thread, so this callback returns before the
                        // request is sent.
                        new Thread(payLauncher).start();
                    } catch (Exception e) {
                        Log.i("PAY-SDK", "支付数据异常---" + verifyPayData);
                        PaySignUtil.notifyFailure("Payment exception!");
                    }
                } else {
                    Log.i("PAY-SDK", "本地支付数据返回结果---NULL");
                    PaySignUtil.notifyFailure("Payment exception!");
                }
            } else {
                Log.i("PAY-SDK", "本地验证支付数据返回结果未通过");
                PaySignUtil.notifyFailure("Payment exception!");
            }
        } else {
            Log.i("PAY-SDK", "验证支付数据接口返回结果失败---");
            PaySignUtil.notifyFailure("Payment exception!");
        }
    }

    @Override
    public void failure(String error) {
        Log.i("PAY-SDK", "支付系统验证支付数据异常---" + error);
        PaySignUtil.notifyFailure("Payment exception!");
    }

}
