/*
 * Shows a full-screen card-entry popup and runs the follow-up steps through a Handler bound to the
 * looper of the thread that built the singleton. Its state is held in static fields shared with
 * PayUtils: the popup, the anchor view, the loading layout and the current activity. Handler code
 * 999 opens the popup, 888 hides the loading layout, and 777 signs and encrypts a token query and
 * passes it to submitPayment. anchorView must be set before showPopup runs, and the card fields
 * are prefilled from PrefsStore when CARD_INFO_STATUS is true.
 */
package app.pay;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.zalroria.pay.R;
import com.zalroria.pay.constant.PaymentType;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;

import app.network.PaySignUtil;
import app.pay.state.PayConfig;
import app.pay.state.PayUtils;

/**
 * 弹窗认证
 */
public class PayWindow extends PaymentBase {

    /**
     * Created lazily with double-checked locking; volatile makes a fully constructed object
     * visible to other threads before the outer null check can see it.
     */
    public static volatile PayWindow instance;
    public static ResultHandler resultHandler = null;
    public static Activity activity = null;

    /**
     * Every construction overwrites the static activity and resultHandler. Looper.myLooper() is
     * null on a thread without a looper, so the first getInstance call must come from a looper
     * thread, normally the main thread.
     */
    public PayWindow(Activity activity) {
        PayWindow.activity = activity;
        resultHandler = new ResultHandler(Looper.myLooper(), activity);
    }

    public static boolean popupShowing = false;
    // 选择通道的父布局
    public static View anchorView = null;
    public static RelativeLayout loadingLayout = null;

    /**
     * Returns the value it was given, so it can be used inline inside a condition.
     */
    public static boolean setPopupShowing(boolean popupShowing) {
        PayWindow.popupShowing = popupShowing;
        return popupShowing;
    }

    /**
     * Only the first caller's activity is bound; later calls return the existing instance without
     * rebinding the activity or the handler.
     */
    public static PayWindow getInstance(Activity activity) {
        if (instance == null) {
            synchronized (PayWindow.class) {
                if (instance == null) {
                    instance = new PayWindow(activity);
                }
            }
        }
        return instance;
    }

    /**
     * Called from ResultHandler for code 999. The merchant account is stored in PayConfig so that
     * code 777 can read it later when building the payment request.
     */
    public static void showPopup(Activity activity, String merchantAccount) {

        // 标志窗口绑定信用卡以开启
        PayWindow.popupShowing = true;
        PayConfig.PayChannelConfig.merchantAccount = merchantAccount;
        View popupView = LayoutInflater.from(activity).inflate(R.layout.pay_jp_window, null);

        PayUtils.popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        PayUtils.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Focusable so the EditTexts can take keyboard input; outside touches do not dismiss the
        // popup.
        PayUtils.popupWindow.setFocusable(true);

        PayUtils.popupWindow.setOutsideTouchable(false);
        PayUtils.popupWindow.setTouchable(true);

        // The style must be set before the showAtLocation call below, which centres the popup on
        // the static anchorView; a null anchor makes that call throw, and case 999 catches it.
        PayUtils.popupWindow.setAnimationStyle(R.style.PopupWindow_Style);
        // 父view
        PayUtils.popupWindow.showAtLocation(PayWindow.anchorView, Gravity.CENTER, 0, 0);
        // 卡号
        final EditText edtCard = popupView.findViewById(R.id.edt_card);
        // 有效期-月
        final EditText edtMonth = popupView.findViewById(R.id.edt_month);
        //有效期-年
        final EditText edtYear = popupView.findViewById(R.id.edt_year);
        //安全码
        final EditText edtCvc = popupView.findViewById(R.id.edt_cvc);
        //持卡人姓名
        final EditText edtName = popupView.findViewById(R.id.edt_name);

        // 是否保存数据 方便下次登录支付时，回显使用
        final CheckBox cbCard = popupView.findViewById(R.id.cb_card);

        // 卡信息是否存储
        boolean cardInfoStatus = (boolean) PayUtils.prefs.get("CARD_INFO_STATUS", false);
        // CARD_INFO_STATUS is read with a Boolean default, so a missing key counts as not saved;
        // in that case the else branch clears every field and unticks the checkbox.
        if (cardInfoStatus) {
            String savedCardNumber = (String) PayUtils.prefs.get("PAYJP_CARD", "");
            String maskedCardNumber = "";
            // Only the last four digits are shown. For example, a stored 16-digit number becomes
            // 12 asterisks followed by its last four. A stored number of four characters or fewer
            // shows as an empty field.
            if (savedCardNumber.length() > 4) {
                String lastFour = savedCardNumber.substring(savedCardNumber.length() - 4);
                StringBuffer masked = new StringBuffer();
                for (int i = 0; i < savedCardNumber.length() - 4; i++) {
                    masked.append("*");
                }
                masked.append(lastFour);
                maskedCardNumber = masked.toString();
            }

            edtCard.setText(maskedCardNumber);
            edtYear.setText((String) PayUtils.prefs.get("PAYJP_YEAR", ""));
            edtMonth.setText((String) PayUtils.prefs.get("PAYJP_MONTH", ""));
            edtCvc.setText((String) PayUtils.prefs.get("PAYJP_CVC", ""));
            edtName.setText((String) PayUtils.prefs.get("PAYJP_NAME", ""));
            cbCard.setChecked(true);
        } else {
            edtCard.setText("");
            edtYear.setText("");
            edtMonth.setText("");
            edtCvc.setText("");
            edtName.setText("");
            cbCard.setChecked(false);
        }

        //加载框
        loadingLayout = popupView.findViewById(R.id.rlt_pjp_load);
        // Sent from a separate thread, so the loading layout is hidden only after this method
        // returns and the handler's looper processes code 888.
        PayUtils.postMessage(resultHandler, 888, 0, "");
        // 切换保存卡信息的勾选
        RelativeLayout rltCard = popupView.findViewById(R.id.rlt_card);
        rltCard.setOnClickListener(new AgreeCheckListener(cbCard));

        // 返回事件
        RelativeLayout rltBack = popupView.findViewById(R.id.rlt_back);
        rltBack.setOnClickListener(new PopupCloseListener());

        // 第一个页面的对话框被消除了
        PayUtils.popupWindow.setOnDismissListener(new PaymentCancelListener());

        // 支付事件
        RelativeLayout btnConfirm = popupView.findViewById(R.id.rlt_pay);
        btnConfirm.setOnClickListener(new PayjpCardSubmitListener(activity, edtCard, edtMonth, edtYear, edtCvc, edtName, cbCard));
    }

