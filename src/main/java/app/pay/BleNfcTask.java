/*
 * Does the same write as its parent task, but labels it as the NFC type.
 */
package app.pay;

import com.zalroria.pay.constant.BleType;

/**
 * 写入NFC数据
 */
public class BleNfcTask extends BleWriteTask {

    public BleNfcTask(String mac, String characteristicUUID, String data16) {
        super(mac, characteristicUUID, data16);
        type = BleType.NFC;
    }
}
