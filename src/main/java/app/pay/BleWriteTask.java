/*
 * Converts a hex string to bytes and sends them to the device with the given MAC. If that device
 * is already connected, the bytes go over the existing connection; otherwise they go through a
 * scan and connect. Subclasses change only the type label.
 */
package app.pay;

import com.clj.fastble.BleManager;

import app.ble.connect.BleConnector;
import app.network.PaySignUtil;
import app.pay.state.PayUtils;

/**
 * 写入16进制数据：已连接时直接写入，否则扫描连接后写入
 */
public class BleWriteTask implements Runnable {
    public final String mac;
    public final String data16;
    /**
     * Label passed with direct writes; subclasses such as the NFC task replace it in their
     * constructor.
     */
    public String type = "write";

    public BleWriteTask(String mac, String characteristicUUID, String data16) {
        this.mac = mac;
        this.data16 = data16;
    }

    @Override
    public void run() {
        try {
            // Converted before the connection check, so bad hex fails before any Bluetooth call is
            // made.
            byte[] data = PaySignUtil.hexToBytes(data16);
            if (BleManager.getInstance().isConnected(mac)) {
                BleConnector.writeToConnected(data, type);
            } else {
                BleConnector.scanAndConnect(mac, data);
            }
        } catch (IllegalArgumentException e) {
            PayUtils.bleCallback.onException("Invalid parameter");
        }
    }
}
