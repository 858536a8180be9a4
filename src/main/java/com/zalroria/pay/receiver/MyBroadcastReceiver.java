/*
 * Handles a payment-result broadcast by reading payType and broadcastMsg from the intent. For most
 * payment types it sets a return-state flag in PayUtils and starts the next step in PaymentBase,
 * using the channel, order code and channel data already stored in PayConfig.channelConfig. Types
 * that match no case are ignored.
 */
package com.zalroria.pay.receiver;

import app.network.PaySignUtil;
import app.pay.PaymentBase;
import app.pay.state.PayConfig;
import app.pay.state.PayUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zalroria.pay.constant.PaymentType;

public class MyBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        //在这里进行接收到广播后的处理
        try {
            //从 Intent 中获取 payType 和 broadcastMsg
            String broadcastMsg = intent.getStringExtra("broadcastMsg");
            // A missing payType extra reads as 0.
            int payType = intent.getIntExtra("payType", 0);
            // 根据 payType 判断来自哪个支付类型
            switch (payType) {
                case PaymentType.WECHAT_PAY:
                    PayUtils.wechatReturnState = 1;
                    PaymentBase.verifyPayment(PayConfig.channelConfig.channel, PayConfig.channelConfig.orderCode, PayConfig.channelConfig.channelData, "2.0.0");
                    break;
                case PaymentType.LINE_PAY:
                    PayUtils.lineReturnState = 1;
                    PaymentBase.submitVerify(PayConfig.channelConfig.channel, PayConfig.channelConfig.orderCode, PayConfig.channelConfig.channelData, "2.0.0");
                    Log.i("PAY-SDK", "LINE_PAY---回调");
                    break;
                case PaymentType.GOOGLE_PAY:
                    PayUtils.googleReturnState = 1;
                    // Google Pay passes the broadcast message, not the stored order code, to
                    // recordOrder.
                    PaymentBase.recordOrder(PayConfig.channelConfig.channel, broadcastMsg,0);
                    break;
                case PaymentType.PAY_JP://日本
                    Log.i("PAY-SDK", "Common.PAY_JP");
                    // The Pay.JP case only posts message 123 to PaymentBase.handler, with no flag
                    // and no verify call here.
                    PayUtils.postMessage(PaymentBase.handler, 123, 0, "");
                    break;
                case PaymentType.PAY_PAY:
                    PayUtils.paypayReturnState = 1;
                    PaymentBase.submitVerify(PayConfig.channelConfig.channel, PayConfig.channelConfig.orderCode, PayConfig.channelConfig.channelData, "2.0.0");
                    Log.i("PAY-SDK", "PAY_PAY---回调");
                    break;
            }
        } catch (Exception e) {
            // Any exception, such as one from a missing channelConfig, clears the channel id and
            // reports the failure instead of escaping the receiver.
            PayConfig.channelConfig.channelId = "";
            Log.i("PAY-SDK", "" + e);
            PaySignUtil.notifyFailure("Payment exception!");
        }
    }
}
