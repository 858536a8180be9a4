/*
 * Reports 'PAYMENT_CANCELLED' through notifyFailure when the payment popup is dismissed, unless
 * the configured channel id resolves to 1.
 */
package app.pay;

import android.widget.PopupWindow;

import app.network.PaySignUtil;
import app.pay.state.PayUtils;
import app.pay.state.PayConfig;

public final class PaymentCancelListener implements PopupWindow.OnDismissListener {
    @Override
    public void onDismiss() {
        if (PayUtils.getChannelId(PayConfig.CHANNEL) != 1) {
            PaySignUtil.notifyFailure("PAYMENT_CANCELLED");
        }
    }
}
