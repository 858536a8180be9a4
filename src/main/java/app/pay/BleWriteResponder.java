/*
 * Routes each BLE reply. While an order payment is in progress (ORDER_PAY_STATE), replies are
 * matched by hex prefix to send the stored drive command, retry the connection, or report a
 * result. Outside a payment, every reply goes straight to the app's bleCallback.
 */
package app.pay;

import android.os.Handler;
import android.os.Looper;

import app.callback.BleReplyCallback;
import app.network.PaySignUtil;
import app.pay.state.PayUtils;
import app.ble.connect.BleConnector;

public final class BleWriteResponder implements BleReplyCallback {
    @Override
    public void onReply(byte[] bytes, int code) {
        // 收发的16进制字符串
        String hexString = PayUtils.toHex(bytes);
        boolean isPay = (boolean) PayUtils.prefs.get("ORDER_PAY_STATE", false);
        if (isPay) {
            // Prefix AAAA06A100 triggers the DRIVE_COMMAND stored in prefs, which is written 200
            // ms later through a handler on the current thread's looper.
            if (hexString.startsWith("AAAA06A100")) {
                final byte[] driveCommand = PaySignUtil.hexToBytes((String) PayUtils.prefs.get("DRIVE_COMMAND", ""));
                // 延时发送
                new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BleConnector.writeToConnected(driveCommand, "drive");
                    }
                }, 200);
            } else if (hexString.startsWith("AAAA06A101")) {
                // 最多重试3次
                if (PaySignUtil.retryCount < 3) {
                    // retryCount is shared static state: the values 0, 1 and 2 each allow one
                    // rescan, so the fourth AAAA06A101 reply falls through to the report below
                    // with status 1, 1.
                    PaySignUtil.retryCount++;
                    String sensorId = PayUtils.getPref(PayUtils.getSensorId());
                    final byte[] connectCommand = PaySignUtil.hexToBytes(PayUtils.getConnectCommand());
                    new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            BleConnector.scanAndConnect(sensorId, connectCommand);
                        }
                    }, 200);
                } else if (PaySignUtil.retryCount >= 3) {
                    PaySignUtil.notifyResultStatus(1, 1, "AAAA06A101");
                }
            } else {
                // For one package name, any other reply is forwarded to bleCallback as a write
                // success; for every other package, the hex string is reported as the result.
                if (PayUtils.context.getPackageName().equals("com.zalroria.aqua")) {
                    PayUtils.bleCallback.onWriteSuccess(bytes, code);
                } else {
                    PaySignUtil.notifyResultStatus(1, 1, hexString);
                }
            }
        } else {
            PayUtils.bleCallback.onWriteSuccess(bytes, code);
        }
    }
}
