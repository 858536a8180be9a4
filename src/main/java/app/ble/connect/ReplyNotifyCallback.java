/*
 * Sends the payload once notifications are on, then assembles the device's reply from notification
 * frames. Each frame is appended as hex to BleConnector.replyBuffer and counted. A frame starting
 * with AAAA carries the reply length, which sets how many frames to expect. When the count
 * matches, the buffer is turned back into bytes, the reply wait is cancelled and the bytes go to
 * callback.onReply. Failures to enable notifications or to write disconnect and report a failed
 * connect.
 */
package app.ble.connect;

import app.pay.state.PayUtils;
import app.network.PaySignUtil;
import com.zalroria.pay.constant.BleType;

import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

public final class ReplyNotifyCallback extends BleNotifyCallback {

    public final BleDevice device;
    public final byte[] payload;
    public ReplyNotifyCallback(BleDevice device, byte[] payload) {
        this.device = device;
        this.payload = payload;
    }

    @Override
    public void onNotifySuccess() {
        try {
            Thread.sleep(200);
            // The type "connect" has no "reply" in it, so writeData starts the reply wait after
            // the last packet.
            BleConnector.writeData(device, payload, "connect");
        } catch (Exception e) {
            BleConnector.disconnect();
            if (BleConnector.callback != null) {
                PayUtils.bleCallback.onConnectState(false);
            }
        }
    }

    @Override
    public void onNotifyFailure(BleException exception) {
        BleConnector.disconnect();
        if (BleConnector.callback != null) {
            PayUtils.bleCallback.onConnectState(false);
        }
    }

    @Override
    public void onCharacteristicChanged(byte[] data) {
        try {
            String frameHex = PayUtils.toHex(data);
            BleConnector.replyBuffer.append(frameHex);
            // Header frame: hex characters 4 and 5, the third byte, hold the reply length.
            if (frameHex.startsWith("AAAA")) {
                //解析返回数据长度
                int replyLength = Integer.parseInt(frameHex.substring(4, 6),16);
                //设置拆分包数量
                if (replyLength > 20) {
                    // Frames of 20 bytes each; for a length of 0x2D, which is 45, this gives 2
                    // with 5 left over, so 3 frames, while 40 gives exactly 2.
                    BleConnector.totalPackets = replyLength / 20;
                    BleConnector.lastPacketSize = replyLength % 20;
                    if (BleConnector.lastPacketSize > 0) {
                        BleConnector.totalPackets = BleConnector.totalPackets + 1;
                    }
                } else {
                    BleConnector.totalPackets = 1;
                }
            }
            // Every frame counts, the header too, and the reply completes only when the count
            // equals totalPackets exactly.
            BleConnector.packetCount = BleConnector.packetCount + 1;
            if (BleConnector.packetCount == BleConnector.totalPackets) {
                // The frame that completes the reply stops the timeout.
                if (BleConnector.replyTimer != null) {
                    BleConnector.replyTimer.cancel();
                }
                //合并数据
                byte[] replyData = PaySignUtil.hexToBytes(BleConnector.replyBuffer.toString());
                if (BleConnector.callback != null) {
                    BleConnector.callback.onReply(replyData, BleType.BLE_WRITE_OPE);
                }
            }
        } catch (Exception e) {
            // A frame that cannot be parsed, such as a header shorter than three bytes, ends the
            // wait, and only this raw frame is passed on.
            if (BleConnector.replyTimer != null) {
                BleConnector.replyTimer.cancel();
            }
            if (BleConnector.callback != null) {
                BleConnector.callback.onReply(data, BleType.BLE_WRITE_OPE);
            }
        }
    }
}
