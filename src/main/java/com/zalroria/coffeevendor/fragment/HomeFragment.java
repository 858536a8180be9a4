/*
 * Runs the home screen of the vending flow: on start it registers the view model's handler for BLE
 * callbacks, logs in and rechecks undone orders. A scan request passes a fixed chain of permission
 * and Bluetooth checks before CaptureActivity opens; its result is checked in onActivityResult and
 * the extracted code goes to requestMacAddress. View-model events swap the shared flt_fragment
 * container to PaymentListFragment or AbnormalFragment, or open a 15-second operate popup. The
 * popup window and its timer are kept on the view model so the close button, the OK button, the
 * timer itself and onDestroy can all tear them down.
 */
package com.zalroria.coffeevendor.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.clj.fastble.BleManager;
import com.zalroria.coffeevendor.BR;
import com.zalroria.coffeevendor.R;
import com.zalroria.coffeevendor.activity.CaptureActivity;
import com.zalroria.coffeevendor.ble.BleUtil;
import com.zalroria.coffeevendor.databinding.HomeFragmentBinding;
import com.zalroria.coffeevendor.entity.OrderRecord;
import com.zalroria.coffeevendor.greendao.controller.OrderRecordController;
import com.zalroria.coffeevendor.model.HomeViewModel;
import com.zalroria.coffeevendor.qrcode.zxing.ZxingConfig;
import com.zalroria.coffeevendor.utils.Constant;
import com.zalroria.coffeevendor.utils.ToastUtil;

import java.util.List;

import me.goldze.mvvmhabit.utils.ToastUtils;

public class HomeFragment extends me.goldze.mvvmhabit.base.BaseFragment<HomeFragmentBinding, HomeViewModel>{
    /**
     * Type keys passed to onPermissionDialog; its OK button compares against them to pick the
     * system settings screen to open.
     */
    private final String BLE = "BLE";
    private final String CAMERA = "CAMERA";
    private final String WR = "WR";
    private final String LOCATION = "LOCATION";
    /**
     * Extra key read from the scanner result, then three substrings that must all appear in the
     * scanned text before it is accepted.
     */
    private final String QR_CODE = "QR_CODE";
    private final String QRC = "QRC";
    private final String HTTP = "http";
    private final String QUESTION_MARK = "?";

