/*
 * Connects to the device with the given MAC and writes the connect command to it. The locally
 * saved command is used first; if it is empty, the command is fetched from the payment system for
 * the current sensor and saved under CONNECT_COMMAND.
 */
package app.pay;

import android.text.TextUtils;

import com.zalroria.pay.constant.BleType;

import app.ble.connect.BleConnector;
import app.network.PaySignUtil;
import app.pay.state.PayUtils;

/**
 * 扫描连接设备并写入连接指令；本地没有连接指令时先向支付系统获取
 */
public class BleConnectTask implements Runnable {
    public final String mac;

    public BleConnectTask(String mac) {
        this.mac = mac;
    }

    @Override
    public void run() {
        String command = PayUtils.getConnectCommand();
        if (TextUtils.isEmpty(command)) {
            // 获取失败时已回调onException
            command = PaySignUtil.querySensorCommand(PayUtils.getSensorId(), BleType.CONNECT_OPE, "");
            if (TextUtils.isEmpty(command)) {
                return;
            }
            // Saved only after a non-empty command arrives, so a failed query leaves nothing
            // stored.
            PayUtils.prefs.put("CONNECT_COMMAND", command);
        }
        try {
            BleConnector.scanAndConnect(mac, PaySignUtil.hexToBytes(command));
        } catch (IllegalArgumentException e) {
            PayUtils.bleCallback.onException("Invalid parameter");
        }
    }
}
