/*
 * Runs one Bluetooth LE session with a vending machine through FastBle and reports each outcome to
 * a single BleCallback as an object plus one of the int codes below. scanBle connects to the first
 * device with the wanted MAC, and connectBle then calls startNotify. startNotify writes the
 * handshake once notifications are on. The machine's notification frames are then matched by hex
 * pattern and answered or forwarded. All state is static, so the class serves one machine at a
 * time, and each scanBle resets the log and the price latch.
 */
package com.zalroria.coffeevendor.ble;

import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.zalroria.coffeevendor.utils.Constant;

import java.util.List;
import java.util.UUID;

public class BleUtil {

    /**
     * The three UUIDs name one service with its notify (R) and write (W) characteristics, and
     * every notify, read and write here targets that service.
     */
    private static final String SERVICE_UUID = "6E400001-B5A3-F393-E0A9-E50E24DCCA9E";
    //蓝牙事件通知特征值
    private static final String CHARACTERISTIC_UUID_R = "6E400003-B5A3-F393-E0A9-E50E24DCCA9E";
    //蓝牙写操作
    private static final String CHARACTERISTIC_UUID_W = "6E400002-B5A3-F393-E0A9-E50E24DCCA9E";
    /**
     * These are passed as the type argument of BleCallback.bleDataInfo, and the listener tells
     * events apart only by this number.
     */
    public static final int CONNECT_SUCCESS = 2; // 蓝牙连接成功
    public static final int CONNECT_FAIL = 3; // 蓝牙连接失败
    public static final int BLE_DEVICE_ABNORMAL = 7; // 蓝牙设备异常
    public static final int SCAN_FINISHED = 8; // 蓝牙扫描完成
    public static final int BLE_DISCONNECT = 9; // 蓝牙断开连接
    public static final int WAITING_CUP = 10; // 等待杯子
    public static final int CUP_OUT = 11; // 出杯成功
    public static final int CUP_OUT_ABNORMAL = 12; // 出杯异常
    public static final int COFFEE_ABNORMAL = 13; // 物料异常
    public static final int GET_PRICE = 14; // 取价格
    public static final int GET_NFC = 15; // 获取NFC数据

    public static BluetoothGatt mBluetoothGatt; //让你和蓝牙交互的
    /**
     * Holds the device matched by the scan. Every reply method and onSendNFC does nothing while it
     * is null, and cancelGatt acts only once it is set.
     */
    public static BleDevice mBleDevice; //蓝牙的信息的类
    private static final int SCAN_TIME_OUT = 8000; //扫描超时的时长
    /**
     * Created with no Looper argument when the class is first initialised, so it binds to that
     * thread's Looper. The first use of BleUtil must therefore come from a thread that has one,
     * such as the main thread.
     */
    private static Handler mHandler = new Handler();
    public static BleCallback bleCallback;
    /**
     * Holds every received frame as hex, one per line, along with labels for outgoing commands.
     * Only scanBle clears it.
     */
    private static StringBuffer bleLog = new StringBuffer(); // 日志
    /**
     * scanStatus becomes true once the target MAC is seen, which stops onScanFinished from also
     * reporting SCAN_FINISHED. connectStatus is true from onConnectSuccess until the next connect
     * start or disconnect, and it gates the CONNECT_FAIL report.
     */
    public static boolean scanStatus, connectStatus;

    /**
     * Latch so that only the first valid price frame per scan sets the pay amount, sends the
     * acknowledgement and fires GET_PRICE. Later price frames are ignored, with no callback, until
     * scanBle resets it.
     */
    private static boolean priceReceived = false;

    /**
     * Posted 3000 ms after the handshake by handshakeCommand. Any incoming notification cancels it,
     * even one that is not recognised.
     */
    private static Runnable mWriteTimeOutRunnable = new Runnable() {
        public void run() {
            if(BleUtil.bleCallback != null) {
                BleUtil.bleCallback.bleDataInfo("Bluetooth device is not responding", BLE_DEVICE_ABNORMAL);
            }
        }
    };

    public static UUID strToUUID(String uuid) {
        return UUID.fromString(uuid);
    }

    public static boolean isBleConnected(String mac) {
        return BleManager.getInstance().isConnected(mac);
    }

