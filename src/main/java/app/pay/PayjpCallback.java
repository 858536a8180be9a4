package app.pay;

import android.text.TextUtils;

import com.zalroria.pay.entity.PayJpEntity;

import app.callback.VerifyCallback;
import app.config.JsonUtil;
import app.network.PaySignUtil;
import app.pay.state.PayUtils;

import java.util.HashMap;

import jp.pay.android.Payjp;

public class PayjpCallback implements VerifyCallback {
    public final PayWindow cardPayState;

    public PayjpCallback(PayWindow cardPayState) {
        this.cardPayState = cardPayState;
    }

    @Override
    public void onSuccess(String resultJson) {
        if (TextUtils.isEmpty(resultJson) == false) {
            String verifyResult = PaySignUtil.decryptResponse(resultJson);
            HashMap<String, Object> verifyResultMap = (HashMap<String, Object>) PaySignUtil.verifyPayResult(verifyResult);
            boolean isTrue = (boolean) verifyResultMap.get("IS_SIGN");
            if (isTrue) {
                //调起支付
                String verifyPayData = (String) verifyResultMap.get("PAY_DATA");
                try {
                    PayJpEntity entity = JsonUtil.gson.fromJson(verifyPayData, PayJpEntity.class);
                    String pubKey = entity.getPub_key();
                    String account = entity.getMerchant_account();
                    Payjp.init(pubKey);
                    PayUtils.postMessage(PayWindow.handler2, 999, 0, account);
                } catch (Exception e) {
                    PayUtils.postMessage(PayWindow.handler2, 888, 0, "");
                    PaySignUtil.notifyFailure("Payment exception!");
                }
            } else {
                PayUtils.postMessage(PayWindow.handler2, 888, 0, "");
                PaySignUtil.notifyFailure("Payment exception!");
            }
        } else {
            PayUtils.postMessage(PayWindow.handler2, 888, 0, "");
            PaySignUtil.notifyFailure("Payment exception!");
        }
    }

    @Override
    public void failure(String error) {
        PayUtils.postMessage(PayWindow.handler2, 888, 0, "");
        PaySignUtil.notifyFailure("Payment exception!");
    }

}
