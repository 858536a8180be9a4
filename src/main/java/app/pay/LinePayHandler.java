/*
 * Constructing a handler overwrites the static activity that LinePayLauncher reads to start the
 * payment page.
 */
package app.pay;

import android.app.Activity;

public class LinePayHandler extends PaymentBase {
    public static volatile LinePayHandler instance;
    public static Activity activity;

    public LinePayHandler(Activity activity) {
        this.activity = activity;
    }

}
