/*
 * Stores the given Activity in a static field, so the most recently constructed holder's Activity
 * is seen by all.
 */
package app.pay;

import android.app.Activity;

public class PayActivityHolder extends PaymentBase {
    public static volatile PayActivityHolder instance;
    public static Activity activity;

    public PayActivityHolder(Activity activity) {
        PayActivityHolder.activity = activity;
    }
}
