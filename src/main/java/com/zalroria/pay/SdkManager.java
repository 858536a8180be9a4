/*
 * Static entry point that connects an app to payment and BLE state shared through PayUtils,
 * PayConfig and BleConnector. init must run first, because it sets PayUtils.context and prefs,
 * which almost every other method checks; with initBle it also configures BleManager and sets
 * PayConfig.initialized, which the BLE methods require. onBleCallback and onPaymentCallback
 * install the listeners that errors are reported through. BLE operations set a reply timeout and
 * start a task on a new thread. onPayment stores the order, then per channel passes sign data to
 * PaySignUtil.verifySign with a channel callback, or starts a Google Pay readiness check.
 */
package com.zalroria.pay;

import app.pay.AlipayCallback;
import app.pay.AlipayManager;
import app.pay.BleConnectTask;
import app.pay.BleDriveTask;
import app.pay.BleNfcTask;
import app.pay.BleTestDriveTask;
import app.pay.BleWriteResponder;
import app.pay.BleWriteTask;
import app.pay.GooglePayAvailabilityListener;
import app.pay.GooglePayHandler;
import app.pay.LinePayCallback;
import app.pay.LinePayHandler;
import app.pay.PayActivityHolder;
import app.pay.PayHandler;
import app.pay.PayWindow;
import app.pay.PayjpCallback;
import app.pay.PaymentBase;
import app.pay.PaymentCallbackWrapper;
import app.pay.PayVerifier;
import app.pay.StripeCallback;
import app.pay.StripePayment;
import app.database.CommandDbHelper;
import app.network.PaySignUtil;
import app.pay.state.PayConfig;
import app.pay.state.PayUtils;
import app.pay.state.PrefsStore;
import app.ble.connect.BleConnector;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.clj.fastble.BleManager;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.Wallet;
import com.zalroria.pay.interfaces.BleCallback;
import com.zalroria.pay.interfaces.PaymentCallBack;
import com.zalroria.pay.receiver.MyBroadcastReceiver;
import com.zalroria.pay.constant.BleType;
import com.zalroria.pay.utils.DeviceType;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;
import java.util.Optional;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 *   第三方平台统一支付SDK的功能管理，封装统一支付和蓝牙硬件相关功能的调用。<br>
 *   支付相关功能的启用由{@link SdkManager#onPayment}方法统一实施。<br>
 *   统一支付的返回结果由{@link SdkManager#onPaymentCallback(PaymentCallBack)}监听。<br>
 *   蓝牙设备的连接/断开及相关操作由子线程实际执行，其回调结果由{@link SdkManager#onBleCallback(BleCallback)}监听统一处理。<br>
 *
 *   根据当前实现逻辑，使用如下：<br>
 *   1，application创建时初始化，
 *        如：SdkManager.init(Application application, String appKey, boolean initBle)<br>
 *   2，设置支付和蓝牙回调，如：SdkManager.onPaymentCallback和SdkManager.onBleCallback<br>
 *   3，进入蓝牙相关功能，如connect，write等（子线程中执行）<br>
 *   4，进入支付相关功能，如：onPayment（）<br>
 *
 * @see BleCallback
 * @see PaymentCallBack
 */
public class SdkManager {

	/**
	 * 注册WX APP ID。<br>
	 *
	 * @param wxAppId WX APP ID
	 */
	public static void registerWxAppId(String wxAppId) {
		// Before init, PayUtils.prefs is unassigned, so the call returns silently; an empty id is
		// never stored.
		if (PayUtils.context ==null || TextUtils.isEmpty(wxAppId)) {
			return;
		}
		PayUtils.prefs.put("WX_APP_ID", wxAppId);
	}

	/**
	 * sdk在application中的初始化操作（必须）。<br>
	 *
	 * @param application 传入当前环境application
	 * @param appKey 终端商户key
	 * @param initBle 是否启用当前sdk蓝牙功能,true-启用蓝牙功能
	 */
	public static void init(Application application, String appKey, boolean initBle) {
		if (application == null){
			return;
		}
		PayUtils.appType = appKey;

		// context is the marker that init has run; every other public method except
		// onConnectStatus tests it for null and returns if it is missing.
		PayUtils.context = application;
		// Double-checked creation keeps one PrefsStore per process, so a second init reuses the
		// store built by the first.
		if (PrefsStore.instance == null) {
			synchronized (PrefsStore.class) {
				if (PrefsStore.instance == null && application != null) {
					PrefsStore.instance = new PrefsStore(application);
				}
			}
		}
		PayUtils.prefs = PrefsStore.instance;

		//初始化本地数据
		CommandDbHelper.getInstance(application);

		//初始化蓝牙相关
		if (initBle) {
			// BleManager must be initialised before isSupportBle can be asked. On supporting
			// devices it reconnects once after 3000 ms, splits writes into 20-byte packets, and
			// uses an 8000 ms connect timeout and a 5000 ms operation timeout.
			BleManager.getInstance().init(application);
			if ( BleManager.getInstance().isSupportBle() ) {
				BleManager.getInstance().enableLog(true)
						.setReConnectCount(1, 3000L)
						.setSplitWriteNum(20)
						.setConnectOverTime(8000L)
						.setOperateTimeout(5000);
			}
			// initialized becomes true whether or not BLE is supported; without initBle it stays
			// false, and every BLE entry point except onConnectStatus returns silently.
			PayConfig.initialized = true;
		}
	}

	/**
	 * 设置蓝牙回调监听，主要用于写入操作。<br>
	 *
	 * @param bleCallback sdk写入结果回调
	 */
	public static void onBleCallback(BleCallback bleCallback) {
		// Without init using initBle the listener is dropped, and later BLE calls also return
		// early because PayUtils.bleCallback stays null.
		if (PayUtils.context == null || bleCallback == null
				|| !PayConfig.initialized) {
			return;
		}

		// Resets shared state to a baseline: 8000 ms reply timeout, order pay state false, sign
		// status 0 and a fresh BleWriteResponder on BleConnector.
		BleConnector.replyTimeout = 8000;
		PayUtils.saveOrderPayState(false);
		PayUtils.bleCallback = bleCallback;
		PaySignUtil.signStatus = 0;
		BleConnector.callback = new BleWriteResponder();
	}
	
	/**
	 * 连接指定的 BLE 设备，一般在写入完成操作后断开使用onBleDisconnect。<br>
	 * 
	 * @param macAddress 硬件设备的mac地址<br>
	 * @param deviceId 设备ID<br>
	 * @param type 传入的类型<br>
	 *      1 : 表示洗衣设备，2 : 表示烘干设备<br>
	 */
	public static void onBleConnect(String macAddress, String deviceId, int type) {
		// These early returns give the caller no callback at all; every failure after this point
		// goes to bleCallback.onException.
		if (PayUtils.context == null
				|| PayUtils.bleCallback == null || !PayConfig.initialized) {
			return;
		}
		// The Bluetooth check runs before parameter validation, so with Bluetooth off and an empty
		// mac the Bluetooth message is reported.
		if (!BleManager.getInstance().isBlueEnable()) {
			PayUtils.bleCallback.onException("Bluetooth is not enabled!");
			return;
		}
		if (TextUtils.isEmpty(macAddress) || TextUtils.isEmpty(deviceId)) {
			PayUtils.bleCallback.onException("Invalid parameter");
			return;
		}
		// Any type matching neither device constant falls back to BleType.DRIVE.
		if (DeviceType.WASHING_DEVICE == type) {
			PayUtils.saveDriveType(BleType.LAUNDRY_DRIVE);
		} else if (DeviceType.DRYING_DEVICE == type) {
			PayUtils.saveDriveType(BleType.DRYING_DRIVE);
		} else {
			PayUtils.saveDriveType(BleType.DRIVE);
		}
		// The drive type and sensor id are saved in prefs before the task starts, so they stay
		// stored even if the connection fails.
		PayUtils.prefs.put("SENSOR_ID", deviceId);
		//设定连接超时
		BleConnector.replyTimeout = 8000;
		
		// Each call starts a new unpooled thread and returns at once; the outcome is not returned
		// to the caller here.
		BleConnectTask task = new BleConnectTask(macAddress);
		Thread thread = new Thread(task);
		thread.start();
	}
	
	/**
	 * 断开 BLE 设备<br>
	 */
	public static void onBleDisconnect() {
		if (PayUtils.context == null || !PayConfig.initialized) {
			return;
		}
		// Only init with BLE is needed here; no bleCallback is required.
		BleConnector.disconnect();
	}

	/**
	 * 向指定的 BLE 特征值写入 Nfc数据<br>
	 *
	 * @param macAddress 硬件设备的mac地址<br>
	 * @param characteristicUUID 特征的UUID<br>
	 * @param data16 写入的nfc数据
	 */
	public static void onBleNfc(String macAddress, String characteristicUUID, String data16) {
		if (PayUtils.context == null || PayUtils.bleCallback == null
				|| !PayConfig.initialized) {
			return;
		}
		// All three strings must be non-empty; the hex payload's format is not checked here.
		if (TextUtils.isEmpty(macAddress) || TextUtils.isEmpty(characteristicUUID)
				|| TextUtils.isEmpty(data16)) {
			PayUtils.bleCallback.onException("Invalid parameter");
			return;
		}
		//设定连接超时
		BleConnector.replyTimeout = 8000;
		BleNfcTask task = new BleNfcTask(macAddress, characteristicUUID, data16);
		Thread thread = new Thread(task);
		thread.start();
	}

	/**
	 * 向指定的 BLE 特征值写入<br>
	 * 
	 * @param macAddress 硬件设备的mac地址<br>
	 * @param characteristicUUID 特征的UUID<br>
	 * @param data16 写入的16进制数据
	 */
	public static void onBleWrite(String macAddress, String characteristicUUID, String data16) {
		if (PayUtils.context == null || PayUtils.bleCallback == null
				|| !PayConfig.initialized) {
			return;
		}
		if (TextUtils.isEmpty(macAddress) || TextUtils.isEmpty(characteristicUUID)
				|| TextUtils.isEmpty(data16)) {
			PayUtils.bleCallback.onException("Invalid parameter");
			return;
		}
		//设定连接超时
		BleConnector.replyTimeout = 8000;
		// Same checks and threading as onBleNfc, only with a different task.
		BleWriteTask task = new BleWriteTask(macAddress, characteristicUUID, data16);
		Thread thread = new Thread(task);
		thread.start();
	}


	/**
	 * 测试驱动 BLE 硬件<br>
	 *
	 * @param macAddress 硬件设备的mac地址<br>
	 */
	public static void onTestDriveMachine(String macAddress) {
		if (PayUtils.context == null || PayUtils.bleCallback == null
				 || !PayConfig.initialized) {
			return;
		}
		if (TextUtils.isEmpty(macAddress)) {
			PayUtils.bleCallback.onException("Invalid parameter");
			return;
		}
		// Drive operations use PayUtils.getDriveTimeout rather than the fixed 8000 ms used for
		// connect, NFC and write.
		BleConnector.replyTimeout = PayUtils.getDriveTimeout();
		BleTestDriveTask task = new BleTestDriveTask(macAddress);
		Thread thread = new Thread(task);
		thread.start();
	}
	
	/**
	 * 获取 BLE 连接状态<br>
	 * 
	 * @param macAddress 硬件设备的mac地址<br>
	 * @return boolean true：连接中；false：未连接<br>
	 */
	public static boolean onConnectStatus(String macAddress) {

		// No init check here: BleManager is queried directly, regardless of PayUtils state.
		return BleManager.getInstance().isConnected(macAddress);
	}

	/**
	 * 驱动 BLE 硬件<br>
	 *
	 * @param macAddress 硬件设备的mac地址<br>
	 * @param characteristicUUID 需要操作的特征值 UUID<br>
	 */
	public static void onDriveMachine(String macAddress, String characteristicUUID) {
		if (PayUtils.context == null || PayUtils.bleCallback == null
				 || !PayConfig.initialized) {
			return;
		}
		if (TextUtils.isEmpty(macAddress) || TextUtils.isEmpty(characteristicUUID)) {
			PayUtils.bleCallback.onException("Invalid parameter");
			return;
		}
		BleConnector.replyTimeout = PayUtils.getDriveTimeout();
		BleDriveTask task = new BleDriveTask(macAddress, characteristicUUID);
		Thread thread = new Thread(task);
		thread.start();
	}
	
	/**
	 * 执行支付操作。<br>
	 * 
	 * @param activity 传入的支付平台activity<br>
	 * @param orderCode 订单号<br>
	 * @param sessionId 会话标识ID<br>
	 * @param channelType 支付渠道（"alipay", "google", "paypay", "stripe", "wechat", "nfc", "line", "payjp"）<br>
	 * @param driveAmount 保存为 DRIVE_AMOUNT 的驱动数值<br>
	 * @param payload 支付数据<br>
	 * @param view 支付界面View，stripe和payjp使用<br>
	 */
	public static void onPayment(Activity activity, String orderCode, String sessionId,
	                             String channelType, int driveAmount, String payload, View view) {
		// Without onPaymentCallback there is nowhere to report, so the call returns silently.
		if (PayUtils.context == null
				|| activity == null || PayUtils.paymentCallback == null) {
			return;
		}
		// && binds tighter than ||, so a view is required only for stripe and payjp, while every
		// channel needs orderCode, sessionId and payload; for example, google with a null view
		// passes.
		if (TextUtils.isEmpty(orderCode)
				|| view == null && ("stripe".equals(channelType) || "payjp".equals(channelType))
				|| TextUtils.isEmpty(sessionId)
				|| TextUtils.isEmpty(payload)) {
			PayUtils.paymentCallback.failure("Invalid parameter");
			return;
		}

		PayUtils.saveOrderCode(orderCode);
		// The order code, payload and channel are written both to static PayChannelConfig fields
		// and to the channelConfig object, so both hold the same values.
		PayConfig.PayChannelConfig.merchantOrderCode = PayConfig.channelConfig.orderCode = orderCode;
		PayConfig.PayChannelConfig.sessionId = sessionId;
		PayConfig.PayChannelConfig.channelData = PayConfig.channelConfig.channelData = payload;
		PayConfig.PayChannelConfig.channel = PayConfig.channelConfig.channel = channelType;
		// Pay state is reset to false for each new order before any channel starts.
		PayUtils.saveOrderPayState(false);
		//保存驱动数值
		PayUtils.prefs.put("DRIVE_AMOUNT", driveAmount);
		
		// The drive timeout is set before the channel switch, so it applies whichever channel
		// runs.
		BleConnector.replyTimeout = PayUtils.getDriveTimeout();
		switch (channelType) {
		case "wechat": {
			// wxRegistered is false only when no app id is available; the API object is created
			// and registered once, then reused through PaymentBase.wxApi for later orders.
			boolean wxRegistered = true;
			if (!TextUtils.isEmpty(PayUtils.getWxAppId())) {
				if (PaymentBase.wxApi == null) {
					Log.i("PAY-SDK", "开始注册微信支付");
					PaymentBase.wxApi = WXAPIFactory.createWXAPI(activity,
							PayUtils.getWxAppId(),false);
					PaymentBase.wxApi.registerApp(PayUtils.getWxAppId());
				}
				Log.i("PAY-SDK", "微信支付注册成功的");
			} else {
				Log.i("PAY-SDK", "未发现有效的WX_APP_ID");
				wxRegistered = false;
			}

			if (!wxRegistered) {
				PayUtils.paymentCallback.failure("Please register wechat APPID in application first");
				return;
			}

			// Each channel resets its own marker field to 0 before starting.
			PayUtils.wechatChannel = 0;

			PayHandler payHandler = PayHandler.getInstance(activity);
			// Signed channels share one shape: read SIGN_RESULT and ENCODE_DATA from getSignData,
			// pass them to verifySign with a callback wrapping the channel handler, and if no sign
			// data exists report through notifyFailure instead of paymentCallback.
			Map<String, String> signData = PaySignUtil.getSignData();
			if (signData != null) {
				String signResult = signData.get("SIGN_RESULT");
				String encodeData = signData.get("ENCODE_DATA");
				Log.i("PAY-SDK", "开始请求支付系统验证支付数据---signResult:"
						+ signResult + "---encodeData:" + encodeData);
				PaySignUtil.verifySign(signResult, encodeData, new AlipayCallback(payHandler));
				break;
			}
			Log.i("PAY-SDK", "加密和编码的数据为---NULL");
			PaySignUtil.notifyFailure("Payment exception!");
			break;
		}
		case "stripe": {
			PayUtils.stripeChannel = 0;

			StripePayment stripePayment = StripePayment.getInstance(activity);
			// The view is stored on StripePayment before the sign data check, so it is set even
			// when that data is missing.
			StripePayment.view = view;
			Map<String, String> signData = PaySignUtil.getSignData();
			if (signData != null) {
				String signResult = signData.get("SIGN_RESULT");
				String encodeData = signData.get("ENCODE_DATA");
				Log.i("PAY-SDK", "开始请求支付系统验证支付数据---signResult:"
						+ signResult + "---encodeData:" + encodeData);
				PaySignUtil.verifySign(signResult, encodeData, new StripeCallback(stripePayment));
				break;
			}
			Log.i("PAY-SDK", "加密和编码的数据为---NULL");
			PaySignUtil.notifyFailure("Payment exception!");
			break;
		}
		case "payjp": {
			PayUtils.payjpChannel = 0;

			PayWindow payWindow = PayWindow.getInstance(activity);
			Map<String, String> signData = PaySignUtil.getSignData();
			if (signData != null) {
				// Here anchorView is set only when sign data exists; otherwise a message is posted
				// to PayWindow.resultHandler before notifyFailure.
				PayWindow.anchorView = view;
				PaySignUtil.verifySign(signData.get("SIGN_RESULT"), signData.get("ENCODE_DATA"),
						new PayjpCallback(payWindow));
				break;
			}
			PayUtils.postMessage(PayWindow.resultHandler, 888, 0, "");
			PaySignUtil.notifyFailure("Payment exception!");
			break;
		}
		case "google": {
			//调用谷歌支付
			PayUtils.googleChannel = 0;
			// The channel handler is created lazily with double-checked locking and bound to the
			// first caller's activity; later orders reuse that instance.
			if (GooglePayHandler.instance == null) {
				synchronized (GooglePayHandler.class) {
					if (GooglePayHandler.instance == null) {
						GooglePayHandler.instance = new GooglePayHandler(activity);
					}
				}
			}
			GooglePayHandler googlePayHandler = GooglePayHandler.instance;
			Optional<JSONObject> readyToPayJson;
			try {
				// The readiness request uses apiVersion 2, minor 0, and one allowed card method
				// built by PaySignUtil.
				JSONObject readyToPay = new JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0);
				readyToPay.put("allowedPaymentMethods",
						new JSONArray().put(PaySignUtil.buildCardPaymentMethod()));
				readyToPayJson = Optional.of(readyToPay);
			} catch (JSONException e) {
				// The Optional only records whether building succeeded; an empty one reports
				// failure and leaves the switch.
				readyToPayJson = Optional.empty();
			}
			if (!readyToPayJson.isPresent()) {
				PaySignUtil.notifyFailure("Failed to initialize payment environment");
				break;
			}
			IsReadyToPayRequest readyToPayRequest = IsReadyToPayRequest.fromJson(
					readyToPayJson.get().toString());
			if (readyToPayRequest == null) {
				PaySignUtil.notifyFailure("Failed to initialize payment data");
				break;
			}
			Wallet.WalletOptions walletOptions = new Wallet.WalletOptions.Builder().setEnvironment(1).build();
			// The payments client is built from GooglePayHandler.activity, not the passed
			// activity; the readiness result arrives asynchronously through
			// GooglePayAvailabilityListener.
			Wallet.getPaymentsClient(GooglePayHandler.activity, walletOptions).isReadyToPay(readyToPayRequest)
					.addOnCompleteListener(new GooglePayAvailabilityListener(googlePayHandler));
			break;
		}
		case "alipay": {
			PayUtils.alipayChannel = 0;
			if (AlipayManager.instance == null) {
				synchronized (AlipayManager.class) {
					if (AlipayManager.instance == null) {
						AlipayManager.instance = new AlipayManager(activity);
					}
				}
			}
			AlipayManager alipayManager = AlipayManager.instance;
			Map<String, String> signData = PaySignUtil.getSignData();
			if (signData != null) {
				String signResult = signData.get("SIGN_RESULT");
				String encodeData = signData.get("ENCODE_DATA");
				Log.i("PAY-SDK", "开始请求支付系统验证支付数据---signResult:"
						+ signResult + "---encodeData:" + encodeData);
				PaySignUtil.verifySign(signResult, encodeData, new AlipayCallback(alipayManager));
				break;
			}
			Log.i("PAY-SDK", "加密和编码的数据为---NULL");
			PaySignUtil.notifyFailure("Payment exception!");
			break;
		}
		case "line": {
			PayUtils.lineChannel = 0;
			if (LinePayHandler.instance == null) {
				synchronized (LinePayHandler.class) {
					if (LinePayHandler.instance == null) {
						LinePayHandler.instance = new LinePayHandler(activity);
					}
				}
			}
			LinePayHandler linePayHandler = LinePayHandler.instance;
			Map<String, String> signData = PaySignUtil.getSignData();
			if (signData != null) {
				String signResult = signData.get("SIGN_RESULT");
				String encodeData = signData.get("ENCODE_DATA");
				Log.i("PAY-SDK", "开始请求支付系统验证支付数据---signResult:"
						+ signResult + "---encodeData:" + encodeData);
				PaySignUtil.verifySign(signResult, encodeData, new LinePayCallback(linePayHandler));
				break;
			}
			Log.i("PAY-SDK", "加密和编码的数据为---NULL");
			PaySignUtil.notifyFailure("Payment exception!");
			break;
		}
		case  "paypay": {
			PayUtils.paypayChannel = 0;
			if (PayActivityHolder.instance == null) {
				synchronized (PayActivityHolder.class) {
					if (PayActivityHolder.instance == null) {
						PayActivityHolder.instance = new PayActivityHolder(activity);
					}
				}
			}
			PayActivityHolder payActivityHolder = PayActivityHolder.instance;
			Map<String, String> signData = PaySignUtil.getSignData();
			if (signData != null) {
				String signResult = signData.get("SIGN_RESULT");
				String encodeData = signData.get("ENCODE_DATA");
				Log.i("PAY-SDK", "开始请求支付系统验证支付数据---signResult:"
						+ signResult + "---encodeData:" + encodeData);
				PaySignUtil.verifySign(signResult, encodeData, new PayVerifier(payActivityHolder));
				break;
			}
			Log.i("PAY-SDK", "加密和编码的数据为---NULL");
			PaySignUtil.notifyFailure("Payment exception!");
			break;
		}
		// nfc passes validation and saves the order fields, but no payment starts in this method.
		case "nfc":
			break;
		default:
			// An unknown channel fails only after the order fields and drive amount have already
			// been saved.
			PayUtils.paymentCallback.failure("Invalid parameter");
			break;
		}
	}

	/**
	 * 设置支付回调监听。<br>
	 * 
	 * @param paymentCallBack 失败和回复的信息回调接口<br>
	 */
	public static void onPaymentCallback(PaymentCallBack paymentCallBack) {
		// Only init is needed; PaymentBase.callback receives a wrapper around the same listener
		// stored in PayUtils.
		if (PayUtils.context == null || paymentCallBack == null ) {
			return;
		}

		PayUtils.paymentCallback = paymentCallBack;
		Log.i("PAY-SDK","---设置支付回调---onPaymentCallback");
		PaymentBase.callback = new PaymentCallbackWrapper(paymentCallBack);
	}

	//广播
	public static MyBroadcastReceiver broadcastReceiver(Activity activity, String broadcast, int payType) {
		// Returns null before init; WXPayEntryActivity then keeps null and skips unregistering.
		if (activity == null || PayUtils.context == null) {
			return null;
		}

		IntentFilter filter = new IntentFilter();
		filter.addAction("cn.sdk.CUSTOM_INTENT");
		MyBroadcastReceiver receiver = new MyBroadcastReceiver();
		// From Android 13 (TIRAMISU) the receiver is registered as not exported, so broadcasts
		// from other apps cannot reach it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			activity.registerReceiver(receiver, filter);
		}

		Intent intent = new Intent();
		intent.setAction("cn.sdk.CUSTOM_INTENT");
		// setPackage limits delivery to this app, and the receiver is registered before sending,
		// so it can receive this same broadcast.
		intent.setPackage(activity.getPackageName());
		intent.putExtra("broadcastMsg", broadcast);
		intent.putExtra("payType", payType);
		activity.sendBroadcast(intent);
		// The receiver stays registered on the activity, and the caller must unregister it, as
		// WXPayEntryActivity does in onDestroy.
		return receiver;
	}

}
