/*
 * Receives the result of a Google Pay availability check. When the task reports true and
 * PaySignUtil has sign data, that data is sent for server verification with a GooglePayCallback;
 * every other outcome reports 'Payment exception!'.
 */
package app.pay;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.network.PaySignUtil;

import java.util.Map;

public class GooglePayAvailabilityListener implements OnCompleteListener<Boolean> {
    public final GooglePayHandler googlePayHandler;

    public GooglePayAvailabilityListener(GooglePayHandler googlePayHandler) {
        this.googlePayHandler = googlePayHandler;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        try {
            // getResult rethrows any ApiException stored in the task, and the catch turns it into
            // the same failure report.
            boolean result = task.getResult(ApiException.class);
            if (result) {
                Map<String, String> signParams = PaySignUtil.getSignData();
                // getSignData may return null, in which case no verification request is made.
                if (signParams != null) {
                    PaySignUtil.verifySign(signParams.get("SIGN_RESULT"), signParams.get("ENCODE_DATA"),
                            new GooglePayCallback(googlePayHandler));
                } else {
                    PaySignUtil.notifyFailure("Payment exception!");
                }
            } else {
                PaySignUtil.notifyFailure("Payment exception!");
            }
        } catch (ApiException exception) {
            exception.printStackTrace();
            PaySignUtil.notifyFailure("Payment exception!");
        }
    }
}
