/*
 * Posts the signed, encrypted payment data to the verify endpoint with the current session id. The
 * raw response goes to the callback, or the IOException text if the request fails.
 */
package app.pay;

import java.io.IOException;

import app.callback.VerifyCallback;
import app.network.ApiUrls;
import app.network.PaySignUtil;
import app.pay.state.PayConfig;

/**
 * 向支付系统提交加签加密后的支付数据，结果交给渠道的VerifyCallback
 */
public class VerifyTask implements Runnable {
    public final String data;
    public final String sign;
    public final VerifyCallback callback;

    public VerifyTask(String data, String sign, VerifyCallback callback) {
        this.data = data;
        this.sign = sign;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // Only IOException is routed to failure; other exceptions, including any thrown inside
            // onSuccess, leave run.
            callback.onSuccess(PaySignUtil.postSignedJson(ApiUrls.Endpoints.verifyPayUrl, sign, data,
                    PayConfig.PayChannelConfig.sessionId));
        } catch (IOException e) {
            callback.failure(e.toString());
        }
    }
}
