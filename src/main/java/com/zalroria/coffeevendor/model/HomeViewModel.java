/*
 * Drives the home screen: after registration and login it asks the server for a newer app version,
 * fetches a device MAC address, connects over BLE and routes each BLE outcome to a dialog, a toast
 * or a SingleLiveEvent the view observes. Async work reports back either through ResultCallBack
 * instances given to RequestDataCom or as message codes handed with mHandler to
 * Constant.childThread, and the switch in mHandler continues the connection, update and download
 * steps. mContext must be set by the view before any request or dialog, since requests, dialogs,
 * toasts and the download all take it. versionData, written by getVersion, is what the
 * DOWNLOAD_APK step parses again later.
 */
package com.zalroria.coffeevendor.model;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.zalroria.coffeevendor.R;
import com.zalroria.coffeevendor.ble.BleUtil;
import com.zalroria.coffeevendor.entity.AppUpdateBean;
import com.zalroria.coffeevendor.entity.InternationalEntity;
import com.zalroria.coffeevendor.entity.LanguageEntity;
import com.zalroria.coffeevendor.entity.OrderRecord;
import com.zalroria.coffeevendor.entity.VersionEntity;
import com.zalroria.coffeevendor.greendao.controller.OrderRecordController;
import com.zalroria.coffeevendor.interfaces.ResultCallBack;
import com.zalroria.coffeevendor.utils.AppUpdateUtils;
import com.zalroria.coffeevendor.utils.Constant;
import com.zalroria.coffeevendor.utils.FastjsonUtils;
import com.zalroria.coffeevendor.utils.RequestDataCom;
import com.zalroria.coffeevendor.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class HomeViewModel extends BaseViewModel {

    /**
     * Activity supplied by the view and used as context for requests, dialog inflation, toasts and
     * the order database controller, so it must be assigned before any of those run.
     */
    public Activity mContext;
    /**
     * Set by getVersion from the server's version_path.
     */
    public String updatePath = "";
    /**
     * Raw JSON of the last non-empty version response; DOWNLOAD_APK parses this string to build
     * the download, so it stays empty until getVersion succeeds.
     */
    public String versionData = "";
    /**
     * Timer created outside this class; cancelled here once a price message reports the machine
     * normal.
     */
    public CountDownTimer cdTimer = null;
    /**
     * Popup shown by the view; dismissed on disconnect, machine fault or a normal price message,
     * and the null checks let those cases arrive before it was ever set.
     */
    public PopupWindow operateWindow = null;

    //UIの変更を対応するViewModelに通知する
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> noticeMessage = new ObservableField<>("");
    public ObservableField<String> operationText = new ObservableField<>("");
    public ObservableField<String> scanText = new ObservableField<>("");
    public ObservableField<String> reloadText = new ObservableField<>("");

    public ObservableInt backBtnVisibility = new ObservableInt();
    public ObservableInt reloadBtnVisibility = new ObservableInt();
    public ObservableInt backgroundVisibility = new ObservableInt();
    /**
     * These events are fired with call() and no value; the view observes each one and decides what
     * to show.
     */
    public SingleLiveEvent<Boolean> scanObservable = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> noticeObservable = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> bleConnectSuccessObservable = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> showWindowObservable = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> abnormalObservable = new SingleLiveEvent<>();

    public HomeViewModel(@NonNull Application application) {
        super(application);
        // Back button hidden but keeping its space; the reload button stays GONE until a failed
        // register, login or international request makes it VISIBLE.
        backBtnVisibility.set(View.INVISIBLE);
        reloadBtnVisibility.set(View.GONE);
        backgroundVisibility.set(View.GONE);
        title.set("ホームページ");
        noticeMessage.set("についてメッセージ");
        operationText.set("");
        scanText.set("スキャン");
        reloadText.set("このページをクリックしてデータをリロードしてください!");
    }

    // Handlerのクラス
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Shows the waiting layout and starts a BLE scan toward Constant.getMacAddress();
                // its outcomes are handled in the BLE_CALL_BACK case by arg1.
                case Constant.CONNECT_BLE:
                    //デバイスに接続する
                    Constant.setLayoutVisible("デバイスが接続されています,\nしばらくお待ちください");
                    BleUtil.scanBle("", Constant.getMacAddress());
                    break;

                case Constant.BLE_CALL_BACK:
                    // Every BLE outcome first hides the waiting layout that CONNECT_BLE showed.
                    Constant.setLayoutGone();
                    switch (msg.arg1) {
                        case BleUtil.CONNECT_SUCCESS:
                            //デバイスに接続成功、データを読み取る
                            try {
                                // The sleep runs on the handler's thread and delays its other
                                // messages by 100 ms; an interruption or a failing state request
                                // falls to the generic prompt in the catch.
                                Thread.sleep(100);//少し待ってから状態を要求する
                                BleUtil.replyGetMachineState();
                            } catch (Exception e) {
                                Constant.systemPromptMessage(mContext, "");
                            }
                            break;

                        case BleUtil.CONNECT_FAIL:
                            //接続に失敗しました
                            reconnectDialog("このデバイスは接続に失敗しました,\n再接続するか、別のデバイスを使用してください");
                            break;

                        case BleUtil.BLE_DEVICE_ABNORMAL:
                            //デバイスが異常です
                            reconnectDialog("デバイスが異常です、\n再接続するか、別のデバイスを使用してください");
                            break;

                        // A finished scan is treated like CONNECT_FAIL, with the same reconnect
                        // dialog and text.
                        case BleUtil.SCAN_FINISHED:
                            //接続に失敗しました
                            reconnectDialog("このデバイスは接続に失敗しました,\n再接続するか、別のデバイスを使用してください");
                            break;

                        // Closes GATT and the operation popup, but offers no reconnect dialog,
                        // only a short toast.
                        case BleUtil.BLE_DISCONNECT:
                            //BLE切断
                            BleUtil.cancelGatt();
                            if (operateWindow != null) {
                                operateWindow.dismiss();
                            }
                            ToastUtils.showShort("デバイスが切断されています");
                            break;

                        // Closes GATT and the popup, then fires abnormalObservable so the view can
                        // move to the fault screen; no dialog is shown.
                        case BleUtil.COFFEE_ABNORMAL:
                            //デバイス異常のページへ移動する
                            BleUtil.cancelGatt();
                            if (operateWindow != null) {
                                operateWindow.dismiss();
                            }
                            if (abnormalObservable != null) {
                                abnormalObservable.call();
                            }
                            break;

                        // Price reply: when Constant reports the machine normal, the popup closes,
                        // the timer stops and bleConnectSuccessObservable fires; otherwise
                        // showWindowObservable asks the view to open its window.
                        case BleUtil.GET_PRICE:
                            if (Constant.getCoffeeStatus()) {
                                //コーヒーマシン正常に戻る
                                if (operateWindow != null) {
                                    operateWindow.dismiss();
                                }

                                if (cdTimer != null) {
                                    cdTimer.cancel();
                                }

                                if (bleConnectSuccessObservable != null) {
                                    bleConnectSuccessObservable.call();
                                }
                            } else {
                                if (showWindowObservable != null) {
                                    showWindowObservable.call();
                                }
                            }

                            break;

                        // Any other arg1 value, including codes not listed above, gets the
                        // device-abnormal reconnect dialog.
                        default:
                            //デバイスが異常です、
                            //再接続するか、別のデバイスを使用してください
                            reconnectDialog("デバイスが異常です、\n再接続するか、別のデバイスを使用してください");
                            break;
                    }
                    break;

                // Arrives after getVersion finds a higher server version code; the dialog is built
                // by Constant with both the context and mHandler.
                case Constant.UPDATE_APK:
                    //アップデートのダイアログ
                    try {
                        Constant.onUpdateApkDialog(mContext, mHandler);
                    } catch (Exception e) {
                        Constant.systemPromptMessage(mContext, "");
                    }
                    break;

                case Constant.DOWNLOAD_APK:
                    //アップデート
                    try {
                        // Re-parses versionData stored by getVersion; any exception while parsing
                        // it or starting the download shows the generic prompt instead.
                        VersionEntity versionEntity = FastjsonUtils.fromJson(versionData, VersionEntity.class);
                        // The download request is built from the response's path, app name and
                        // version code.
                        AppUpdateBean appUpdateBean = new AppUpdateBean(versionEntity.getResponse_data().getVersion_path(), versionEntity.getResponse_data().getApp_name(), versionEntity.getResponse_data().getVersion_code());
                        Constant.downloadApk(appUpdateBean, mContext);
                    } catch (Exception e) {
                        Constant.systemPromptMessage(mContext, "");
                    }
                    break;
            }
        }
    };

    //お知らせボタンのクリックイベント
    public BindingCommand noticeOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (noticeObservable != null) {
                noticeObservable.call();
            }
        }
    });

    //スキャンのクリックボタン
    public BindingCommand scanOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (scanObservable != null) {
                scanObservable.call();
            }
        }
    });

    //ページを再読み込むするボタンのクリックイベント
    public BindingCommand reloadOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

            // Only when registered and logged in does reload go straight to the version check;
            // otherwise it runs the register-then-login chain, which ends in the same check.
            if (Constant.getRegisterStatus()){
                if (Constant.getLoginStatus()){
                    Constant.setLayoutVisible("ページデータを読み込んでいます。\nしばらくお待ちください");
                    getVersion();
                }
                else {
                    //未ログインの場合
                    onLoginAndRegister();
                }
            }
            else {
                //未登録の場合
                onLoginAndRegister();
            }

        }
    });

    //登録、ログイン
    public void onLoginAndRegister(){
        // Chain: register if needed, then onLogin, then getVersion; the waiting layout shown here
        // is hidden by whichever step fails or by getVersion's callback, and each failure shows
        // the reload button so the user can retry.
        Constant.setLayoutVisible("ページデータを読み込んでいます。\nしばらくお待ちください");
        if (!Constant.getRegisterStatus()){
            RequestDataCom.onRegister(mContext, new ResultCallBack() {
                @Override
                public void resultCallBack(boolean status, String result) {
                    if (status){
                        //登録成功、ログイン操作を行う
                        onLogin();
                    }
                    else {
                        Constant.setLayoutGone();
                        reloadBtnVisibility.set(View.VISIBLE);
                    }
                }
            });
        }
        else {
            onLogin();
        }
    }

    //ログイン、インタフェースを呼出す
    public void onLogin(){
        // Login success moves straight to the version check; failure hides the layout and offers
        // reload.
        RequestDataCom.onLogin(mContext, new ResultCallBack() {
            @Override
            public void resultCallBack(boolean status, String result) {
                if (status){
                    getVersion();
                }
                else {
                    Constant.setLayoutGone();
                    reloadBtnVisibility.set(View.VISIBLE);
                }
            }
        });
    }

    //BLEのマックアドレスを取得する
    public void requestMacAddress(String coffeeIndex){
        // Cancels the current GATT link first, as reconnectDialog also does, then fetches the
        // address for coffeeIndex behind a waiting layout.
        BleUtil.cancelGatt();
        Constant.setLayoutVisible("デバイス情報を取得してください、\nしばらくお待ちください");//デバイス情報を取得中
        RequestDataCom.getMacAddress(mContext, coffeeIndex, new ResultCallBack() {
            @Override
            public void resultCallBack(boolean status, String result) {
                Constant.setLayoutGone();
                // On success CONNECT_BLE is handed to Constant.childThread with mHandler, and that
                // case scans for Constant.getMacAddress(); on failure only a long toast appears.
                if (status) {
                    //取得したマックアドレスでデバイスに接続する
                    Constant.childThread(mContext, mHandler, Constant.CONNECT_BLE, "");
                } else {
                    ToastUtil.showLong(mContext,"デバイス情報の取得に失敗しました");
                }
            }
        });
    }

    //言語を取得する
    public void getLanguageData(){
        // Hides the waiting layout whatever the outcome; on success the response is parsed into
        // LanguageEntity and written to the log.
        RequestDataCom.getLanguage(mContext, new ResultCallBack() {
            @Override
            public void resultCallBack(boolean status, String result) {
                Constant.setLayoutGone();
                if (status) {
                    LanguageEntity languageEntity = FastjsonUtils.fromJson(result, LanguageEntity.class);
                    Log.i("registerBean", languageEntity + "");
                }
            }
        });
    }

    //国際を取得する
    public void getInternationalData(){
        // The reload button follows the outcome: hidden on success, shown on failure so the user
        // can try again.
        RequestDataCom.getInternational(mContext, new ResultCallBack() {
            @Override
            public void resultCallBack(boolean status, String result) {
                Constant.setLayoutGone();
                if (status) {
                    reloadBtnVisibility.set(View.GONE);
                    FastjsonUtils.fromJson(result, InternationalEntity.class);
                }
                else {
                    reloadBtnVisibility.set(View.VISIBLE);
                }
            }
        });
    }

    //デバイスが異常な場合の再接続するダイアログ
    public void reconnectDialog(String message) {
        // GATT is cancelled before the dialog appears, so neither choice leaves a live connection;
        // retry hands CONNECT_BLE on again, which rescans the same stored MAC address.
        BleUtil.cancelGatt();
        // Inflated with a null parent; the layout must contain txt_dialog_text, txt_cancel, txt_ok
        // and the two RelativeLayout click areas looked up below.
        View mView = LayoutInflater.from(mContext).inflate(R.layout.home_reconnect_dialog, null, false);
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setView(mView)
                .create();

        TextView txtDialogText = mView.findViewById(R.id.txt_dialog_text);
        txtDialogText.setText(message);

        TextView txtCancel = mView.findViewById(R.id.txt_cancel);
        txtCancel.setText("キャンセル");

        TextView txtOk = mView.findViewById(R.id.txt_ok);
        txtOk.setText("再接続");

        RelativeLayout rltDialogCancel = mView.findViewById(R.id.rlt_dialog_cancel);
        RelativeLayout rltDialogOk = mView.findViewById(R.id.rlt_dialog_ok);

        // Clicks are set on the surrounding RelativeLayouts rather than the TextViews, so the
        // whole button area responds.
        rltDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        rltDialogOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //デバイスに再接続する
                Constant.childThread(mContext, mHandler, Constant.CONNECT_BLE, "");
            }
        });

        dialog.show();
        // Makes the dialog window background transparent after show(), so only the inflated
        // layout's own drawing is visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Only delegates to BaseViewModel; nothing is reloaded on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    //返金する
    public void onRefund(String orderIndex) {
        // Hides the waiting layout whatever the outcome, though this method never shows it; on
        // success the local record for the same orderIndex is marked refunded and saved.
        RequestDataCom.onRefund(mContext, orderIndex, new ResultCallBack() {
            @Override
            public void resultCallBack(boolean status, String result) {
                Constant.setLayoutGone();
                if (status) {
                    //返金が成功した
                    OrderRecordController controller = OrderRecordController.getInstance(mContext);
                    OrderRecord orderRecord = controller.searchByWhere(mContext, orderIndex);
                    orderRecord.setIs_refund(true);
                    controller.updateData(mContext, orderRecord);
                }
            }
        });
    }

    //注文状態をチェックする
    public void onCheckOrder(List<OrderRecord> orderRecordList) {
        // All order codes go in one request; an empty list is still passed to RequestDataCom and
        // then updates no record.
        List<String> orderList = new ArrayList<>();
        for (OrderRecord orderRecord : orderRecordList) {
            orderList.add(orderRecord.getOrder_code());
        }
        RequestDataCom.onCheckOrder(mContext, orderList, new ResultCallBack() {
            @Override
            public void resultCallBack(boolean status, String result) {
                Constant.setLayoutGone();
                // The result string is not read: a success status reloads each passed record by
                // its order code and marks it complete.
                if (status) {
                    OrderRecordController controller = OrderRecordController.getInstance(mContext);
                    for (OrderRecord orderRecord : orderRecordList) {
                        OrderRecord orderData = controller.searchByWhere(mContext, orderRecord.getOrder_code());
                        orderData.setOrder_status("complete");
                        controller.updateData(mContext, orderData);
                    }
                }
            }
        });
    }

    //バージョンアップをチェックする
    public void getVersion() {
        // Example: a server version_code of 12 against an installed 11 hands UPDATE_APK to
        // Constant.childThread, while 11 against 11 does nothing; an empty or failed result leaves
        // versionData and updatePath unchanged.
        RequestDataCom.getVersion(mContext, new ResultCallBack() {
            @Override
            public void resultCallBack(boolean status, String result) {
                Constant.setLayoutGone();
                if (status) {
                    if (!TextUtils.isEmpty(result)) {
                        // Stored before parsing, because the DOWNLOAD_APK case parses this exact
                        // string again later.
                        versionData = result;
                        VersionEntity resultBean = FastjsonUtils.fromJson(result, VersionEntity.class);//バージョン情報を解析する
                        int appVersionCode = AppUpdateUtils.getVersionCode(mContext);//アプリケーションのver
                        updatePath = resultBean.getResponse_data().getVersion_path();

                        if (resultBean.getResponse_data().getVersion_code() > appVersionCode) {
                            Constant.childThread(mContext, mHandler, Constant.UPDATE_APK, ""); //アップデートのダイアログを表示する
                        }
                    }
                }
            }
        });
    }

}
