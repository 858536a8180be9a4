/*
 * Shows the Stripe payment URL in a full-screen WebView popup, built on the UI thread and anchored
 * to the static view. When the popup is dismissed, it queries the payment result using the order
 * details in PayConfig.channelConfig. getInstance ignores its argument once the instance exists,
 * so activity stays the one from the first construction unless the constructor is called directly.
 */
package app.pay;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;

import app.network.PaySignUtil;
import app.pay.state.PayConfig;
import app.pay.state.PayUtils;

/**
 * Stripe支付：在支付界面View上弹出支付页面，关闭后查询支付结果
 */
public class StripePayment extends PaymentBase {

    public static volatile StripePayment instance;
    public static Activity activity = null;
    // 支付界面View
    public static View view = null;

    public StripePayment(Activity activity) {
        StripePayment.activity = activity;
    }

    public static StripePayment getInstance(Activity activity) {
        if (instance == null) {
            synchronized (StripePayment.class) {
                if (instance == null) {
                    instance = new StripePayment(activity);
                }
            }
        }
        return instance;
    }

    public void showPayPage(final String payUrl) {
        // Views must be created on the UI thread, and callers such as StripeCallback may run on
        // another thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    WebView webView = new WebView(activity);
                    // JavaScript is enabled so the hosted payment page can run.
                    webView.getSettings().setJavaScriptEnabled(true);
                    // A plain WebViewClient keeps navigation inside this WebView instead of
                    // handing links to a browser.
                    webView.setWebViewClient(new WebViewClient());
                    webView.loadUrl(payUrl);
                    // The final true makes the popup focusable, so it takes touches and can be
                    // closed with back, which also triggers the result query.
                    PayUtils.stripePopup = new PopupWindow(webView, ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT, true);
                    PayUtils.stripePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Fires on every dismissal, whether payment finished or the user
                            // closed the page; the server's answer decides success.
                            verifyPayment(PayConfig.channelConfig.channel, PayConfig.channelConfig.orderCode,
                                    PayConfig.channelConfig.channelData, "2.0.0");
                        }
                    });
                    // Needs the static view to be set to an attached view; an error here is caught
                    // below and reported as a failure.
                    PayUtils.stripePopup.showAtLocation(view, Gravity.CENTER, 0, 0);
                } catch (Exception e) {
                    PaySignUtil.notifyFailure("Payment exception!");
                }
            }
        });
    }
}
