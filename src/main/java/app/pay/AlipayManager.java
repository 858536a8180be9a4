/*
 * A PayHandler built from an Activity, adding only a static instance field.
 */
package app.pay;

import android.app.Activity;

public class AlipayManager extends PayHandler {
    public static volatile AlipayManager instance;

    public AlipayManager(Activity activity) {
        super(activity);
    }
}
