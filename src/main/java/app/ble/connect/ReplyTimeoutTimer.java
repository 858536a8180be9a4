/*
 * Ends a reply wait that ran out by disconnecting and reporting BLE_TIME_OUT with no data.
 * writeData also calls onFinish directly when a write fails.
 */
package app.ble.connect;

import com.zalroria.pay.constant.BleType;

import android.os.CountDownTimer;

//等待回复超时后断开连接并通知
public final class ReplyTimeoutTimer extends CountDownTimer {
    public ReplyTimeoutTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
        BleConnector.disconnect();
        if (BleConnector.callback != null) {
            BleConnector.callback.onReply(null, BleType.BLE_TIME_OUT);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
