/*
 * Handles the server's reply to a payment-data check. The reply is decrypted and its signature is
 * checked with PaySignUtil; on success a PayLaunchTask thread opens the returned PAY_DATA URI. An
 * empty reply, a failed signature check or a request failure each ends in notifyFailure.
 */
package app.pay;

import android.text.TextUtils;
import android.util.Log;

import java.util.Map;

import app.callback.VerifyCallback;
import app.network.PaySignUtil;

public class PayVerifier implements VerifyCallback {

    public final PayActivityHolder activityHolder;

    public PayVerifier(PayActivityHolder activityHolder){
        this.activityHolder = activityHolder;
    }

    @Override
    public void onSuccess(String result) {
        Log.i("PAY-SDK", "请求到的支付系统验证支付数据---"+ result);
        if (!TextUtils.isEmpty(result)) {
            String decryptResult = PaySignUtil.decryptResponse(result);
            Map<String, Object> verifyResultMap = PaySignUtil.verifyPayResult(decryptResult);
            // Unboxing requires verifyPayResult to put a Boolean under IS_SIGN; if that entry is
            // missing, this line throws instead of taking the failure branch.
            boolean signValid = (boolean) verifyResultMap.get("IS_SIGN");
            if (signValid) {

                //调起PAY的支付数据
                String payData = (String) verifyResultMap.get("PAY_DATA");
                Log.i("PAY-SDK", "调起PAY——PAY的支付数据---" + payData);
                // The launch runs on a new thread, and PayLaunchTask takes its activity from
                // PayActivityHolder's static field rather than from this holder.
                new Thread(new PayLaunchTask(activityHolder, payData)).start();
            } else {
                Log.i("PAY-SDK", "本地验证支付数据返回结果未通过");
                PaySignUtil.notifyFailure("Payment exception!");
            }
        } else {
            Log.i("PAY-SDK", "验证支付数据返回结果为---NULL");
            PaySignUtil.notifyFailure("Payment exception!");
        }
    }

    @Override
    public void failure(String error) {
        Log.i("PAY-SDK", "支付系统验证支付数据异常---" + error);
        PaySignUtil.notifyFailure("Payment exception!");
    }
}
