/*
 * Holds process-wide static state for the payment code, with helpers built on it: the PrefsStore,
 * the context, channel ids per payment type, return states, callbacks and popups. Handler messages
 * are posted from a new thread and carry their code, arg and text in a Bundle. Query strings for
 * signing get a fresh nonce and timestamp on every call. Stored settings go through prefs, which
 * must be assigned before any helper that reads or writes it runs.
 */
package app.pay.state;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.PopupWindow;

import com.zalroria.pay.interfaces.BleCallback;
import com.zalroria.pay.interfaces.PaymentCallBack;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

public class PayUtils {

    public static PrefsStore prefs;
    public static Context context;
    public static int alipayChannel = 0;
    public static int wechatChannel = 0;
    public static int lineChannel = 0;
    public static int googleChannel = 0;
    public static int stripeChannel = 0;
    public static int paypayChannel = 0;
    public static int payjpChannel = 0;
    public static String appType = "";
    public static int wechatReturnState = 0;
    public static int lineReturnState = 0;
    public static int googleReturnState = 0;
    public static int paypayReturnState = 0;
    public static PaymentCallBack paymentCallback = null;
    public static BleCallback bleCallback = null;
    public static PopupWindow stripePopup = null;
    public static PopupWindow popupWindow = null;

    /**
     * Each post starts its own thread, so the call returns at once, and the delivery order of two
     * quick posts is not guaranteed. A null handler sends nothing.
     */
    public static void postMessage(Handler handler, int what, int i, String msg) {
        //定义线程对象，在线程中获取数据
        Runnable run = new Runnable() {
            @Override
            public void run() {
                //handler 为空时不发送
                if (handler != null) {
                    //在线程中定义传递参数 what.arg1
                    Message message = Message.obtain();
                    Bundle bundle = new Bundle();
                    bundle.putInt("what", what);
                    bundle.putInt("arg", i);
                    bundle.putString("msg", msg);
                    //设置消息数据
                    message.setData(bundle);
                    //线程对象传入handle进行更新
                    handler.sendMessage(message);
                }
            }
        };
        //开始线程
        new Thread(run).start();
    }

    /**
     * Returns local time as 14 digits, from year down to seconds, or "" if formatting throws. A
     * new SimpleDateFormat is built per call because that class is not thread-safe.
     */
    public static String getTimestamp() {
        String timestamp = "";
        try {
            SimpleDateFormat mformat = new SimpleDateFormat("yyyyMMddHHmmss");
            Date date = new Date();
            timestamp = mformat.format(date);
        } catch (Exception e) {
            timestamp = "";
        }
        return timestamp;
    }

    /**
     * Example: a DRIVE_AMOUNT of 600 gives 600 * 2000 / 100 = 12000 ms. Any amount below 400 gives
     * less than 8000 and is raised to the 8000 floor. The multiplication is done in int before
     * dividing.
     */
    public static int getDriveTimeout() {
        int driveAmount = (int) PayUtils.prefs.get("DRIVE_AMOUNT", 0);
        int timeout = driveAmount * 2000 / 100;
        //最短等待8秒
        if (timeout < 8000) {
            return 8000;
        } else {
            return timeout;
        }
    }

    public static String getSensorId() {
        return (String) PayUtils.prefs.get("SENSOR_ID", "");
    }

    /**
     * Yields 32 hex characters taken from a random UUID with its hyphens removed.
     */
    public static String generateNonce() {
        return UUID.randomUUID().toString().trim().replaceAll("-", "");
    }

    public static String getWxAppId() {
        return (String) PayUtils.prefs.get("WX_APP_ID", "");
    }

    /**
     * A null or empty code is stored as "", because put skips null values and would otherwise
     * leave the previous code in place.
     */
    public static void saveOrderCode(String orderCode) {
        if (TextUtils.isEmpty(orderCode)) orderCode = "";
        PayUtils.prefs.put("ORDER_CODE", orderCode);
    }

    public static void saveDriveType(String type) {
        PayUtils.prefs.put("DRIVE_TYPE", type);
    }

