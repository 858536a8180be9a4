package com.zalroria.pay.receiver;

import app.network.PaySignUtil;
import app.pay.PaymentBase;
import app.pay.state.PayConfig;
import app.pay.state.PayUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.opensdk.openapi.IWXAPI;

public class MyBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        //在这里进行接收到广播后的处理
        try {
            //从 Intent 中获取 payType 和 payStatus
            String payStatus = intent.getStringExtra("broadcastMsg");
            int payType = intent.getIntExtra("payType", 0);
            // 根据 payType 判断来自哪个支付类型
            switch (payType) {
                case 1:
                    PayUtils.payType1State = 1;
                    PaymentBase.verifyPayment(PayConfig.channelConfig.payInfo, PayConfig.channelConfig.orderId, PayConfig.channelConfig.payData, "2.0.0");
                    break;
                case 3:
                    PayUtils.payType3State = 1;
                    PaymentBase.submitVerify(PayConfig.channelConfig.payInfo, PayConfig.channelConfig.orderId, PayConfig.channelConfig.payData, "2.0.0");
                    Log.i("PAY-SDK", "LINE_PAY---回调");
                    break;
                case 6:
                    PayUtils.payType6State = 1;
                    PaymentBase.recordOrder(PayConfig.channelConfig.payInfo, payStatus,0);
                    break;
                case 8://日本
                    Log.i("PAY-SDK", "Common.PAY_JP");
                    PayUtils.postMessage(PaymentBase.handler, 123, 0, "");
                    break;
                case 7:
                    PayUtils.payType7State = 1;
                    PaymentBase.submitVerify(PayConfig.channelConfig.payInfo, PayConfig.channelConfig.orderId, PayConfig.channelConfig.payData, "2.0.0");
                    Log.i("PAY-SDK", "PAY_PAY---回调");
                    break;
            }
        } catch (Exception e) {
            PayUtils.getChannelId(PayConfig.channelConfig.channelId);
            IWXAPI wxApi = PaymentBase.wxApi;
            PayConfig.channelConfig.channelId = "";
            Log.i("PAY-SDK", "" + e);
            PaySignUtil.notifyFailure("Payment exception!");
        }
    }
}
