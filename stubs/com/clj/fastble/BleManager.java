// Stand-in for FastBle's BleManager (com.clj.fastble, not served): scan, GATT link, notify, write and read over
// the stand-in peripherals of standin.machine.Peripherals. Callbacks are delivered on the main thread.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import standin.machine.Peripheral;
import standin.machine.Peripherals;

public class BleManager {
    private static final BleManager INSTANCE = new BleManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Link> links = new ConcurrentHashMap<>();
    private final List<BleDevice> scanResults = new ArrayList<>();
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private BleScanCallback scanCallback;
    private boolean log;
    private int reConnectCount;
    private long reConnectInterval;
    private int splitWriteNum = 20;
    private long connectOverTime = 10000;

    private final Runnable scanFound = () -> {
        for (Peripheral p : Peripherals.all()) {
            BleScanCallback cb = scanCallback;
            String mac = scanRule.getDeviceMac();
            if (cb == null) {
                return;
            }
            // Only the rule's MAC filters here; the library's rule can also match device names and
            // service UUIDs.
            if (TextUtils.isEmpty(mac) || mac.equalsIgnoreCase(p.getMac())) {
                BleDevice device = new BleDevice(p.getMac());
                scanResults.add(device);
                cb.onLeScan(device);
                cb.onScanning(device);
            }
        }
    };

    private final Runnable scanTimeOut = this::stopScan;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing here; the library's init keeps the application and sets up the adapter and
     * controllers its other calls use.
     */
    public void init(Application app) {
    }

    public boolean isSupportBle() {
        // Only checks for an adapter; the library also asks the package manager for the Bluetooth
        // LE feature.
        return BluetoothAdapter.getDefaultAdapter() != null;
    }

    public boolean isBlueEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public BleManager enableLog(boolean enable) {
        log = enable;
        return this;
    }

    public BleManager setReConnectCount(int count, long interval) {
        reConnectCount = count;
        reConnectInterval = interval;
        return this;
    }

    public BleManager setSplitWriteNum(int num) {
        // Any value is stored here; the library keeps the old count when given 0 or less.
        splitWriteNum = num;
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        connectOverTime = time;
        return this;
    }

