/*
 * Opens a payment URI in another app with an ACTION_VIEW intent. The activity comes from the
 * static PayActivityHolder.activity field, and any exception from parsing or launching is logged
 * and reported through PaySignUtil.notifyFailure.
 */
package app.pay;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import app.network.PaySignUtil;

public class PayLaunchTask implements Runnable {

    public final PayActivityHolder activityHolder;

    public final String payUri;

    public PayLaunchTask(PayActivityHolder activityHolder, String payUri) {
        this.activityHolder = activityHolder;
        this.payUri = payUri;
    }

    @Override
    public void run() {
        try {
            // This reads the static field, not the activityHolder instance field; a null activity
            // makes startActivity throw, which the catch below turns into a failure report.
            Activity activity = PayActivityHolder.activity;
            Log.i("PAY-SDK", "launchUri");
            Uri uri = Uri.parse(this.payUri);
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            alert("SYSTEM_UNKNOWN_ERROR");
        }
    }

    private void alert(String message){
        Log.i("PAY-SDK", message);
        PaySignUtil.notifyFailure("Payment exception!");
    }

}