    /**
     * A null or unknown type returns 0, the same as a channel that was never set; calling equals
     * on the literal keeps a null payType from throwing.
     */
    public static int getChannelId(String payType) {
        if ("alipay".equals(payType)) {
            return alipayChannel;
        } else if ("wechat".equals(payType)) {
            return wechatChannel;
        } else if ("line".equals(payType)) {
            return lineChannel;
        } else if ("google".equals(payType)) {
            return googleChannel;
        } else if ("stripe".equals(payType)) {
            return stripeChannel;
        } else if ("paypay".equals(payType)) {
            return paypayChannel;
        } else if ("payjp".equals(payType)) {
            return payjpChannel;
        }
        return 0;
    }

    /**
     * Keys appear in alphabetical order and values are not URL-encoded, for example
     * channel=3&merchant_order_code=A1&nonce_str=N&time_stamp=T&version=2.0.0.
     */
    public static String buildChannelQuery(String channel, String merchantOrderCode, String version) {
        StringBuilder sb = new StringBuilder();
        sb.append("channel");
        sb.append("=");
        sb.append(channel);
        sb.append("&");
        sb.append("merchant_order_code");
        sb.append("=");
        sb.append(merchantOrderCode);
        sb.append("&");
        sb.append("nonce_str");
        sb.append("=");
        sb.append(generateNonce());
        sb.append("&");
        sb.append("time_stamp");
        sb.append("=");
        sb.append(getTimestamp());
        sb.append("&");
        sb.append("version");
        sb.append("=");
        sb.append(version);
        return sb.toString();
    }

    public static void saveOrderPayState(boolean orderPayState) {
        PayUtils.prefs.put("ORDER_PAY_STATE", orderPayState);
    }

    /**
     * Keys are sorted by natural String order, null or empty values are dropped, and "&" appears
     * only between kept pairs. For example, b=2, a=1, c="" gives "a=1&b=2".
     */
    public static String buildSortedQuery(HashMap<String, String> params) {
        //将params的key放入ArrayList中，然后进行排序
        ArrayList<String> list = new ArrayList<>(params.keySet());
        Collections.sort(list);
        //构造URL 键值对的格式
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            String key = list.get(i);
            String value = params.get(key);
            if (value == null || value.length() == 0) continue;
            key = (sb.length() == 0 ? "" : "&") + key;
            sb.append(key + "=" + value);
        }
        return sb.toString();
    }

    /**
     * Same alphabetical layout as buildChannelQuery, with token in place of channel. PayWindow
     * signs and encrypts this exact string.
     */
    public static String buildTokenQuery(String token, String merchantOrderCode, String version) {
        StringBuilder sb = new StringBuilder();
        sb.append("merchant_order_code");
        sb.append("=");
        sb.append(merchantOrderCode);
        sb.append("&");
        sb.append("nonce_str");
        sb.append("=");
        sb.append(PayUtils.generateNonce());
        sb.append("&");
        sb.append("time_stamp");
        sb.append("=");
        sb.append(PayUtils.getTimestamp());
        sb.append("&");
        sb.append("token");
        sb.append("=");
        sb.append(token);
        sb.append("&");
        sb.append("version");
        sb.append("=");
        sb.append(version);
        return sb.toString();
    }

    //转换成16进制字符串
    public static final String toHex(byte[] hash) {
        if (hash != null) {
            StringBuffer buf = new StringBuffer(hash.length);
            for (int i = 0; i < hash.length; i++) {
                String hex = Integer.toHexString(0xFF & hash[i]);
                if (hex.length() < 2) {
                    buf.append(0);
                }
                buf.append(hex.toUpperCase());
            }
            return buf.toString();
        }
        return "";
    }

    public static void saveCardInfoStatus(boolean isSave) {
        PayUtils.prefs.put("CARD_INFO_STATUS", isSave);
    }

    public static String getConnectCommand() {
        return (String) prefs.get("CONNECT_COMMAND", "");
    }

    /**
     * A null or empty name returns "" without reading prefs. A key stored as another type also
     * yields "", because PrefsStore.get falls back to the default.
     */
    public static String getPref(String proName) {
        if (!TextUtils.isEmpty(proName)) {
            return (String) prefs.get(proName, "");
        }
        return "";
    }
}