    /** Operations on a stand-in peripheral answer at once, so they never time out. */
    public BleManager setOperateTimeout(int timeout) {
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    public void scan(final BleScanCallback callback) {
        exec(() -> {
            if (!isBlueEnable() || scanCallback != null) {
                main.post(() -> callback.onScanStarted(false));
                return;
            }
            scanCallback = callback;
            scanResults.clear();
            main.post(() -> callback.onScanStarted(true));
            // Found devices arrive in one batch after at most 100 ms, not one by one as a radio
            // reports them.
            main.postDelayed(scanFound, Math.min(100, scanRule.getScanTimeOut()));
            main.postDelayed(scanTimeOut, scanRule.getScanTimeOut());
        });
    }

    public void cancelScan() {
        exec(this::stopScan);
    }

    private void stopScan() {
        main.removeCallbacks(scanFound);
        main.removeCallbacks(scanTimeOut);
        final BleScanCallback cb = scanCallback;
        if (cb != null) {
            scanCallback = null;
            final List<BleDevice> found = new ArrayList<>(scanResults);
            main.post(() -> cb.onScanFinished(found));
        }
    }

    public BluetoothGatt connect(final BleDevice device, final BleGattCallback callback) {
        exec(() -> {
            main.post(callback::onStartConnect);
            attempt(device, callback, reConnectCount);
        });
        // Always null here; the library returns the BluetoothGatt of the new connection.
        return null;
    }

    private void attempt(final BleDevice device, final BleGattCallback callback, final int retries) {
        // With Bluetooth off, this stub waits out the timeout and retries; the library fails at
        // once with onConnectFail.
        Peripheral p = isBlueEnable() ? Peripherals.find(device.getMac()) : null;
        if (p != null) {
            Link link = new Link(device, p, callback);
            links.put(device.getMac().toUpperCase(), link);
            p.onConnect(link);
            main.post(() -> callback.onConnectSuccess(device, null, BluetoothGatt.GATT_SUCCESS));
            return;
        }
        main.postDelayed(() -> {
            if (retries > 0) {
                main.postDelayed(() -> attempt(device, callback, retries - 1), reConnectInterval);
            } else {
                callback.onConnectFail(device, new BleException("Gatt connect timeout"));
            }
        }, connectOverTime);
    }

    public boolean isConnected(String mac) {
        return mac != null && links.containsKey(mac.toUpperCase());
    }

    public BluetoothGatt getBluetoothGatt(BleDevice device) {
        // Always null, whereas the library gives the gatt of a connected device.
        return null;
    }

    public void notify(final BleDevice device, final String serviceUuid, final String notifyUuid,
                       final BleNotifyCallback callback) {
        exec(() -> {
            Link link = links.get(device.getMac().toUpperCase());
            if (link == null || !link.peripheral.canNotify(serviceUuid, notifyUuid)) {
                main.post(() -> callback.onNotifyFailure(new BleException(
                        link == null ? "device not connected" : "this characteristic not support notify")));
                return;
            }
            link.notifies.put((serviceUuid + "/" + notifyUuid).toUpperCase(), callback);
            main.post(callback::onNotifySuccess);
        });
    }

    public void write(final BleDevice device, final String serviceUuid, final String writeUuid, final byte[] data,
                      final BleWriteCallback callback) {
        exec(() -> {
            Link link = links.get(device.getMac().toUpperCase());
            String error = link == null ? "device not connected"
                    : !link.peripheral.canWrite(serviceUuid, writeUuid) ? "this characteristic not support write"
                    : data == null || data.length == 0 ? "data is empty" : null;
            if (error != null) {
                main.post(() -> callback.onWriteFailure(new BleException(error)));
                return;
            }
            final int total = (data.length + splitWriteNum - 1) / splitWriteNum;
            // Every chunk is written at once; the library's split writer sends each only after the
            // previous one succeeds.
            for (int i = 0; i < total; i++) {
                final int current = i + 1;
                final byte[] chunk = Arrays.copyOfRange(data, i * splitWriteNum, Math.min(data.length, current * splitWriteNum));
                if (log) {
                    Log.i("FastBle", "write " + device.getMac() + " " + Arrays.toString(chunk));
                }
                link.peripheral.onWrite(serviceUuid, writeUuid, chunk);
                main.post(() -> callback.onWriteSuccess(current, total, chunk));
            }
        });
    }

    public void read(final BleDevice device, final String serviceUuid, final String readUuid,
                     final BleReadCallback callback) {
        exec(() -> {
            Link link = links.get(device.getMac().toUpperCase());
            final byte[] value = link == null ? null : link.peripheral.read(serviceUuid, readUuid);
            if (value == null) {
                main.post(() -> callback.onReadFailure(new BleException(
                        link == null ? "device not connected" : "characteristic has no value")));
            } else {
                main.post(() -> callback.onReadSuccess(value.clone()));
            }
        });
    }

    public void setMtu(final BleDevice device, final int mtu, final BleMtuChangedCallback callback) {
        exec(() -> {
            // Any MTU is echoed back; the library rejects values above 512 or below 23 with
            // onSetMTUFailure.
            if (links.containsKey(device.getMac().toUpperCase())) {
                main.post(() -> callback.onMtuChanged(mtu));
            } else {
                main.post(() -> callback.onSetMTUFailure(new BleException("device not connected")));
            }
        });
    }

    public void disconnect(final BleDevice device) {
        exec(() -> {
            final Link link = links.remove(device.getMac().toUpperCase());
            if (link != null) {
                link.peripheral.onDisconnect();
                main.post(() -> link.callback.onDisConnected(true, link.device, null, BluetoothGatt.GATT_SUCCESS));
            }
        });
    }

    public void disconnectAllDevice() {
        exec(() -> {
            for (Link link : links.values()) {
                disconnect(link.device);
            }
        });
    }

    /** Drops every link, the scan and all callbacks not yet delivered. */
    public void destroy() {
        exec(() -> {
            main.removeCallbacksAndMessages(null);
            scanCallback = null;
            for (Link link : links.values()) {
                link.peripheral.onDisconnect();
            }
            links.clear();
        });
    }

    /** State is touched on the main thread only. */
    private void exec(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            main.post(r);
        }
    }

    private class Link implements Peripheral.Central {
        final BleDevice device;
        final Peripheral peripheral;
        final BleGattCallback callback;
        final Map<String, BleNotifyCallback> notifies = new ConcurrentHashMap<>();

        Link(BleDevice device, Peripheral peripheral, BleGattCallback callback) {
            this.device = device;
            this.peripheral = peripheral;
            this.callback = callback;
        }

        @Override
        public void onNotify(String service, String characteristic, byte[] value) {
            final byte[] data = value.clone();
            main.post(() -> {
                BleNotifyCallback cb = notifies.get((service + "/" + characteristic).toUpperCase());
                if (links.get(device.getMac().toUpperCase()) == this && cb != null) {
                    if (log) {
                        Log.i("FastBle", "notify " + device.getMac() + " " + Arrays.toString(data));
                    }
                    cb.onCharacteristicChanged(data);
                }
            });
        }
    }
}
