/*
 * Drives the payment-method screen, from loading the method list to reporting whether payment
 * succeeded. getPayMethods loads and filters the server's method list, appends an NFC entry and
 * starts a 60-second countdown that fires backObservable. A click on an NFC item creates a server
 * order, starts the BLE card read and shows a dialog, and mHandler then checks the card with
 * getNFCResult. A click on any other item fires payObservable, and SDK results come back through
 * initPayCallback to myHandler and onHandleMessage, which confirm with getPaymentResult. Outcomes
 * reach the fragment as SingleLiveEvents, while the order code, payment status and loading overlay
 * live in Constant; mContext, the adapter and myHandler must be set before these calls run.
 */
package com.zalroria.coffeevendor.model;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;

import com.zalroria.coffeevendor.R;
import com.zalroria.coffeevendor.adapter.PayMethodsListAdapter;
import com.zalroria.coffeevendor.ble.BleUtil;
import com.zalroria.coffeevendor.entity.NfcOrderEntity;
import com.zalroria.coffeevendor.entity.OrderPayDataEntity;
import com.zalroria.coffeevendor.entity.OrderPaymentDataEntity;
import com.zalroria.coffeevendor.entity.OrderRecord;
import com.zalroria.coffeevendor.entity.PayMethodsEntity;
import com.zalroria.coffeevendor.fragment.PaymentListFragment;
import com.zalroria.coffeevendor.greendao.controller.OrderRecordController;
import com.zalroria.coffeevendor.interfaces.ResultCallBack;
import com.zalroria.coffeevendor.utils.Constant;
import com.zalroria.coffeevendor.utils.FastjsonUtils;
import com.zalroria.coffeevendor.utils.MyHandlerUtils;
import com.zalroria.coffeevendor.utils.RequestDataCom;
import com.zalroria.coffeevendor.utils.ToastUtil;
import com.zalroria.pay.SdkManager;
import com.zalroria.pay.interfaces.PaymentCallBack;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.json.JSONException;

