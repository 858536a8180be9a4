/*
 * Opens the payment URL with an ACTION_VIEW intent on the activity last stored in
 * LinePayHandler.activity, and reports 'Payment exception!' if anything throws.
 */
package app.pay;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import app.network.PaySignUtil;

public class LinePayLauncher implements Runnable {
    public final String payUrl;
    public final LinePayHandler linePayHandler;

    public LinePayLauncher(LinePayHandler payHandler, String payUrl) {
        this.linePayHandler = payHandler;
        this.payUrl = payUrl;
    }

    @Override
    public void run() {
        try {
            Log.i("PAY-SDK", "doLinePayment");
            // The static activity is read when the launcher runs, so a LinePayHandler must have
            // set it first; a null value throws and lands in the catch.
            Activity activity = LinePayHandler.activity;
            Log.i("PAY-SDK", "调起支付APP---launchUri()");
            Uri uri = Uri.parse(payUrl);
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            Log.i("PAY-SDK", "doLinePayment---" + "Exception:" + e);
            PaySignUtil.notifyFailure("Payment exception!");
        }
    }
}
