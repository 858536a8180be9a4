/*
 * Runs the screen shown after a payment and drives the coffee machine over Bluetooth from it. The
 * constructor fills the bound texts, and mHandler then reacts to messages: CONNECT_BLE starts a
 * scan for the stored MAC address, and BLE_CALL_BACK uses its arg1 status to choose the next step.
 * That step may reply payment success, save cup flags on the local order record, report completion
 * to the server, or open the reconnect dialog. The dialog's OK button loops back through
 * childThread to CONNECT_BLE. State is shared through Constant (order code, MAC, payment status)
 * and through mContext.
 */
package com.zalroria.coffeevendor.model;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.zalroria.coffeevendor.R;
import com.zalroria.coffeevendor.ble.BleUtil;
import com.zalroria.coffeevendor.entity.OrderRecord;
import com.zalroria.coffeevendor.greendao.controller.OrderRecordController;
import com.zalroria.coffeevendor.interfaces.ResultCallBack;
import com.zalroria.coffeevendor.utils.Constant;
import com.zalroria.coffeevendor.utils.RequestDataCom;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class PaySuccessViewModel extends BaseViewModel {

    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> mTxtStatus = new ObservableField<>("");
    public ObservableField<String> mTxtInfo = new ObservableField<>("");
    public ObservableField<String> mTxtDrive = new ObservableField<>("");
    /**
     * Must be assigned by the owning screen before any message or dialog arrives, since the
     * handler uses it for the database controller and reconnectDialog inflates its dialog with it.
     */
    public Activity mContext;
    public ObservableInt backBtnVisibility = new ObservableInt();

    public PaySuccessViewModel(Application application) {
        super(application);

        // The back button starts hidden; the constructor only sets initial display state.
        backBtnVisibility.set(View.INVISIBLE);
        //背景のタイトル
        title.set("支払い結果");
        //バックログ取引ステータス
        mTxtStatus.set("支払い成功しました");
        mTxtInfo.set("機械発動するまでアプリを閉じないでください");
        mTxtDrive.set("ホームページ");
    }

    /**
     * ホームページへ戻るイベント
     */
    public SingleLiveEvent<Boolean> homeObservable = new SingleLiveEvent<>();

    /**
     * ホームページに戻る
     */
    public BindingCommand homeOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The Bluetooth link is cancelled before homeObservable fires, so leaving for the home
            // page also ends the connection to the machine.
            BleUtil.cancelGatt();
            homeObservable.call();
        }
    });

    /**
     * A no-argument Handler binds to the Looper of the thread that builds this view model, so
     * every event, including those sent from childThread, is handled there one at a time.
     */
    public Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    // The scan passes an empty name and the MAC address kept in Constant, after
                    // showing a waiting layout.
                    case Constant.CONNECT_BLE: {
                        //デバイスをスキャンして接続する
                        Constant.setLayoutVisible("デバイスが接続されています,\nしばらくお待ちください");
                        BleUtil.scanBle("", Constant.getMacAddress());
                        break;
                    }
                    // The waiting layout is hidden for every status, and the order record is
                    // looked up once per callback by the current order code; it may be null.
                    case Constant.BLE_CALL_BACK:{
                        Constant.setLayoutGone();
                        OrderRecordController controller=OrderRecordController.getInstance(mContext);
                        OrderRecord orderRecord=controller.searchByWhere(mContext,Constant.getOrderCode());
                        switch (msg.arg1){
                            case BleUtil.CONNECT_SUCCESS:{
                                BleUtil.replyPaymentSuccess();
                                break;
                            }
                            // This branch, SCAN_FINISHED and CONNECT_FAIL all open the same
                            // reconnect dialog, which also cancels the connection.
                            case BleUtil.BLE_DEVICE_ABNORMAL:{
                                reconnectDialog(mContext,mHandler,"デバイスが異常です、\n再接続するか、別のデバイスを使用してください");
                                break;
                            }
                            case BleUtil.SCAN_FINISHED:{
                                reconnectDialog(mContext,mHandler,"このデバイスは接続に失敗しました,\n再接続するか、別のデバイスを使用してください");
                                break;
                            }
                            case BleUtil.BLE_DISCONNECT: {
                                BleUtil.cancelGatt();
                                ToastUtils.showShort("Bluetoothが切断されています");
                                break;
                            }
                            // This runs after setLayoutGone above, so the waiting layout stays on
                            // screen until a later callback hides it. The server completion
                            // request goes out before the send flag is saved locally.
                            case BleUtil.WAITING_CUP: {
                                Constant.setLayoutVisible("コーヒーがカップを満たすのを待っています");
                                //カップをアウト完了
                                onCompleteOrder();
                                if (orderRecord != null) {
                                orderRecord.setCup_out_cmd_send(true);
                                controller.updateData(mContext,orderRecord);
                                }
                                break;
                            }
                            case BleUtil.CUP_OUT_ABNORMAL: {
                                ToastUtils.showShort("例外が発生しました。返金してください");
                                break;
                            }
                            // Saving cup_out_status and then cancelling the connection ends the
                            // machine session for this order.
                            case BleUtil.CUP_OUT: {
                                if (orderRecord != null) {
                                orderRecord.setCup_out_status(true);
                                controller.updateData(mContext,orderRecord);
                                }
                                //カップをアウトステータス
                                ToastUtils.showShort("コーヒーはカップでいっぱいです");
                                BleUtil.cancelGatt();
                                break;
                            }
                            case BleUtil.CONNECT_FAIL:{
                                reconnectDialog(mContext,mHandler,"このデバイスは接続に失敗しました,\n再接続するか、別のデバイスを使用してください");
                                Log.i("CONNECT_FAIL","Bluetooth connection failed");
                                break;
                            }
                        }
                        break;
                    }
                    default: break;
                }
            }catch (Exception e){
                // Any exception in the branches ends here with a generic system prompt rather than
                // crashing; an order without a local record (NFC) skips the record updates.
                Constant.systemPromptMessage(mContext,"");
            }
        }
    };

    /**
     * 注文をアウト
     */
    public void onCompleteOrder(){
        // The request is asynchronous. The callback looks the record up again instead of reusing
        // one, and stores "complete" when isSuccess is true and "undone" otherwise. Any exception
        // is only printed, so the screen is not told.
        RequestDataCom.onCompleteOrder(mContext, Constant.getOrderCode(), new ResultCallBack() {
            @Override
            public void resultCallBack(boolean isSuccess, String result) {
                try {
                    OrderRecordController controller=OrderRecordController.getInstance(mContext);
                    OrderRecord orderRecord=controller.searchByWhere(mContext,Constant.getOrderCode());
                    if (isSuccess){
                        orderRecord.setOrder_status("complete");
                    }else {
                        orderRecord.setOrder_status("undone");
                    }
                    controller.updateData(mContext,orderRecord);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * ダイアログ
     * @param message
     */
    public void reconnectDialog(Activity activity, final Handler mHandler, String message){
        // The connection is closed before the dialog appears, so a retry from OK starts a new scan
        // from a closed link.
        BleUtil.cancelGatt();
        //ダイアログインターフェイス
        View dialog_view = LayoutInflater.from(activity).inflate(R.layout.ble_reconnect_dialog, null, false);

        //ダイアログロード
        final AlertDialog dialog = new AlertDialog.Builder(activity).setView(dialog_view).create();

        //テキストコンテンツ
        TextView mTxtDialogText = dialog_view.findViewById(R.id.txt_dialog_text);
        mTxtDialogText.setText(message);

        TextView refund = dialog_view.findViewById(R.id.txt_refund);

        // The left button reads "Refund" when Constant reports payment status true and "Cancel"
        // otherwise; in both cases pressing it only dismisses the dialog.
        if (Constant.getPaymentStatus()){
            refund.setText("Refund");
        }else {
            refund.setText("Cancel");
        }

        RelativeLayout cancel = dialog_view.findViewById(R.id.rlt_dialog_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                Constant.getPaymentStatus();
            }

        });

        RelativeLayout rltDialogOk = dialog_view.findViewById(R.id.rlt_dialog_ok);
        rltDialogOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                //ブルートゥーススキャンコマンドを送信します
                childThread(Constant.CONNECT_BLE);
            }
        });
        dialog.show();
    }

    /**
     * スレッド子
     */
    public void childThread(int  what){
        // The worker thread only takes a pooled Message, sets what and sends it. All real work
        // then runs on the handler's looper thread, not on this thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    Message msg = Message.obtain();
                    msg.what = what;
                    mHandler.sendMessage(msg);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
