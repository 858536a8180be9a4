/*
 * Finds one device by MAC, connects to it, and runs a request and reply exchange over a fixed GATT
 * service. All exchange state lives in static fields shared with GattConnectCallback,
 * ReplyNotifyCallback and ReplyTimeoutTimer. Control runs from scanAndConnect to
 * GattConnectCallback, which stores the device and enables notifications, then to
 * ReplyNotifyCallback, which writes the payload through writeData. Reply frames collect in
 * replyBuffer until packetCount reaches totalPackets or replyTimer runs out. writeData resets the
 * counters and buffer, so each expected reply must follow its own write.
 */
package app.ble.connect;

import app.pay.state.PayUtils;
import app.callback.BleReplyCallback;

import android.os.CountDownTimer;
import android.util.Log;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.List;

public class BleConnector {

    //等待设备回复的超时时间
    public static int replyTimeout = 8 * 1000;
    /**
     * At most one reply wait is kept here; writeData cancels the old one before starting a new
     * one, and a completed reply or disconnect cancels it.
     */
    public static CountDownTimer replyTimer;
    /**
     * packetCount counts notification frames since the last writeData, totalPackets comes from the
     * length byte of a frame starting with AAAA, and lastPacketSize is that length modulo 20.
     */
    public static int packetCount, totalPackets, lastPacketSize;
    /**
     * Hex text of every frame received since the last writeData, header frame included.
     */
    public static StringBuffer replyBuffer;
    /**
     * Becomes true once the target device is matched and a connect is started; onScanFinished
     * reports failure only while it is still false.
     */
    public static boolean connecting;

    /**
     * Receives the assembled reply or the timeout, and its being non-null also gates the
     * PayUtils.bleCallback reports.
     */
    public static BleReplyCallback callback;

    /**
     * Set by GattConnectCallback on connect and cleared by disconnect; writeToConnected does
     * nothing while it is null.
     */
    public static BleDevice connectedDevice;

    //扫描连接判断
    public static void scanAndConnect(final String mac, final byte[] payload) {
        //只扫描指定Mac的设备
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setDeviceMac(mac)
                .setScanTimeOut(8000L)
                .build();
        // The rule applies to the scan below, which ends after 8000 ms if the device is not found.
        BleManager.getInstance().initScanRule(scanRuleConfig);

        BleManager.getInstance().scan(new BleScanCallback() {

            @Override
            public void onScanStarted(boolean success) {
                // Reset at the start of each scan, so a match in an earlier scan cannot hide this
                // scan's failure.
                connecting = false;
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
            }

            @Override
            public void onScanning(BleDevice result) {
                // The MAC is checked again here even though the scan rule already filters on it.
                if (mac.equals(result.getMac())) {
                    try {
                        // Set before cancelScan, so the onScanFinished that follows this match
                        // does not report a failure.
                        connecting = true;
                        BleManager.getInstance().cancelScan();
                        // Blocks the callback thread for 200 ms between stopping the scan and
                        // connecting.
                        Thread.sleep(200);
                        // The payload travels inside GattConnectCallback until notifications are
                        // ready.
                        BleManager.getInstance().connect(result, new GattConnectCallback(payload));
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        //通知连接失败
                        if (callback != null && !connecting) {
                            PayUtils.bleCallback.onConnectState(false);
                        }
                    }
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // A scan that ended without starting a connection counts as a failed connect.
                if (callback != null && !connecting) {
                    PayUtils.bleCallback.onConnectState(false);
                }
            }
        });
    }
    //写入数据
    public static void writeData(BleDevice bleDevice, byte[] data, final String type) {
        // A fresh count and buffer, so the next reply is assembled from scratch.
        packetCount = 0;
        replyBuffer = new StringBuffer();
        // FastBle splits data longer than 20 bytes into packets and calls onWriteSuccess once per
        // packet, with current running from 1 to total.
        BleManager.getInstance().write(
                bleDevice,
                "6E400001-B5A3-F393-E0A9-E50E24DCCA9E",
                "6E400002-B5A3-F393-E0A9-E50E24DCCA9E",
                data,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        // The wait starts only after the last packet and never for types
                        // containing "reply"; for example, 45 bytes go out as 3 packets and the
                        // timer starts when current is 3.
                        if (!type.contains("reply") && (current == total)) {
                            // The reply wait lasts replyTimeout ms. The 1000 ms tick
                            // does nothing. An earlier write's wait ends here.
                            if (replyTimer != null) replyTimer.cancel();
                            replyTimer = new ReplyTimeoutTimer(replyTimeout, 1000);
                            replyTimer.start();
                        }
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        Log.i("PAY-SDK", exception.getDescription());
                        // No reply can come: the exchange ends at once, as when the wait runs out.
                        new ReplyTimeoutTimer(0, 1000).onFinish();
                    }
                });
    }
    //写入数据到连接
    public static void writeToConnected(byte[] data, final String type) {
        // With no connected device the write is skipped and nothing is reported.
        if (connectedDevice != null) {
            writeData(connectedDevice, data, type);
        }
    }
    //断开连接
    public static void disconnect() {
        // Stops the reply wait, disconnects the known device and forgets it, then every device,
        // then destroys the manager.
        if (replyTimer != null) replyTimer.cancel();
        if (connectedDevice != null) {
            BleManager.getInstance().disconnect(connectedDevice);
            connectedDevice = null;
        }
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
    }
}
