/*
 * Receives a device's reply bytes and a code after a Bluetooth write.
 */
package app.callback;

/**
 * 蓝牙写入后设备回复的回调
 */
public interface BleReplyCallback {
    void onReply(byte[] bytes, int code);
}
