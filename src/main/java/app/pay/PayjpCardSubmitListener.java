/*
 * Submits the PAY.JP card form. On a click it hides the keyboard and reads the five fields. When
 * all are filled and the two-second click gate is open, it stores the card preferences, normalises
 * the expiry and creates a token on a background thread. The token id is posted to
 * PayWindow.resultHandler as message 777, while each error posts 888 and reports a Japanese
 * message through notifyFailure. The gate is PayWindow.popupShowing, cleared here and set again by
 * CardLockTimer.
 */
package app.pay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import app.network.PaySignUtil;
import app.pay.state.PayUtils;

import java.io.IOException;

import jp.pay.android.Payjp;
import jp.pay.android.PayjpTokenParam;
import jp.pay.android.Task;
import jp.pay.android.exception.PayjpApiException;
import jp.pay.android.exception.PayjpCardException;
import jp.pay.android.exception.PayjpRateLimitException;
import jp.pay.android.model.Token;

public final class PayjpCardSubmitListener implements View.OnClickListener {
    public final Activity activity;
    public final EditText cardNumberField;
    public final EditText expiryMonthField;
    public final EditText expiryYearField;
    public final EditText cvcField;
    public final EditText cardHolderField;
    public final CheckBox saveCardCheckBox;

    public PayjpCardSubmitListener(Activity activity, EditText cardNumberField, EditText expiryMonthField,
                                   EditText expiryYearField, EditText cvcField, EditText cardHolderField,
                                   CheckBox saveCardCheckBox) {
        this.activity = activity;
        this.cardNumberField = cardNumberField;
        this.expiryMonthField = expiryMonthField;
        this.expiryYearField = expiryYearField;
        this.cvcField = cvcField;
        this.cardHolderField = cardHolderField;
        this.saveCardCheckBox = saveCardCheckBox;
    }

    @Override
    public void onClick(View v) {
        try {
            // 收起键盘
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // peekDecorView returns null before the window has a decor view, so the keyboard is
            // hidden only when one exists.
            View view = activity.getWindow().peekDecorView();
            if (view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            // 卡号参数
            String cardNumber = "";
            // 有效期月份的参数
            String month = "";
            // 有效期年份的参数
            String year = "";
            // CVC安全码
            String cvc = "";
            // 持卡人姓名
            String name = "";
            // Each field starts as an empty string, so a null Editable leaves it empty and fails
            // the completeness check below.
            if (cardNumberField.getText() != null) {
                cardNumber = cardNumberField.getText().toString();
            }
            if (expiryMonthField.getText() != null) {
                month = expiryMonthField.getText().toString();
            }
            if (expiryYearField.getText() != null) {
                year = expiryYearField.getText().toString();
            }
            if (cvcField.getText() != null) {
                cvc = cvcField.getText().toString();
            }
            if (cardHolderField.getText() != null) {
                name = cardHolderField.getText().toString();
            }
            // When any field is empty the click does nothing: no message is posted and no failure
            // is reported.
            if (TextUtils.isEmpty(cardNumber) == false && TextUtils.isEmpty(month) == false && TextUtils.isEmpty(year) == false
                    && TextUtils.isEmpty(cvc) == false && TextUtils.isEmpty(name) == false) {
                // Closing the gate and starting a 2000 ms CardLockTimer means a second click
                // within two seconds falls through silently.
                if (PayWindow.popupShowing) {// 防止点击过快
                    PayWindow.setPopupShowing(false);
                    new CardLockTimer(2000, 1000).start();
                    // 掩码卡号即已保存的卡号；CVC 不保存，卡号和姓名仅在勾选保存时保存
                    if (cardNumber.contains("*")) {
                        cardNumber = (String) PayUtils.prefs.get("PAYJP_CARD", "");
                    }
                    // With the box unchecked, both keys are overwritten with empty strings, which
                    // clears any card number and name saved earlier.
                    PayUtils.prefs.put("PAYJP_CARD", saveCardCheckBox.isChecked() ? cardNumber : "");
                    PayUtils.prefs.put("PAYJP_NAME", saveCardCheckBox.isChecked() ? name : "");
                    // Only a two-digit year is accepted; any other length skips token creation and
                    // reaches the card-error report below.
                    if (year.length() == 2) {
                        // The two-digit year and the padded month are stored whether or not the
                        // save box is checked.
                        PayUtils.prefs.put("PAYJP_YEAR", year);// year only 2;
                        // This is string concatenation, not addition: year 27 becomes 2027, and on
                        // the next branch month 3 becomes 03.
                        year = 20 + year;
                        if (month.length() == 1) {
                            month = 0 + month;
                        }
                        PayUtils.prefs.put("PAYJP_MONTH", month);
                        if (saveCardCheckBox.isChecked()) {
                            PayUtils.saveCardInfoStatus(true);
                        } else {
                            PayUtils.saveCardInfoStatus(false);
                        }
                        RelativeLayout loadingLayout = PayWindow.loadingLayout;
                        if (loadingLayout != null) {
                            loadingLayout.setVisibility(View.VISIBLE);
                        }
                        // createToken only builds the task here; task.run() below performs the
                        // blocking request, which is why it is called off the main thread.
                        final Task<Token> task = Payjp.token().createToken(
                                new PayjpTokenParam.Builder(cardNumber, cvc, month, year).name(name).build());
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                String tokenId;
                                try {
                                    // On success, message 777 is posted carrying the token id.
                                    tokenId = task.run().getId();
                                    PayUtils.postMessage(PayWindow.resultHandler, 777, 0, tokenId);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    PayUtils.postMessage(PayWindow.resultHandler, 888, 0, "");
                                    PaySignUtil.notifyFailure("ネットワークへの接続をご確認ください...");
                                } catch (PayjpCardException e) {
                                    e.printStackTrace();
                                    PayUtils.postMessage(PayWindow.resultHandler, 888, 0, "");
                                    PaySignUtil.notifyFailure("カード情報に誤りがあります。");
                                } catch (PayjpRateLimitException e) {
                                    e.printStackTrace();
                                    PayUtils.postMessage(PayWindow.resultHandler, 888, 0, "");
                                    PaySignUtil.notifyFailure("混雑のため、一時的に利用が制限されています。時間を空けて再度お試し下さい。");
                                } catch (PayjpApiException e) {
                                    e.printStackTrace();
                                    PayUtils.postMessage(PayWindow.resultHandler, 888, 0, "");
                                    PaySignUtil.notifyFailure("カードの認証に問題が発生しました...");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    PayUtils.postMessage(PayWindow.resultHandler, 888, 0, "");
                                    PaySignUtil.notifyFailure("問題が発生しました...");
                                }
                            }
                        };
                        new Thread(runnable).start();
                        // Returning here skips the card-error report that follows, which is
                        // reached only when the year was not two digits.
                        return;
                    }
                    PayUtils.postMessage(PayWindow.resultHandler, 888, 0, "");
                    PaySignUtil.notifyFailure("カード情報に誤りがあります。");
                }
            }
        } catch (Exception e) {
            // Any runtime error in the steps above, including from preference access or view
            // lookups, posts 888 and a generic message.
            PayUtils.postMessage(PayWindow.resultHandler, 888, 0, "");
            PaySignUtil.notifyFailure("問題が発生しました...");
        }
    }
}
