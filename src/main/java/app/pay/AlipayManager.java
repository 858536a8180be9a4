package app.pay;

import android.app.Activity;

public class AlipayManager extends PaymentBase {
    public static volatile AlipayManager instance;
    public static Activity activity;

    public AlipayManager(Activity activity) {
        AlipayManager.activity = activity;
    }
}
