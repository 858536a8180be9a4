/*
 * Checks the payment list screen's rows and price and its two ways out, back and a minute's idle,
 * both of which must disconnect the machine and show home. The tall screen qualifier matters
 * because rows reads only the RecyclerView's attached children, so every row must be laid out at
 * once. openList launches, scans, and waits until the list fragment shows at least one row before
 * returning it.
 */
package com.zalroria.coffeevendor;

import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalroria.coffeevendor.activity.MainActivity;
import com.zalroria.coffeevendor.fragment.HomeFragment;
import com.zalroria.coffeevendor.fragment.PaymentListFragment;
import com.zalroria.coffeevendor.utils.Constant;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The payment list. A tall screen, so that every row of the list is laid out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class PaymentListTest {
    private MainActivity activity;

    @Rule
    public final Host.Prepared host = new Host.Prepared();

    @Test
    public void theListShowsTheServersMethodsForThisPhoneAndMachineWithThePrice() throws Exception {
        // Installing the WeChat package lets Wechat Pay stay in the list; RulesTest shows it
        // dropped when missing.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = Constant.WX_PACKAGE;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        PaymentListFragment list = openList();
        // The expected labels, in the order the rows appear, include two rows labelled Credit
        // Card.
        assertEquals(Arrays.asList("Credit Card", "Credit Card", "Line Pay", "Pay Pay", "Google Pay", "Wechat Pay", "社員証"),
                rows(list));
        // The price is shown with a yen sign and no decimals, here 150 as ¥150.
        assertEquals("¥150", ((TextView) list.getView().findViewById(R.id.txt_price)).getText().toString());
    }

    @Test
    public void backDisconnectsAndGoesHome() throws Exception {
        PaymentListFragment list = openList();
        list.getView().findViewById(R.id.rlt_back).performClick();
        // Runs the work the click posted before the screen is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertHomeAndDisconnected();
    }

    @Test
    public void aMinuteIdleDisconnectsAndGoesHome() throws Exception {
        openList();
        // After 59 seconds the list is still shown; one more second, 60 in all, ends it, so the
        // idle limit is exactly one minute.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertNotNull(Host.shown(activity, PaymentListFragment.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertHomeAndDisconnected();
    }

    private PaymentListFragment openList() throws Exception {
        activity = Host.launch();
        Host.scan(activity, Host.QR_TEXT);
        Host.waitUntil(() -> Host.shown(activity, PaymentListFragment.class) != null
                && !rows(Host.shown(activity, PaymentListFragment.class)).isEmpty());
        return Host.shown(activity, PaymentListFragment.class);
    }

    private void assertHomeAndDisconnected() {
        // The fragment in the flt_fragment container itself must be HomeFragment, not just one
        // added somewhere.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.flt_fragment) instanceof HomeFragment);
        assertFalse(Host.machine.isConnected());
    }

    /** The label each row of the list shows. */
    private static List<String> rows(PaymentListFragment list) {
        RecyclerView view = list.getView().findViewById(R.id.rv_pay_methods_list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < view.getChildCount(); i++) {
            TextView label = view.getChildAt(i).findViewById(R.id.txt_pay_methods);
            // A row shows its text in txt_pay_methods or, when that view is not VISIBLE, in
            // txt_pay_methods_1, so the visible one is read.
            rows.add((label.getVisibility() == View.VISIBLE ? label
                    : (TextView) view.getChildAt(i).findViewById(R.id.txt_pay_methods_1)).getText().toString());
        }
        return rows;
    }
}
