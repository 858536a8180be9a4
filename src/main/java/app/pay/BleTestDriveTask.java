/*
 * Asks the payment system for the current sensor's test-type command, with an empty extra
 * argument.
 */
package app.pay;

import com.zalroria.pay.constant.BleType;

import app.network.PaySignUtil;
import app.pay.state.PayUtils;

/**
 * 向支付系统获取测试驱动指令并写入已连接的设备
 */
public class BleTestDriveTask implements Runnable {

    public BleTestDriveTask(String mac) {
    }

    @Override
    public void run() {
        PaySignUtil.querySensorCommand(PayUtils.getSensorId(), BleType.TEST, "");
    }
}