public class PaymentListViewModel extends BaseViewModel {
    /**
     * Activity used for every request, toast, dialog and asset lookup, so it must be assigned
     * before getPayMethods or any click handling runs.
     */
    public Activity mContext;
    /**
     * Player for the last NFC read sound; mHandler releases it before creating the next one, so at
     * most one player from this class is live.
     */
    public MediaPlayer player = null;
    /**
     * Index in mPayMethods of the selected item. It starts at 0, so the first click clears item
     * 0's flag even if that item was never selected.
     */
    public int selectPosition = 0;
    /**
     * A card id equal to this value is treated as no card detected.
     */
    private final String nfcEmptyId = "00000000";
    public AssetManager assetManager;
    public PayMethodsListAdapter payMethodsListAdapter;
    /**
     * Filtered list shared with the adapter; getPayMethods replaces it with the parsed server list
     * on each successful load.
     */
    public ArrayList<PayMethodsEntity.ResponseDataBean> mPayMethods;
    public LinearLayout mLytBasic;
    public RecyclerView mRecyclerView;
    /**
     * Channel of the last clicked item; getOrderCode sends it to the server and onPayment rejects
     * it when empty.
     */
    public String paymentType = "";//支払方法
    public String jpYear = "";
    public String jpMonth = "";
    public AlertDialog nfcDialog = null;//NFC読み取りダイアログ
    public CheckBox mCheckBox;
    public MyHandler myHandler;//ハンドラー
    public CountDownTimer cdTimer = null;//カウントダウンタイマー
    /**
     * Whole seconds left on the countdown, truncated, so 59,400 ms remaining gives 59.
     */
    public int remainingSeconds = 0;//カウントダウン残り秒数
    public ObservableField<Integer> payPrice = new ObservableField<>();//支払金額
    public ObservableField<String> title = new ObservableField<>("");//タイトルテキスト
    public ObservableInt backBtnVisibility = new ObservableInt();//戻るボタン
    public SingleLiveEvent<Boolean> backObservable = new SingleLiveEvent<>();//戻る
    public SingleLiveEvent<Boolean> payObservable = new SingleLiveEvent<>();//支払
    public SingleLiveEvent<Boolean> goFailFragmentObservable = new SingleLiveEvent<>();//支払失敗
    public SingleLiveEvent<Boolean> goSuccessFragmentObservable = new SingleLiveEvent<>();//支払成功
    public RelativeLayout mRltWv;//Stripe支払い画面
    public ObservableField<String> wvTitle = new ObservableField<>("");//タイトルテキスト
    public WebView mWebView;
    public ObservableInt webviewVisibility = new ObservableInt();//Webview
    public ObservableInt gifVisibility = new ObservableInt();//gif
    public SingleLiveEvent<Boolean> closeObservable = new SingleLiveEvent<>();//支払閉じる
    public RelativeLayout mRltClose;
    public Drawable drawableImg;
    /**
     * payPrice takes Constant.getPayAmount() once here, so a later change to that amount does not
     * reach payPrice; onPayment reads the amount again itself.
     */
    public PaymentListViewModel(@NonNull Application application) {
        super(application);
        backBtnVisibility.set(View.VISIBLE);
        webviewVisibility.set(View.GONE);
        gifVisibility.set(View.GONE);
        wvTitle.set("Stripe Pay");
        title.set("支払い");
        payPrice.set(Constant.getPayAmount());
        drawableImg = ContextCompat.getDrawable(getApplication(), R.mipmap.pay);
    }
    /**
     * ハンドラ処理
     */
    @SuppressWarnings("deprecation")
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {

        // Handles messages from the BLE read and from Constant.childThread. The deprecated
        // no-argument Handler binds to the looper of the thread that creates the view model, so
        // handling runs there.
        @SuppressLint("HandlerLeak")
        @RequiresApi(api = Build.VERSION_CODES.O)
        @Override
        public void handleMessage(Message msg) {
            // Only BLE_CALL_BACK, 200 and PAYMENT_FAILED are handled; any other what is ignored.
            switch (msg.what) {
                case Constant.BLE_CALL_BACK://NFC読み取り
                    // Only arg1 GET_NFC (15) goes on to check the card; any other arg1 just closes the
                    // dialog and hides the loading layout.
                    if (msg.arg1 == BleUtil.GET_NFC) {
                        // The card prompt closes first, whether or not a card turns out to be
                        // present.
                        if (nfcDialog != null){
                            nfcDialog.dismiss();
                        }
                        // When the read returns nfcEmptyId, only the overlay is hidden and a toast
                        // shown. No server call is made and the countdown keeps running, so the
                        // user can pick a method again.
                        if (nfcEmptyId.equals(Constant.getNfcCardId())) {
                            Constant.setLayoutGone();
                            ToastUtils.showLong("カードが検出されません");
                        } else {
                            // The sound is best effort. A missing asset or player error is only
                            // logged, so the NFC result request below still runs. The last read's
                            // player is released before a new one plays.
                            try {
                                if (player != null) player.release();
                                player = new MediaPlayer();
                                assetManager = mContext.getResources().getAssets();
                                AssetFileDescriptor afd = assetManager.openFd("coffee.mp3");
                                player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                                player.prepare();
                                player.start();
                                afd.close();
                            } catch (Exception e) {
                                Log.e("Exception", e.toString());

                            }
                            // Uses the order code stored by onCreateNFCOrder together with the
                            // check code and card id held in Constant.
                            getNFCResult(Constant.getNfcCheckCode(), Constant.getOrderCode(), Constant.getNfcCardId());
                        }
                    } else {
                        if (nfcDialog != null){
                            nfcDialog.dismiss();
                        }
                        Constant.setLayoutGone();
                    }
                    break;
                // obj is cast to String; any other type throws, and the catch shows an empty toast
                // instead.
                case 200://错误提示
                    try {
                        Constant.setLayoutGone();
                        String errMsg = (String) msg.obj;
                        ToastUtil.showLong(mContext, errMsg);
                    } catch (Exception e) {
                        ToastUtil.showLong(mContext, "");
                    }
                    break;
                // Reached from the failure paths of getPaymentResult, onCreateNFCOrder and
                // getNFCResult, which post PAYMENT_FAILED here through Constant.childThread.
                case Constant.PAYMENT_FAILED:
                    Constant.setLayoutGone();
                    if (goFailFragmentObservable != null)
                        goFailFragmentObservable.call();
                    break;
            }
        }
    };
    /**
     * 戻るボタン
     */
    public BindingCommand backOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            backObservable.call();
        }
    });
    /**
     * Webviewタイトル閉じるボタン
     */
    public BindingCommand closeOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            closeObservable.call();
        }
    });
    /**
     * カード利用情報
     */
    public BindingCommand cardInfoOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Flips the box and writes the new state to Constant.setIsCardInfo, so the stored flag
            // always matches what is shown.
            if (mCheckBox.isChecked()) {
                mCheckBox.setChecked(false);
                Constant.setIsCardInfo(false);
            } else {
                mCheckBox.setChecked(true);
                Constant.setIsCardInfo(true);
            }
        }
    });
    /**
     * アダプター: イベントリスナー
     */
    public void adapterOnClickListener() {
        // Must run after payMethodsListAdapter is assigned, or the call throws on a null adapter.
        payMethodsListAdapter.setOnClickListener(new PayMethodsListAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position, String pay_type) throws JSONException {
                try {
                    paymentType = pay_type;
                    // 清空之前选中的记录
                    mPayMethods.get(selectPosition).setIsSelected(false);
                    // 最新记录
                    mPayMethods.get(position).setIsSelected(true);
                    // The old flag is cleared before the new one is set. With selectPosition 0 and
                    // a click on 2, item 0 becomes false, item 2 true and selectPosition 2; a
                    // second click on 2 sets it false and then true, so it stays selected.
                    selectPosition = position;
                    payMethodsListAdapter.updateData(mPayMethods);

                    // Stored before branching, so both the NFC path and the fragment's payment
                    // path see the chosen type under PAY_TYPE.
                    Constant.sharedUtil.setValue("PAY_TYPE", paymentType + "");
                    // "NFC" matches the channel of the item getPayMethods appends. That path
                    // creates the order here, while every other channel leaves payment to the
                    // fragment through payObservable.
                    if (paymentType.equals("NFC")) {
                        onCreateNFCOrder();
                    } else {
                        if (payObservable != null) {
                            payObservable.call();
                        }
                    }
                } catch (Exception e) {
                    Constant.systemPromptMessage(mContext,"");
                }
            }
        });
    }
    /**
     * API 通信
     * 支払方法のリストを取得
     */
    public void getPayMethods() {
        // The callback hides this overlay first, whatever the outcome.
        Constant.setLayoutVisible("ページデータを読み込んでいます。\nしばらくお待ちください");
        RequestDataCom.getPayMethods(mContext, new ResultCallBack() {
            @Override
            public void resultCallBack(boolean success, String data) {
                Constant.setLayoutGone();
                if (success) {
                    PayMethodsEntity payMethodsEntity = FastjsonUtils.fromJson(data, PayMethodsEntity.class);
                    // The parsed list is edited in place below and then handed to the adapter.
                    mPayMethods = (ArrayList<PayMethodsEntity.ResponseDataBean>) payMethodsEntity.getResponse_data();
                    //リストから外す支払方法
                    ArrayList<PayMethodsEntity.ResponseDataBean> hiddenMethods = new ArrayList<>();
                    // 获取到返回的数据
                    for (int i = 0; i < mPayMethods.size(); i++) {
                        if (mPayMethods.get(i).getChannel().equals("wechat")) {
                            if (!Constant.isAppInstalled(Constant.WX_PACKAGE)) {
                                hiddenMethods.add(mPayMethods.get(i));
                            }
                        } else if (mPayMethods.get(i).getChannel().equals("alipay")) {
                            if (!Constant.isAppInstalled(Constant.ALI_PACKAGE)) {
                                hiddenMethods.add(mPayMethods.get(i));
                            }
                        } else if (mPayMethods.get(i).getChannel().equals("apple")) {
                            hiddenMethods.add(mPayMethods.get(i));
                        }
                    }
                    if (hiddenMethods.size() > 0) {
                        mPayMethods.removeAll(hiddenMethods);
                    }
                    //nfcをリストに追加
                    if (Constant.getIsExistNFC()) {
                        PayMethodsEntity.ResponseDataBean nfc_item = new PayMethodsEntity.ResponseDataBean();
                        nfc_item.setChannel("NFC");
                        mPayMethods.add(nfc_item);
                    }
                    payMethodsListAdapter.updateData(mPayMethods);
                    //カウントダウンタイマー開始 1分
                    createCountdown(60000, 1000);
                } else {
                    ToastUtil.showLong(mContext, "ページデータの読み込みに失敗しました");
                }
            }
        });
    }
    /**
     * API 通信
     * 決済をした註文伝票の番号を取得
     */
    public void getOrderCode() {
        Constant.setLayoutVisible("お支払いデータを取得していますので、\nしばらくお待ちください");
        // On success the overlay stays visible while onPayment hands off to the SDK; it is later
        // hidden by onHandleMessage or getPaymentResult. Only a failure hides it here.
        RequestDataCom.getOrderCodeAndPaymentData(mContext, paymentType, 1, new ResultCallBack() {
            @Override
            public void resultCallBack(boolean success, String response_data) {
                Log.i("PAY-SDK", "将解密后的数据转为字符串---" + response_data);
                if (success) {
                    onPayment(paymentType, response_data);
                } else {
                    Constant.setLayoutGone();
                    ToastUtil.showLong(mContext, "支払いデータの取得に失敗しました");
                }
            }
        });
    }
    /**
     * 支払
     */
    public void onPayment(String paymentType, String data) {
        // An empty type shows a toast asking the user to choose a method, and the SDK is not
        // called.
        if (!TextUtils.isEmpty(paymentType)) {
            // The same response is parsed twice: once with response_data as a raw string that goes
            // to the SDK as pay_string, and once as an object for the merchant order code and id.
            OrderPayDataEntity payDataEntity = FastjsonUtils.fromJson(data, OrderPayDataEntity.class);
            String pay_string = payDataEntity.getResponse_data();
            OrderPaymentDataEntity paymentDataEntity = FastjsonUtils.fromJson(data, OrderPaymentDataEntity.class);
            String merchantOrderCode = paymentDataEntity.getResponse_data().getMerchant_order_code();
            String merchant_id = paymentDataEntity.getResponse_data().getMerchant_id();
            // Reads the amount from Constant again rather than from payPrice.
            int amount = Constant.getPayAmount();
            // The SDK reports its result through the callback registered in initPayCallback, not
            // through a return value.
            SdkManager.onPayment(mContext, merchantOrderCode, merchant_id, paymentType, amount, pay_string, Constant.basicLayout);
        } else {
            ToastUtil.showShort(mContext, "お支払い方法をお選びください");
        }
    }
    /**
     * 支払いの結果
     */
    public void getPaymentResult() {
        // Runs after the SDK reports success. On success it records the status, copies payPrice
        // into Constant.setHundredTenNum and cancels the countdown so backObservable does not fire
        // later. On failure it posts PAYMENT_FAILED to mHandler.
        Constant.setLayoutVisible("支払い結果が出るまでお待ちください");
        RequestDataCom.getPaymentResult(mContext, Constant.getOrderCode(), new ResultCallBack() {
            @Override
            public void resultCallBack(boolean success, String response_data) {
                Constant.setLayoutGone();
                if (success) {
                    Constant.setPaymentStatus(true);
                    Constant.setHundredTenNum(payPrice.get());
                    if (goSuccessFragmentObservable != null)
                        goSuccessFragmentObservable.call();
                    if (cdTimer != null)
                        cdTimer.cancel();
                } else {
                    Constant.setPaymentStatus(false);
                    Constant.childThread(mContext, mHandler, Constant.PAYMENT_FAILED, "");
                }
            }
        });
    }
    /**
     * 注文記録の支払状態を更新
     */
    public void updatePaymentStatus(int status) {
        // Only status 1 does anything. The record is looked up by the current order code, and any
        // exception, such as a missing record, is only logged, so the caller's getPaymentResult
        // still runs.
        if (status == 1){
            try {
                OrderRecordController orderRecordController = OrderRecordController.getInstance(mContext);
                OrderRecord orderRecord = orderRecordController.searchByWhere(mContext, Constant.getOrderCode());
                orderRecord.setPayment_status(true);
                orderRecordController.updateData(mContext, orderRecord);
            }catch (Exception e){
                Log.i("Exception",""+ e);
            }
        }
    }
    /**
     * カウントダウン
     *
     * @param plusTime 合計時間
     * @param interval インターバル
     */
    private void createCountdown(long plusTime, long interval) {
        // Ticks every interval ms until plusTime ms have passed; getPayMethods uses 60,000 and
        // 1,000, which gives about 60 ticks.
        cdTimer = new CountDownTimer(plusTime, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingSeconds = (int) (millisUntilFinished / 1000);
                Log.i("onTick---", millisUntilFinished + "");
            }

            @Override
            public void onFinish() {
                // When time runs out with no result, the BLE GATT link is cancelled before
                // backObservable moves the screen back.
                remainingSeconds = 0;
                BleUtil.cancelGatt();
                if (cdTimer != null)
                    cdTimer.cancel();
                if (backObservable != null) {
                    backObservable.call();
                }
            }
        };    // 倒计时开始
        if (cdTimer != null)
            cdTimer.start();
    }
    /**
     * API 通信
     * NFCをスキャンして支払う場合おこるこの決済のコードを取得
     */
    public void onCreateNFCOrder() {
        // The order code is stored in Constant before BleUtil.onSendNFC starts the read, so the
        // BLE_CALL_BACK handling in mHandler can pass it to getNFCResult.
        Constant.setLayoutVisible("しばらくお待ちください");
        RequestDataCom.onCreateNFCOrder(mContext, new ResultCallBack() {
            @Override
            public void resultCallBack(boolean success, String response_data) {
                Constant.setLayoutGone();
                if (success) {
                    NfcOrderEntity nfcOrderEntity = FastjsonUtils.fromJson(response_data, NfcOrderEntity.class);
                    String order_code = nfcOrderEntity.getResponse_data().getMerchant_order_code();
                    Constant.setOrderCode(order_code);
                    //NFC送信中
                    BleUtil.onSendNFC();
                    onNFCDialog("社員証をかざして下さい");
                } else {
                    Constant.childThread(mContext, mHandler, Constant.PAYMENT_FAILED, "");
                }
            }
        });
    }
    /**
     * API 通信
     * NFC決済の結果を確認する。失敗した場合は支払失敗画面へ移動します。
     *
     * @param nfcCheckCode nfcチェックコード
     * @param orderCode    注文番号
     * @param cardId       カードのID
     */
    public void getNFCResult(String nfcCheckCode, String orderCode, String cardId) {
        // Shows no overlay of its own, but hides whatever overlay is up when the result arrives.
        RequestDataCom.getNFCResult(mContext, nfcCheckCode, orderCode, cardId, new ResultCallBack() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void resultCallBack(boolean success, String response_data) {
                Constant.setLayoutGone();
                if (success) {
                    Constant.setPaymentStatus(true);//支払い成功
                    if (goSuccessFragmentObservable != null)
                        goSuccessFragmentObservable.call();
                } else {
                    Constant.setPaymentStatus(false);//支払い失敗
                    Constant.childThread(mContext, mHandler, Constant.PAYMENT_FAILED, "");
                }
            }
        });
    }
    /**
     * NFCダイアログ
     */
    public void onNFCDialog(String title) {
        // 获取布局文件
        View view = LayoutInflater.from(mContext).inflate(R.layout.nfc_dialog, null, false);
        // Each call builds a new dialog and overwrites nfcDialog, so mHandler only dismisses the
        // latest one.
        nfcDialog = new AlertDialog.Builder(mContext).setView(view).create();
        ImageView mImageView = view.findViewById(R.id.img_icon);
        mImageView.setBackgroundResource(R.mipmap.pic_putcard);
        TextView mTextViewTitle = view.findViewById(R.id.txt_dialog_text);
        mTextViewTitle.setText(title);
        TextView mTextView = view.findViewById(R.id.txt_ok);
        mTextView.setText("Cancel");
        RelativeLayout mRltOk = view.findViewById(R.id.rlt_dialog_ok);
        // Cancel closes the prompt and shows the waiting overlay; nothing here hides it, and the
        // later BLE_CALL_BACK handling or the getNFCResult callback does.
        mRltOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nfcDialog.dismiss();
                Constant.setLayoutVisible("しばらくお待ちください");
            }
        });
        nfcDialog.show();
        nfcDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
    /**
     * ハンドラ
     */
    @SuppressWarnings("deprecation")
    public void initHandler(PaymentListFragment fragment) {
        // Looper.myLooper() is the calling thread's looper, so this must be called on a thread
        // that has one, normally the main thread.
        myHandler = new MyHandler(Looper.myLooper(), fragment);
    }
    public  void initPayCallback(){
        // Both SDK outcomes are repacked through MyHandlerUtils.onThread into myHandler.
        // resultStatus passes isSuccess as the arg and code as a string, so myHandler must already
        // be set by initHandler.
        SdkManager.onPaymentCallback(new PaymentCallBack() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void resultStatus(int isSuccess, int code, String resultStatus) {
                MyHandlerUtils.onThread(myHandler, Constant.PAY_CALLBACK, isSuccess, String.valueOf(code), "");
            }
            @Override
            public void failure(String message){
                MyHandlerUtils.onThread(myHandler, Constant.PAYMENT_FAILED, 0, "", "");
            }
        });
    }
    class MyHandler extends Handler {
        /**
         * A weak reference, so messages arriving after the fragment is collected are dropped
         * instead of keeping it alive.
         */
        WeakReference<PaymentListFragment> reference;

        public MyHandler(Looper looper, PaymentListFragment fragment) {
            super(looper);
            reference = new WeakReference<>(fragment);
        }

        @SuppressWarnings("deprecation")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PaymentListFragment fragment = reference.get();
            if (fragment != null) {
                onHandleMessage(fragment, msg);
            }
        }
    }
    private void onHandleMessage(PaymentListFragment fragment, Message msg) {
        Bundle bundle = msg.getData();
        // what, arg and msg are read from the Bundle under those keys, not from the Message
        // fields, so senders must pack them there.
        int what = bundle.getInt("what");
        int arg = bundle.getInt("arg");
        String code = bundle.getString("msg");
        switch (what) {
            case Constant.PAYMENT_FAILED:
                Constant.setLayoutGone();
                if (goFailFragmentObservable != null)
                    goFailFragmentObservable.call();
                break;
            case Constant.PAY_CALLBACK:
                // Here arg is the SDK's isSuccess and code is its code as a string. Only isSuccess
                // 1 with code "1" goes on to mark the record paid and confirm with the server;
                // every other combination goes to the failure screen.
                if (1 == arg){
                    if (code.equals(String.valueOf(1))) {
                        // The local record is marked paid before the server confirms, so a later
                        // server failure still leaves the record paid.
                        updatePaymentStatus(1);
                        getPaymentResult();
                    } else {
                        Constant.setLayoutGone();
                        if (goFailFragmentObservable != null)
                            goFailFragmentObservable.call();
                    }
                }else{
                    Constant.setLayoutGone();
                    if (goFailFragmentObservable != null)
                        goFailFragmentObservable.call();
                }
                break;
            default:
                break;
        }
    }
}
