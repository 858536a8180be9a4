/*
 * Handles the Stripe verify response. It decrypts the response and checks its signature, then
 * opens the returned payment URL in the payment page. A bad signature, an empty URL or a request
 * error is reported as a payment failure instead.
 */
package app.pay;

import android.text.TextUtils;
import android.util.Log;

import app.callback.VerifyCallback;
import app.network.PaySignUtil;

import java.util.Map;

public class StripeCallback implements VerifyCallback {
    public final StripePayment stripePayment;

    public StripeCallback(StripePayment stripePayment) {
        this.stripePayment = stripePayment;
    }

    @Override
    public void onSuccess(String resultJson) {
        Map<String, Object> verifyResultMap = PaySignUtil.verifyPayResult(PaySignUtil.decryptResponse(resultJson));
        String payUrl = (String) verifyResultMap.get("PAY_DATA");
        // The page opens only with both a valid signature and a non-empty PAY_DATA URL.
        if ((boolean) verifyResultMap.get("IS_SIGN") && !TextUtils.isEmpty(payUrl)) {
            Log.i("PAY-SDK", "调起STRIPE的支付页面---" + payUrl);
            stripePayment.showPayPage(payUrl);
        } else {
            PaySignUtil.notifyFailure("Payment exception!");
        }
    }

    @Override
    public void failure(String error) {
        // Called with the network error text from the verify request; the user sees only the
        // generic failure.
        Log.i("PAY-SDK", "支付系统验证支付数据异常---" + error);
        PaySignUtil.notifyFailure("Payment exception!");
    }
}
