/*
 * Counts down and, when it finishes, calls PayWindow.setPopupShowing(true); the card submit
 * listener clears that flag and starts this timer to block repeat clicks.
 */
package app.pay;

import android.os.CountDownTimer;

public final class CardLockTimer extends CountDownTimer {

    /**
     * CountDownTimer(long millisInFuture, long countDownInterval)
     * millisInFuture为倒计时结束时的时间;
     * countDownInterval为单位时间间隔;
     */
    public CardLockTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
        //计时完毕时触发
        PayWindow.setPopupShowing(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
