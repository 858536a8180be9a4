/*
 * Handles the Line Pay verification reply. After decryption and a passing signature check, the
 * PAY_DATA string is treated as a URL and opened by a LinePayLauncher on a new thread. An empty
 * reply, a failed check or the failure callback logs a line and reports 'Payment exception!'.
 */
package app.pay;

import android.text.TextUtils;
import android.util.Log;

import app.callback.VerifyCallback;
import app.network.PaySignUtil;

import java.util.Map;

public class LinePayCallback implements VerifyCallback {
    public final LinePayHandler linePayHandler;

    public LinePayCallback(LinePayHandler linePayHandler) {
        this.linePayHandler = linePayHandler;
    }

    @Override
    public void onSuccess(String resultJson) {
        if (TextUtils.isEmpty(resultJson) == false) {
            String verifyResult = PaySignUtil.decryptResponse(resultJson);
            Map<String, Object> verifyResultMap = PaySignUtil.verifyPayResult(verifyResult);
            // IS_SIGN is unboxed, so verifyPayResult must always supply it as a Boolean.
            boolean signValid = (boolean) verifyResultMap.get("IS_SIGN");
            if (signValid) {
                //调起支付
                String verifyPayData = (String) verifyResultMap.get("PAY_DATA");
                Log.i("PAY-SDK", "调起Line——PAY的支付数据---" + verifyPayData);
                // PAY_DATA is not checked for emptiness here; if opening it throws, the launcher's
                // catch reports the failure.
                LinePayLauncher payLauncher = new LinePayLauncher(linePayHandler, verifyPayData);
                new Thread(payLauncher).start();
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
