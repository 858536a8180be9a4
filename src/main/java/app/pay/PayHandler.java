/*
 * Lazily creates one shared PayHandler using double-checked locking on the volatile instance;
 * after the first call, later calls return that same instance whatever activity they pass.
 */
package app.pay;

import android.app.Activity;

public class PayHandler extends PaymentBase {
    public static volatile PayHandler instance;
    public PayHandler(Activity activity) {
    }
    public static PayHandler getInstance(Activity activity) {
        if (instance == null) {
            synchronized (PayHandler.class) {
                if (instance == null) {
                    instance = new PayHandler(activity);
                }
            }
        }
        return instance;
    }

}
