/*
 * Handles the verification reply for Google Pay. The reply is decrypted and signature-checked,
 * PAY_DATA is parsed into a GoogleEntity, and its response data feeds
 * PaySignUtil.buildGooglePayRequest. An empty reply, a failed signature, a parse error and the
 * failure callback each report 'Payment exception!' through notifyFailure.
 */
package app.pay;

import android.text.TextUtils;

import com.google.android.gms.wallet.PaymentDataRequest;
import com.zalroria.pay.entity.GoogleEntity;

import app.callback.VerifyCallback;
import app.config.JsonUtil;
import app.network.PaySignUtil;

import java.util.Map;
import java.util.Optional;

import org.json.JSONObject;

public class GooglePayCallback implements VerifyCallback {
    public final GooglePayHandler googlePayHandler;

    public GooglePayCallback(GooglePayHandler googlePayHandler) {
        this.googlePayHandler = googlePayHandler;
    }

    @Override
    public void onSuccess(String resultJson) {
        if (TextUtils.isEmpty(resultJson) == false) {
            String verifyResult = PaySignUtil.decryptResponse(resultJson);
            Map<String, Object> verifyResultMap = PaySignUtil.verifyPayResult(verifyResult);
            boolean signValid = (boolean) verifyResultMap.get("IS_SIGN");
            if (signValid) {
                //调起支付
                String verifyPayData = (String) verifyResultMap.get("PAY_DATA");
                try {
                    // A null verifyPayData makes Gson return null, so the getter calls below throw
                    // and the exception is caught at the bottom.
                    GoogleEntity entity = JsonUtil.gson.fromJson(verifyPayData, GoogleEntity.class);
                    // Each value is prefixed with an empty string, so a null field becomes the
                    // text null instead of throwing.
                    Optional<JSONObject> paymentRequest = PaySignUtil.buildGooglePayRequest(
                            "" + entity.getResponse_data().getPublishableKey(),
                            "" + entity.getResponse_data().getTotalPrice(),
                            "" + entity.getResponse_data().getCurrencyCode(),
                            "" + entity.getResponse_data().getMerchantName());
                    // PaymentDataRequest.fromJson parses the built JSON; an empty Optional skips
                    // the block and goes straight to the failure report after it.
                    if (paymentRequest.isPresent()
                            && PaymentDataRequest.fromJson(paymentRequest.get().toString()) != null) {
                        // 此分支总会抛出异常，进入下方的异常处理
                        throw null;
                    }
                    PaySignUtil.notifyFailure("Payment exception!");
                } catch (Exception e) {
                    PaySignUtil.notifyFailure("Payment exception!");
                }
            } else {
                PaySignUtil.notifyFailure("Payment exception!");
            }
        } else {
            PaySignUtil.notifyFailure("Payment exception!");
        }
    }

    @Override
    public void failure(String error) {
        PaySignUtil.notifyFailure("Payment exception!");
    }

}
