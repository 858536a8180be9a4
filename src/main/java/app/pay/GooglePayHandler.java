/*
 * Each constructor call overwrites the static activity that every reader of
 * GooglePayHandler.activity shares.
 */
package app.pay;

import android.app.Activity;

public class GooglePayHandler extends PaymentBase {
    public static volatile GooglePayHandler instance;
    public static Activity activity;

    public GooglePayHandler(Activity activity) {
        this.activity = activity;
    }
}
