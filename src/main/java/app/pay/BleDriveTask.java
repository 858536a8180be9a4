/*
 * Asks the payment system for the current sensor's command of the type saved under DRIVE_TYPE,
 * falling back to the standard drive type.
 */
package app.pay;

import com.zalroria.pay.constant.BleType;

import app.network.PaySignUtil;
import app.pay.state.PayUtils;

/**
 * 向支付系统获取驱动指令（类型为保存的DRIVE_TYPE）并写入已连接的设备
 */
public class BleDriveTask implements Runnable {

    public BleDriveTask(String mac, String characteristicUUID) {
    }

    @Override
    public void run() {
        PaySignUtil.querySensorCommand(PayUtils.getSensorId(), (String) PayUtils.prefs.get("DRIVE_TYPE", BleType.DRIVE), "");
    }
}
