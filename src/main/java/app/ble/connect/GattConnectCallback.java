/*
 * Handles the outcome of the connect started by scanAndConnect. On success it records the device
 * in BleConnector and enables notifications on the 0003 characteristic, passing the payload on to
 * a ReplyNotifyCallback. A failed connect, a failed setup or a disconnect each report through
 * PayUtils.bleCallback, and setup failure or disconnect also tear the connection down.
 */
package app.ble.connect;

import app.pay.state.PayUtils;

import android.bluetooth.BluetoothGatt;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

public final class GattConnectCallback extends BleGattCallback {
    /**
     * Held here only until notifications are enabled, when ReplyNotifyCallback writes it.
     */
    public final byte[] payload;

    public GattConnectCallback(byte[] data) {
        payload = data;
    }

    @Override
    public void onStartConnect() {

    }

    @Override
    public void onConnectFail(BleDevice bleDevice, BleException exception) {
        if (BleConnector.callback != null) {
            PayUtils.bleCallback.onConnectState(false);
        }
    }

    @Override
    public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
        try {
            // Stored before notify, so writeToConnected and disconnect can reach this device.
            BleConnector.connectedDevice = bleDevice;
            // Pauses the callback thread 200 ms before enabling notifications.
            Thread.sleep(200);
            BleManager.getInstance().notify(
                    bleDevice,
                    "6E400001-B5A3-F393-E0A9-E50E24DCCA9E",
                    "6E400003-B5A3-F393-E0A9-E50E24DCCA9E",
                    new ReplyNotifyCallback(bleDevice, payload));
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Tears down the device that was just stored before reporting failure.
            BleConnector.disconnect();
            if (BleConnector.callback != null) {
                PayUtils.bleCallback.onConnectState(false);
            }
        }
    }

    @Override
    public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
        // Any disconnect, whether active or not, clears connectedDevice, cancels the reply wait
        // and destroys the manager before onDisconnect is reported.
        BleConnector.disconnect();
        if (BleConnector.callback != null) {
            PayUtils.bleCallback.onDisconnect();
        }
    }
}