    /**
     * bleMac must be non-null, because onScanning calls bleMac.equals on it. The scan is filtered
     * by MAC and lasts at most SCAN_TIME_OUT, 8000 ms. A match cancels it and connects; otherwise
     * onScanFinished hands the result list to the callback.
     */
    public static void scanBle(String deviceName, final String bleMac) {
        bleLog.delete(0, bleLog.length()); // clear log
        priceReceived = false;

        //蓝牙扫描规则描述
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setDeviceMac(bleMac)//根据设备MAC扫描
                .setScanTimeOut(SCAN_TIME_OUT)
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                scanStatus = false;
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                if(bleDevice == null || TextUtils.isEmpty(bleDevice.getMac())){
                    return;
                }
                if (!bleMac.equals(bleDevice.getMac())) {
                    return;
                }
                // The device is stored and scanStatus set before cancelScan, so if onScanFinished
                // runs after the cancel it sees the match and reports nothing. The 200 ms sleep
                // blocks the callback thread before connecting.
                try {
                    mBleDevice = bleDevice;
                    scanStatus = true;
                    BleManager.getInstance().cancelScan();
                    Thread.sleep(200);
                    connectBle(bleDevice);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                if(bleCallback != null) {
                    if(!scanStatus){
                        bleCallback.bleDataInfo(scanResultList, SCAN_FINISHED);
                    }
                }
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {

            }
        });
    }

    /**
     * On success this keeps the gatt and moves on to startNotify after a 200 ms pause. A failure
     * is reported as CONNECT_FAIL only if no success has been seen since onStartConnect, and every
     * disconnect reports BLE_DISCONNECT.
     */
    public static void connectBle(final BleDevice bleDevice) {
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                connectStatus = false;
            }
            //连接失败
            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                if(!connectStatus){
                    if(bleCallback != null) bleCallback.bleDataInfo("", CONNECT_FAIL);
                }
            }
            //连接成功
            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                connectStatus = true;
                if(bleDevice != null){
                    try {
                        mBluetoothGatt = BleManager.getInstance().getBluetoothGatt(bleDevice);
                        Thread.sleep(200);
                        startNotify(bleDevice);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        if(bleCallback != null) bleCallback.bleDataInfo("", BLE_DEVICE_ABNORMAL);
                    }
                }
            }
            //连接中断
            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                connectStatus = false;
                // Cancelling the pending handshake timeout here stops a dropped link from also
                // producing the not-responding report after BLE_DISCONNECT.
                mHandler.removeCallbacks(mWriteTimeOutRunnable);
                if(bleCallback != null) bleCallback.bleDataInfo("", BLE_DISCONNECT);
            }
        });
    }

    private static void setMtu(BleDevice bleDevice, int mtu) {
        BleManager.getInstance().setMtu(bleDevice, mtu, new BleMtuChangedCallback() {
            @Override
            public void onSetMTUFailure(BleException exception) {
                Log.i("BleException", exception + "");
            }

            @Override
            public void onMtuChanged(int mtu) {
                Log.i("onMtuChanged", mtu + "");
            }
        });
    }

    /**
     * Subscribes to the R characteristic. The handshake is written only after the subscription
     * succeeds, so replies to it arrive on an active subscription.
     */
    private static void startNotify(final BleDevice bleDevice) {
        BleManager.getInstance().notify(
                bleDevice,
                SERVICE_UUID,
                CHARACTERISTIC_UUID_R,
                new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        try{
                            Thread.sleep(200);
                            // Calling handshakeCommand also arms the 3000 ms timeout, so the timer
                            // runs from when the frame is built, not from when the write
                            // completes.
                            write(bleDevice, handshakeCommand());
                        }catch (Exception e){
                            if(bleCallback != null) bleCallback.bleDataInfo("", BLE_DEVICE_ABNORMAL);
                        }

                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        if (bleCallback != null) bleCallback.bleDataInfo("Notification failed to open", BLE_DEVICE_ABNORMAL);
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        try {
                            if(mWriteTimeOutRunnable != null && mHandler != null){
                                mHandler.removeCallbacks(mWriteTimeOutRunnable);
                            }
                            // Patterns are uppercase and matched with contains, so matching
                            // depends on bytesToHexString giving uppercase digits, and the first
                            // matching branch wins. Every branch except A6 and the fallback checks
                            // isChecksumValid, and a failed check reports COFFEE_ABNORMAL.
                            String frameHex = Constant.bytesToHexString(data);
                            // Frames build up in bleLog across the session, so Constant.setBleData
                            // always receives the full history, not just this frame.
                            bleLog.append(frameHex + "\n");

                            Constant.setBleData(bleLog.toString());
                            if(bleCallback != null){
                                // A100 and A101 carry the handshake's command byte A1. A100
                                // becomes CONNECT_SUCCESS and A101 becomes CONNECT_FAIL, both with
                                // Boolean true as the object.
                                if(frameHex.contains("AAAA06A100")){
                                    if(Constant.isChecksumValid(data)){
                                        bleCallback.bleDataInfo(true, CONNECT_SUCCESS);
                                    }else{
                                        bleCallback.bleDataInfo(true, COFFEE_ABNORMAL);
                                    }
                                }
                                else if(frameHex.contains("AAAA06A101")){
                                    if(Constant.isChecksumValid(data)){
                                        bleCallback.bleDataInfo(true, CONNECT_FAIL);
                                    }else{
                                        bleCallback.bleDataInfo(true, COFFEE_ABNORMAL);
                                    }
                                }
                                else if(frameHex.contains("AAAA06A6")){//物料异常
                                    bleCallback.bleDataInfo(true, COFFEE_ABNORMAL);
                                }
                                else if(frameHex.contains("AAAA07A2")){ //取价格
                                    if(Constant.isChecksumValid(data)){
                                        if(!priceReceived){
                                            priceReceived = true;
                                            //Aaaa070061038996 AAAA07A20100EC 0100->EC
                                            Constant.setPayAmount(Integer.parseInt(frameHex.substring(8,12),16));
                                            replyGetPriceSuccess();
                                            bleCallback.bleDataInfo(true, GET_PRICE);
                                        }
                                    }else{
                                        bleCallback.bleDataInfo(true, COFFEE_ABNORMAL);
                                    }
                                }
                                else if(frameHex.contains("AAAA06A700")){
                                    if(Constant.isChecksumValid(data)){
                                        Constant.setCoffeeStatus(false);
                                        bleCallback.bleDataInfo(false, GET_PRICE);
                                    }else{
                                        bleCallback.bleDataInfo(true, COFFEE_ABNORMAL);
                                    }
                                }
                                else if(frameHex.contains("AAAA06A701")){
                                    if(Constant.isChecksumValid(data)){
                                        Constant.setCoffeeStatus(true);
                                    }else{
                                        bleCallback.bleDataInfo(true, COFFEE_ABNORMAL);
                                    }
                                }
                                else if(frameHex.contains("AAAA05A3")){
                                    if(Constant.isChecksumValid(data)){
                                        bleCallback.bleDataInfo(true, WAITING_CUP);
                                    }else{
                                        bleCallback.bleDataInfo(true, COFFEE_ABNORMAL);
                                    }
                                }
                                else if(frameHex.contains("AAAA06A500")){//出杯成功
                                    if(Constant.isChecksumValid(data)){
                                        replyCupOutSuccess();
                                        bleCallback.bleDataInfo(true, CUP_OUT);
                                    }else{
                                        bleCallback.bleDataInfo(true, COFFEE_ABNORMAL);
                                    }
                                }
                                else if(frameHex.contains("AAAA06A501")){//出杯异常
                                    if(Constant.isChecksumValid(data)){
                                        bleCallback.bleDataInfo(true,CUP_OUT_ABNORMAL);
                                    }else{
                                        bleCallback.bleDataInfo(true, COFFEE_ABNORMAL);
                                    }
                                }
                                else if(frameHex.contains("AAAA0EA9")){ //获取NFC数据
                                    // Hex characters 8 to 15 (bytes 4 to 7) become the card id,
                                    // and characters 18 to 25 (bytes 9 to 12) become the check
                                    // code, skipping byte 8. The raw hex string, not true, is
                                    // passed with GET_NFC.
                                    if(Constant.isChecksumValid(data)){
                                        Constant.setNfcCardId(frameHex.substring(8,16));
                                        Constant.setNfcCheckCode(frameHex.substring(18,26));
                                        bleCallback.bleDataInfo(frameHex, GET_NFC);
                                    }else{
                                        bleCallback.bleDataInfo(true, COFFEE_ABNORMAL);
                                    }
                                }else{
                                    bleCallback.bleDataInfo(true, BLE_DEVICE_ABNORMAL);
                                }
                            }
                        }catch (Exception e){
                            if (bleCallback != null) bleCallback.bleDataInfo(true, BLE_DEVICE_ABNORMAL);
                        }
                    }
                });
    }

    /**
     * Writes the frame to the W characteristic. Success and failure are only logged, so no
     * callback ever reports a failed command.
     */
    public static void write(BleDevice bleDevice, byte[] data) {

        BleManager.getInstance().write(
                bleDevice,
                SERVICE_UUID,
                CHARACTERISTIC_UUID_W,
                data,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                       Log.i("LOG_BLUETOOTH", "onWriteSuccess" + justWrite);
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        Log.i("LOG_BLUETOOTH", "WriteFailure" + exception.toString());
                    }
                });
    }

    private static void read(BleDevice bleDevice) {
        BleManager.getInstance().read(bleDevice,
                SERVICE_UUID,
                CHARACTERISTIC_UUID_R,
                new BleReadCallback() {
                    @Override
                    public void onReadSuccess(byte[] data) {
                        Log.i("read", "ReadSuccess" + data);
                    }

                    @Override
                    public void onReadFailure(BleException exception) {
                        Log.i("read", "ReadFailure" + exception);
                    }
                });
    }

    /**
     * Each reply method with a label appends it to bleLog first, so it sits just before the frames
     * received after it. The fixed frame is then written only if a device has been matched.
     */
    public static void replyPaymentSuccess() {
        bleLog.append("Payment Success:");
        if(mBleDevice != null){
            write(mBleDevice, paymentSuccessCommand());
        }
    }

    /**
     * Each outgoing frame begins AA AA, and its third byte equals its total length (06 here, 05
     * for the five-byte frames, 0B for the eleven-byte handshake). Every frame except the
     * handshake ends with 0xFF minus its command byte, for example 0xFF - 0xA3 = 0x5C here.
     */
    private static byte [] paymentSuccessCommand(){
        return new byte[]{
                (byte) 0xAA, (byte) 0xAA,
                (byte) 0x06, (byte) 0xA3, (byte) 0x00, (byte) 0x5C
        };
    }

    public static void replyGetPriceSuccess() {
        if(mBleDevice != null){
            write(mBleDevice, getPriceSuccessCommand());
        }
    }

    private static byte [] getPriceSuccessCommand(){
        return new byte[]{
                (byte) 0xAA, (byte) 0xAA,
                (byte) 0x05, (byte) 0xA2, (byte) 0x5D
        };
    }

    /**
     * Sends command A7, the same command byte carried by the A700 and A701 frames handled in
     * startNotify.
     */
    public static void replyGetMachineState() {
        bleLog.append("Get Status:");
        if(mBleDevice != null){
            write(mBleDevice, getMachineStateCommand());
        }
    }

    private static byte [] getMachineStateCommand(){
        return new byte[]{
                (byte) 0xAA, (byte) 0xAA,
                (byte) 0x05, (byte) 0xA7, (byte) 0x58
        };
    }

    public static void replyCupOutSuccess() {
        bleLog.append("Drip Status:");
        if(mBleDevice != null){
            write(mBleDevice, cupOutSuccessCommand());
        }
    }

    private static byte [] cupOutSuccessCommand(){
        return new byte[]{
                (byte) 0xAA, (byte) 0xAA,
                (byte) 0x05, (byte) 0xA5, (byte) 0x5A
        };
    }

    /**
     * Each call posts another 3000 ms timeout. The removeCallbacks in onCharacteristicChanged,
     * onDisConnected and cancelGatt clears every pending copy at once.
     */
    private static byte[] handshakeCommand(){
        bleLog.append("BLE Connect:");
        // 3秒内无响应则通知设备异常
        if(mHandler != null && mWriteTimeOutRunnable != null){
            mHandler.postDelayed(mWriteTimeOutRunnable, 3000);
        }
        return new byte[]{
                (byte) 0xAA, (byte) 0xAA,
                (byte) 0x0B, (byte) 0xA1, (byte) 0x31, (byte) 0x32,
                (byte) 0x33, (byte) 0x34, (byte) 0x35, (byte) 0x36,
                (byte) 0x29
        };
    }

    public static void onSendNFC(){
        if(mBleDevice != null){
            write(mBleDevice, nfcCommand());
        }
    }

    /**
     * 169 is 0xA9, the command byte, so getCheckVal yields 0xFF - 169 = 86, which is byte 0x56.
     */
    private static byte[] nfcCommand(){
        return new byte[]{
                (byte) 0xAA, (byte) 0xAA,
                (byte) 0x05, (byte) 0xA9, getCheckVal(169)
        };
    }

    /**
     * Clears the pending timeout, disconnects, then destroys the BleManager. Nothing happens when
     * no device was matched, and exceptions are only logged. Static fields such as mBleDevice and
     * bleCallback keep their values.
     */
    public static void cancelGatt() {
        try {
            if (mBleDevice != null) {
                mHandler.removeCallbacks(mWriteTimeOutRunnable);
                BleManager.getInstance().disconnect(mBleDevice);
                BleManager.getInstance().destroy();
            }
        }catch (Exception e){
            Log.e("Exception", e+"");
        }
    }

    /**
     * Only one listener is kept: a new call replaces the previous one, and null silences all
     * reports.
     */
    public static void setBleCallbackListener(BleCallback listener){
        bleCallback = listener;
    }

    /**
     * The type of obj depends on the code and path. It is a Boolean for frame reports, the scanned
     * List for SCAN_FINISHED and the hex String for GET_NFC. BLE_DISCONNECT always sends an empty
     * String, while CONNECT_FAIL and BLE_DEVICE_ABNORMAL send either Boolean true or a String, so
     * listeners must check the type before casting.
     */
    public interface BleCallback{
        void bleDataInfo(Object obj, int type);
    }

    /**
     * 计算校验值
     * @param command 命令字
     * @return 0xFF减去命令字得到的校验值
     */
    private static byte getCheckVal(int command) {
        return (byte) (0xFF - command);
    }
}