    /**
     * Holds the activity weakly so that queued messages do not keep it alive. Each message carries
     * its code, arg and text in the Bundle written by PayUtils.postMessage, not in Message.what.
     */
    public class ResultHandler extends Handler {

        public final WeakReference<Activity> activityRef;

        public ResultHandler(Looper looper, Activity activity) {
            super(looper);
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages sent without that Bundle read what as 0 and match no case.
            int what = msg.getData().getInt("what");
            int arg = msg.getData().getInt("arg");
            String text = msg.getData().getString("msg");
            Activity activity = activityRef.get();
            // If the activity has been collected, is finishing or is destroyed, the message is
            // ignored and every pending message and callback is dropped.
            if (activity != null && !(activity.isFinishing() || activity.isDestroyed())) {
                switch (what) {
                    //显示绑卡弹窗
                    case 999:
                        try {
                            // Uses the static PayWindow.activity, not the weakly held one checked
                            // above; the message text is the merchant account.
                            PayWindow.showPopup(PayWindow.activity, text);
                        } catch (Exception ex) {
                            Log.i("PAY-SDK", "" + ex);
                            PaySignUtil.notifyFailure("Payment exception!");
                        }
                        break;
                    case 888:
                        if (loadingLayout != null) loadingLayout.setVisibility(View.GONE);
                        break;

                    case 777:
                        // Setting payjpChannel to 1 makes getChannelId("payjp") report this
                        // channel from now on.
                        PayUtils.payjpChannel = 1;
                        String merchantOrderCode = PayConfig.PayChannelConfig.merchantOrderCode;
                        String merchantAccount = PayConfig.PayChannelConfig.merchantAccount;
                        // Any exception from saving, signing, encrypting or submitting is reported
                        // as STATUS_FAILURE through PaymentBase.payResult.
                        try {
                            PayUtils.saveOrderCode(merchantOrderCode);
                            // 以令牌拼接待签名的参数
                            String signContent = PayUtils.buildTokenQuery(text, merchantOrderCode, "2.0.0");
                            PayConfig.PayChannelConfig.sign = PaySignUtil.signWithPrivateKey(signContent.getBytes(StandardCharsets.UTF_8),
                                    "YOUR_RSA_PRIVATE_KEY");
                            PayConfig.PayChannelConfig.encryptedData = Base64.encodeToString(PaySignUtil.encryptWithPublicKey(signContent.getBytes(StandardCharsets.UTF_8),
                                    "YOUR_RSA_PUBLIC_KEY"),
                                    Base64.NO_WRAP);
                            submitPayment(PayConfig.PayChannelConfig.sign, PayConfig.PayChannelConfig.encryptedData, merchantAccount, 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                            PaymentBase.payResult(PaymentType.STATUS_FAILURE);
                        }
                        break;
                }
            }else{
                removeCallbacksAndMessages(null);
            }
        }
    }
}