    /**
     * The context and handler are set on the view model before onLoginAndRegister runs. Undone
     * orders are read from the local store and sent to onCheckOrder only when the list is
     * non-empty; any exception from that lookup is logged and swallowed, so the screen still
     * loads.
     */
    @Override
    public void initData() {
        super.initData();
        viewModel.mContext = getActivity();
        Constant.bleCallBack(viewModel.mHandler);
        viewModel.onLoginAndRegister();
        try {
            OrderRecordController orderRecordController = OrderRecordController.getInstance(getActivity());
            List<OrderRecord> undoneOrders = orderRecordController.getUndoneOrderList(getActivity());
            if (undoneOrders != null && undoneOrders.size() > 0) {
                viewModel.onCheckOrder(undoneOrders);
            }
        }catch (Exception e) {
            Log.i("Exception", e + "");
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.noticeObservable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
            }
        });

        // Each scan request first resets the payment flag in Constant to false, then runs the
        // checks in goScanPage.
        viewModel.scanObservable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                Constant.setPaymentStatus(false);
                goScanPage();
            }
        });

        // This observer and the abnormal one below both replace the activity's flt_fragment
        // container, so this fragment is removed once either fires.
        viewModel.bleConnectSuccessObservable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.flt_fragment, new PaymentListFragment());
                transaction.commit();
            }
        });

        viewModel.showWindowObservable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                showOperatePopupWindow();
            }
        });

        viewModel.abnormalObservable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.flt_fragment, new AbnormalFragment());
                transaction.commit();
            }
        });
    }

    /**
     * 跳转到扫描页面
     */
    private void goScanPage() {
        // Checks run in a fixed order: camera, read/write, location, then Bluetooth enabled. Only
        // the first failing one shows its dialog and the scan stops there, so a user missing
        // several grants meets them one per scan attempt.
        if (!Constant.checkCameraPermission(getContext())) {
            onPermissionDialog("このアプリのカメラ許可を有効にしてください", CAMERA);
        } else if (!Constant.checkWRPermission(getContext())) {
            onPermissionDialog("アプリの読み取りおよび書き込み権限を有効にしてください", WR);
        } else if (!Constant.checkLocationPermission(getContext())) {
            onPermissionDialog("このアプリケーションのロケーション許可を有効にしてください", LOCATION);
        } else if (!BleManager.getInstance().isBlueEnable()) {
            onPermissionDialog("デバイスのBluetooth機能をオンにしてください", BLE);
        } else {
            // Reached only when every check passes; the scanner result returns through
            // onActivityResult under Constant.REQUEST_CODE.
            Intent intent = new Intent(getContext(), CaptureActivity.class);
            ZxingConfig config = new ZxingConfig();
            config.setPlayBeep(false);//是否播放提示音
            config.setShake(false);//是否震动
            config.setDecodeBarCode(false);//是否扫描条形码
            config.setReactColor(R.color.ColorTitles);//设置扫描框四个角的颜色
            config.setFrameLineColor(R.color.ColorTitles);//设置扫描框边框颜色
            config.setScanLineColor(R.color.ColorTitles);//设置扫描线的颜色
            config.setFullScreenScan(true);//是否全屏扫描
            intent.putExtra("zxingConfig", config);
            startActivityForResult(intent, Constant.REQUEST_CODE);
        }
    }

    /**
     * 操作弹窗，带倒计时
     */
    public void showOperatePopupWindow() {
        // The backdrop shown here is hidden again by the dismiss listener set below, whichever
        // path closes the window.
        viewModel.backgroundVisibility.set(View.VISIBLE);
        View popWinView = LayoutInflater.from(getActivity()).inflate(R.layout.operat_pop_window, null);
        // Popup width is 90% of the screen width, truncated to int: a 1080 px screen gives 972 px.
        int width = (int) (0.9 * Constant.getScreenWidth(getActivity()));
        viewModel.operateWindow = new PopupWindow(popWinView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow的背景
        viewModel.operateWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // 设置不能获取PopupWindow的焦点
        viewModel.operateWindow.setFocusable(false);
        // 设置点击外部不消失
        viewModel.operateWindow.setOutsideTouchable(false);
        // 开启PopupWindow的touch事件
        viewModel.operateWindow.setTouchable(true);
        // 动画
        viewModel.operateWindow.setAnimationStyle(R.style.PopupWindow_Style);
        // 显示popupwindow
        View rootview = getLayoutInflater().inflate(R.layout.activity_main, null);
        // The window takes no focus and ignores outside touches, so it closes only through the
        // close button, a successful OK, the timer's onFinish or onDestroy.
        viewModel.operateWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
        ImageView imgClose = popWinView.findViewById(R.id.img_operate_close);
        RelativeLayout rltOk = popWinView.findViewById(R.id.rlt_operate_ok);
        TextView txtCountdownText = popWinView.findViewById(R.id.txt_countdown_text);
        //监听消失变化
        viewModel.operateWindow.setOnDismissListener(() -> viewModel.backgroundVisibility.set(View.GONE));
        //关闭按钮
        imgClose.setOnClickListener(view -> {
            // Closing by hand stops the countdown before dismissing and drops the GATT connection,
            // the same steps as the timeout.
            if (viewModel.cdTimer != null) {
                viewModel.cdTimer.cancel();
            }
            if (viewModel.operateWindow != null) {
                viewModel.operateWindow.dismiss();
            }
            BleUtil.cancelGatt();
        });
        //操作完毕按钮
        rltOk.setOnClickListener(view -> {
            // OK proceeds only when the device at Constant.getMacAddress() is connected and
            // Constant.getCoffeeStatus() is true. A lost link opens reconnectDialog, while a
            // connected but not-ready machine only shows a toast and leaves the popup and timer
            // running.
            if (BleUtil.isBleConnected(Constant.getMacAddress())) {
                if (Constant.getCoffeeStatus()) {
                    if (viewModel.cdTimer != null) {
                        viewModel.cdTimer.cancel();
                    }
                    if (viewModel.operateWindow != null) {
                        viewModel.operateWindow.dismiss();
                    }
                    // Unlike the close and timeout paths, this one leaves the GATT connection open
                    // as PaymentListFragment takes over.
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.flt_fragment, new PaymentListFragment());
                    transaction.commit();
                } else {
                    ToastUtils.showLong("Please activate the button on the coffee machine.");
                }
            } else {
                viewModel.reconnectDialog("");
            }
        });
        //15秒倒计时，结束后关闭弹窗
        viewModel.cdTimer = new CountDownTimer(15000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the remaining time: with 14990 ms left the label reads
                // "14s".
                txtCountdownText.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                // On timeout the label is forced to "0s", the window dismissed and the GATT link
                // dropped, matching the close button.
                txtCountdownText.setText("0s");
                if (viewModel.cdTimer != null) {
                    viewModel.cdTimer.cancel();
                }
                if (viewModel.operateWindow != null) {
                    viewModel.operateWindow.dismiss();
                }
                BleUtil.cancelGatt();
            }
        };
        if (viewModel.cdTimer != null) {
            viewModel.cdTimer.start();
        }
    }

    /**
     * Builds a two-button dialog from home_reconnect_dialog with the given message. Cancel only
     * dismisses; OK dismisses and opens the settings screen chosen by type: Bluetooth settings for
     * BLE, the application list for CAMERA or WR, location settings for LOCATION, and nothing for
     * any other value.
     */
    private void onPermissionDialog(String text, String type) {
        View dialogview = LayoutInflater.from(getContext()).inflate(R.layout.home_reconnect_dialog, null, false);
        AlertDialog dialog = new AlertDialog.Builder(getContext()).setView(dialogview).create();
        TextView textView = dialogview.findViewById(R.id.txt_dialog_text);
        textView.setText(text);
        TextView txtCancel = dialogview.findViewById(R.id.txt_cancel);
        txtCancel.setText("キャンセル");
        TextView txtOk = dialogview.findViewById(R.id.txt_ok);
        txtOk.setText("セットアップ");
        RelativeLayout rltCancel = dialogview.findViewById(R.id.rlt_dialog_cancel);
        RelativeLayout rltOk = dialogview.findViewById(R.id.rlt_dialog_ok);
        rltCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        rltOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (BLE.equals(type)) {
                    Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                    startActivity(intent);
                } else if (CAMERA.equals(type) || WR.equals(type)) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                    startActivity(intent);
                } else if (LOCATION.equals(type)) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }
            }
        });
        dialog.show();
    }

    /**
     * 接受活动结果，响应startActivityForResult()
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any result carrying Constant.RESULT_CODE is handled
        // here whatever its request code.
        if (resultCode == Constant.RESULT_CODE) {
            try {
                String content = data.getStringExtra(QR_CODE);
                // The text is split on a literal "?" and the second piece becomes the QR code:
                // "httpQRC?abc?x" gives ["httpQRC", "abc", "x"], so "abc" is kept. Text ending in
                // "?" splits to a single piece, because split drops trailing empty strings, and
                // gets the retry toast.
                if (content.contains(QRC) && content.contains(HTTP) && content.contains(QUESTION_MARK)) {
                    String[] contentArray = content.split("\\?");
                    if (contentArray.length > 1 && !TextUtils.isEmpty(contentArray[1])) {
                        String qrCode = contentArray[1];
                        // The code is saved in Constant before it is passed to requestMacAddress.
                        Constant.setQRCode(qrCode);
                        viewModel.requestMacAddress(qrCode);
                    } else {
                        ToastUtil.showShort(getContext(), "正しいQRコードをスキャンしてください");
                    }
                } else {
                    ToastUtil.showShort(getContext(), "正しいQRコードをスキャンしてください");
                }
            }catch (Exception e) {
                ToastUtil.showShort(getContext(), "デバイス情報の取得に失敗しました");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler is cleared, the countdown cancelled and the operate popup dismissed so none
        // keeps acting for a destroyed fragment.
        viewModel.mHandler = null;
        if (viewModel.cdTimer != null) {
            viewModel.cdTimer.cancel();
        }
        if (viewModel.operateWindow != null) {
            viewModel.operateWindow.dismiss();
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.home_fragment;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
