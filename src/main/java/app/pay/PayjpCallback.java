/*
 * Handles the PAY.JP verification reply. After decryption and a passing signature check, PAY_DATA
 * is parsed into a PayJpEntity, Payjp is initialised with its public key, and message 999 carrying
 * the merchant account is posted to PayWindow.resultHandler. Every failure path posts message 888
 * with an empty string and then reports 'Payment exception!'.
 */
package app.pay;

import android.text.TextUtils;

import com.zalroria.pay.entity.PayJpEntity;

import app.callback.VerifyCallback;
import app.config.JsonUtil;
import app.network.PaySignUtil;
import app.pay.state.PayUtils;

import java.util.Map;

import jp.pay.android.Payjp;

public class PayjpCallback implements VerifyCallback {
    public final PayWindow payWindow;

    public PayjpCallback(PayWindow payWindow) {
        this.payWindow = payWindow;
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
                    PayJpEntity entity = JsonUtil.gson.fromJson(verifyPayData, PayJpEntity.class);
                    String pubKey = entity.getPub_key();
                    String account = entity.getMerchant_account();
                    // Initialisation comes before the 999 post, so a parse or init error yields
                    // only the 888 message and never a success.
                    Payjp.init(pubKey);
                    PayUtils.postMessage(PayWindow.resultHandler, 999, 0, account);
                } catch (Exception e) {
                    // On each failure path, 888 is posted before notifyFailure, so the window
                    // receives its message before the failure report.
                    PayUtils.postMessage(PayWindow.resultHandler, 888, 0, "");
                    PaySignUtil.notifyFailure("Payment exception!");
                }
            } else {
                PayUtils.postMessage(PayWindow.resultHandler, 888, 0, "");
                PaySignUtil.notifyFailure("Payment exception!");
            }
        } else {
            PayUtils.postMessage(PayWindow.resultHandler, 888, 0, "");
            PaySignUtil.notifyFailure("Payment exception!");
        }
    }

    @Override
    public void failure(String error) {
        PayUtils.postMessage(PayWindow.resultHandler, 888, 0, "");
        PaySignUtil.notifyFailure("Payment exception!");
    }

}
