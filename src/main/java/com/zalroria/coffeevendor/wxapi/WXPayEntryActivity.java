/*
 * Turns the payment result that the WeChat client hands back to the app into an in-app broadcast.
 * onCreate and onNewIntent both pass the incoming intent to the WeChat API object, which calls
 * onResp on this activity. onResp acts only on pay responses, and only error code 0 registers a
 * receiver and sends a broadcast through SdkManager. The activity then finishes for every
 * response, so onDestroy can unregister the receiver it kept.
 */
package com.zalroria.coffeevendor.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.zalroria.coffeevendor.application.MyApplication;
import com.zalroria.coffeevendor.utils.PaymentType;
import com.zalroria.pay.SdkManager;
import com.zalroria.pay.receiver.MyBroadcastReceiver;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String TAG = "WXPayEntryActivity";

	private IWXAPI api;
	private MyBroadcastReceiver myBroadcastReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		// The API object is built per activity instance with the app id from MyApplication, and
		// handleIntent routes the result to onReq or onResp on this object.
		api = WXAPIFactory.createWXAPI(this, MyApplication.WX_APP_ID);

        api.handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		// setIntent keeps getIntent in step with the newest delivery, since a reused instance
		// would otherwise still return its first intent.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {

		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {

			switch (resp.errCode) {
			case 0: // 支付成功
				Log.i("PAY-SDK", "GS微信支付回调发送广播");
				// The receiver is kept so onDestroy can unregister it; it is null when SdkManager
				// has not been initialised.
				myBroadcastReceiver = SdkManager.broadcastReceiver(WXPayEntryActivity.this, "", PaymentType.WECHAT_PAY);
				break;
			case -1: // 支付出错
				break;
			case -2: // 用户取消支付
				break;
			default:
				break;
			}
		}
		// finish runs for every response type and error code, not only for pay results.
		finish();
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();

		if(myBroadcastReceiver!=null){
			Log.i("PAY-SDK", "注销广播");
			unregisterReceiver(myBroadcastReceiver);
		}
		
	}

}
