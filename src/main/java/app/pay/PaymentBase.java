/*
 * Runs the shared result flow for the payment channels. Each result path builds a parameter map of
 * channel, order code, channel data, a fresh nonce, a timestamp and a version. It signs and
 * encrypts that map, posts it to one endpoint on a new thread, and reports through the shared
 * result notifier. isPaid is the common check: it decrypts the reply, verifies its signature, then
 * requires both is_success and a successful pay_status. PAY.JP charges return through payResult
 * instead, which moves to the main thread to dismiss the card popup before notifying.
 */
package app.pay;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zalroria.pay.constant.PaymentType;
import com.zalroria.pay.entity.StripeEntity;
import com.zalroria.pay.entity.VerifyDataEntity;

import java.util.HashMap;

import app.callback.PayCallback;
import app.config.JsonUtil;
import app.network.ApiUrls;
import app.network.PaySignUtil;
import app.pay.state.PayConfig;
import app.pay.state.PayUtils;

/**
 * 各支付渠道的基类：支付返回后向支付系统查询、确认并回调支付结果
 */
public class PaymentBase {

    /**
     * These statics are shared by every channel subclass and instance.
     */
    public static IWXAPI wxApi = null;
    public static PayCallback callback = null;
    public static Handler handler = null;

    // 微信等支付返回后查询支付结果
    public static void verifyPayment(String payInfo, String orderId, String payData, String version) {
        // Posts to the result-query endpoint; the outcome arrives later through the notifier, not
        // as a return value.
        sendRequest(ApiUrls.Endpoints.queryResultUrl, buildParams(payInfo, orderId, payData, version));
    }

    // LINE Pay/PayPay返回后确认支付
    public static void submitVerify(String payInfo, String orderId, String payData, String version) {
        // Same flow as verifyPayment, but posts to the confirm endpoint.
        sendRequest(ApiUrls.Endpoints.confirmPayUrl, buildParams(payInfo, orderId, payData, version));
    }

    // 记录谷歌支付的购买凭证
    public static void recordOrder(String payInfo, String purchaseToken, int payStatus) {
        // Uses the current merchant order code, null channel data and fixed version 2.0.0, then
        // adds the token and status.
        HashMap<String, String> params = buildParams(payInfo, PayConfig.PayChannelConfig.merchantOrderCode, null, "2.0.0");
        params.put("purchase_token", purchaseToken);
        params.put("pay_status", String.valueOf(payStatus));
        sendRequest(ApiUrls.Endpoints.recordOrderUrl, params);
    }

    // PAY.JP的支付结果：关闭绑卡弹窗并回调
    public static void payResult(final int payStatus) {
        // Posted to the main looper because it dismisses a PopupWindow, and submitPayment calls it
        // from a worker thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (PayUtils.popupWindow != null) {
                    PayUtils.popupWindow.dismiss();
                }
                // Every status other than success is reported with the same failure message.
                if (payStatus == PaymentType.STATUS_SUCCESS) {
                    PaySignUtil.notifyResultStatus(1, 1, "");
                } else {
                    PaySignUtil.notifyFailure("Payment exception!");
                }
            }
        });
    }

    // 提交PAY.JP令牌支付（已加签加密）
    public void submitPayment(final String sign, final String encryptedData, final String channelId, int payType) {
        // The charge request blocks on the network, so it runs on its own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // channelId goes in the merchant code argument, where sendRequest passes the
                // session id.
                boolean paid = isPaid(ApiUrls.Endpoints.payjpChargeUrl, sign, encryptedData, channelId);
                payResult(paid ? PaymentType.STATUS_SUCCESS : PaymentType.STATUS_FAILURE);
            }
        }).start();
    }

    /**
     * The keys do not follow the argument order: channel goes to channel, orderCode to
     * merchant_order_code and channelData to channel_data. Each call gets a new nonce and
     * timestamp, so two identical payments still produce different parameter maps.
     */
    static HashMap<String, String> buildParams(String channel, String orderCode, String channelData, String version) {
        HashMap<String, String> params = new HashMap<>();
        params.put("channel", channel);
        params.put("channel_data", channelData);
        params.put("merchant_order_code", orderCode);
        params.put("nonce_str", PayUtils.generateNonce());
        params.put("time_stamp", PayUtils.getTimestamp());
        params.put("version", version);
        return params;
    }

    static void sendRequest(final String url, final HashMap<String, String> params) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // An empty map from signing counts as failure, and no request is sent.
                HashMap<String, String> signData = PaySignUtil.signParams(params);
                // Signed requests pass the session id as the merchant code.
                if (!signData.isEmpty() && isPaid(url, signData.get("SIGN_RESULT"), signData.get("ENCODE_DATA"),
                        PayConfig.PayChannelConfig.sessionId)) {
                    PaySignUtil.notifyResultStatus(1, 1, "");
                } else {
                    PaySignUtil.notifyFailure("Payment exception!");
                }
            }
        }).start();
    }

    // 请求支付系统，验签后按 is_success 与 response_data.pay_status 判断是否已支付
    static boolean isPaid(String url, String sign, String data, String merchantCode) {
        try {
            // A network error, bad JSON or a missing key anywhere in this block is caught below
            // and counts as not paid.
            String result = PaySignUtil.decryptResponse(PaySignUtil.postSignedJson(url, sign, data, merchantCode));
            // Unboxing IS_SIGN throws if the key is absent, which the catch also turns into false.
            if ((boolean) PaySignUtil.verifyPayResult(result).get("IS_SIGN")) {
                VerifyDataEntity entity = JsonUtil.gson.fromJson(result, VerifyDataEntity.class);
                // The data part is serialized back to JSON and parsed again to read it as a
                // StripeEntity.
                StripeEntity payState = JsonUtil.gson.fromJson(JsonUtil.gson.toJson(entity.getData()), StripeEntity.class);
                return payState.isIs_success()
                        && payState.getResponse_data().getPay_status() == PaymentType.STATUS_SUCCESS;
            }
        } catch (Exception e) {
            Log.i("PAY-SDK", "" + e);
        }
        // Reached on a failed signature check or any caught exception.
        return false;
    }
}
