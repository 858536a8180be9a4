/*
 * Checks two ways a payment result comes back to the app: WeChat's WXPayEntryActivity, and
 * MainActivity resuming after the PayPay or LINE app. A result that needs verifying makes the app
 * send a broadcast with action cn.sdk.CUSTOM_INTENT whose payType names the channel. The SDK's
 * answer then reaches the list, here always as the fail screen. setUp keeps Host's
 * ActivityController so the tests can pause and resume MainActivity once the payment list is
 * shown.
 */
package com.zalroria.coffeevendor;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zalroria.coffeevendor.activity.MainActivity;
import com.zalroria.coffeevendor.fragment.PayFailFragment;
import com.zalroria.coffeevendor.fragment.PaymentListFragment;
import com.zalroria.coffeevendor.model.PaymentListViewModel;
import com.zalroria.coffeevendor.wxapi.WXPayEntryActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Payment results coming back to the app are handed to the SDK, which answers the payment list. */
@RunWith(RobolectricTestRunner.class)
public class PaymentReturnTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Rule
    public final Host.Prepared host = new Host.Prepared();

    @Before
    public void setUp() throws Exception {
        activity = Host.launch();
        controller = Host.controller;
        Host.scan(activity, Host.QR_TEXT);
        Host.waitUntil(() -> Host.shown(activity, PaymentListFragment.class) != null);
    }

    @Test
    public void weChatPaidResultIsVerifiedBySdkAndItsAnswerReachesTheList() {
        // A cancel, errCode -2, closes the entry activity without sending any verify broadcast.
        WXPayEntryActivity cancelled = Robolectric.buildActivity(WXPayEntryActivity.class, weChatPayResult(-2)).setup().get();
        assertTrue(cancelled.isFinishing());
        assertEquals(0, verifyBroadcasts().size());

        WXPayEntryActivity paid = Robolectric.buildActivity(WXPayEntryActivity.class, weChatPayResult(0)).setup().get();
        assertTrue(paid.isFinishing());
        // A paid result, errCode 0, sends exactly one broadcast, and its payType of 1 marks
        // WeChat.
        assertEquals(1, verifyBroadcasts().get(0).getIntExtra("payType", 0));
        // No real payment exists, so the SDK's answer is a failure and the fail screen opens over
        // the list.
        Host.waitUntil(() -> Host.shown(activity, PayFailFragment.class) != null);
    }

    @Test
    public void resumingWithPayPayOrLineSelectedAsksTheSdkToVerify() {
        // Each pass sets the channel, then pause and resume trigger the verify, and back on the
        // fail screen returns to the list for the next channel.
        for (String channel : new String[] {"paypay", "line"}) {
            Host.waitUntil(() -> Host.shown(activity, PaymentListFragment.class) != null);
            // the selection the row click makes before the channel's app opens
            new ViewModelProvider(Host.shown(activity, PaymentListFragment.class))
                    .get(PaymentListViewModel.class).paymentType = channel;
            controller.pause().resume();
            Host.waitUntil(() -> Host.shown(activity, PayFailFragment.class) != null);
            Host.shown(activity, PayFailFragment.class).requireView().findViewById(R.id.rlt_back).performClick();
        }
        List<Intent> sent = verifyBroadcasts();
        // Broadcasts come in the order sent: PayPay gives payType 7, then LINE gives 3.
        assertEquals(7, sent.get(0).getIntExtra("payType", 0));
        assertEquals(3, sent.get(1).getIntExtra("payType", 0));
    }

    private static List<Intent> verifyBroadcasts() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only intents with the SDK's action are kept, so other broadcasts cannot shift the
        // indexes the tests read.
        sent.removeIf(i -> !"cn.sdk.CUSTOM_INTENT".equals(i.getAction()));
        return sent;
    }

    /** What WeChat sends back to the app's WXPayEntryActivity after a payment. */
    private Intent weChatPayResult(int errCode) {
        PayResp resp = new PayResp();
        // The result code is the only field set; toBundle writes the response into the extras as
        // WeChat's reply carries it.
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        // The entry activity reads the token key, message content, SDK version, sending package
        // and checksum, and the checksum call is given the same content, version and package as
        // the extras so they agree.
        return new Intent(activity, WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0x27000D00)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x27000D00, "com.tencent.mm"));
    }
}
