/*
 * Wraps a PaymentCallBack listener in the PayCallback type, so it can be held where a PayCallback
 * is expected, such as PaymentBase.callback.
 */
package app.pay;

import com.zalroria.pay.interfaces.PaymentCallBack;

import app.callback.PayCallback;

public class PaymentCallbackWrapper implements PayCallback {
    public final PaymentCallBack listener;

    public PaymentCallbackWrapper(PaymentCallBack listener) {
        this.listener = listener;
    }
}
