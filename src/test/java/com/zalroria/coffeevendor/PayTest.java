/*
 * Drives the payment list end to end under Robolectric, against the VendorServer and a
 * CoffeeMachine registered with Peripherals. After each payment route it checks what the server,
 * the local OrderRecord store, the machine and the screens show. setUp replaces Host's machine
 * with one that records every frame written to it as hex in written, then gives it a card to hold.
 * It then launches, scans the QR text and waits for the staff-card row, so every test starts on a
 * loaded list. Because work finishes on other threads and on the main looper, the tests act
 * through row clicks, screen buttons and SDK callbacks and poll with Host.waitUntil.
 */
package com.zalroria.coffeevendor;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.zalroria.coffeevendor.activity.MainActivity;
import com.zalroria.coffeevendor.entity.OrderRecord;
import com.zalroria.coffeevendor.fragment.HomeFragment;
import com.zalroria.coffeevendor.fragment.PayFailFragment;
import com.zalroria.coffeevendor.fragment.PaySuccessFragment;
import com.zalroria.coffeevendor.fragment.PaymentListFragment;
import com.zalroria.coffeevendor.greendao.controller.OrderRecordController;
import com.zalroria.coffeevendor.model.PaymentListViewModel;
import com.zalroria.coffeevendor.utils.Constant;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;

import app.network.PaySignUtil;
import standin.machine.CoffeeMachine;
import standin.machine.Peripherals;
import standin.server.VendorServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying online, with an NFC staff card, dispensing and the fail screen, from the payment list. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private MainActivity activity;
    private VendorServer server;
    /**
     * Filled from onWrite, which can run on a BLE thread while the test thread reads it, hence a
     * copy-on-write list.
     */
    private final List<String> written = new CopyOnWriteArrayList<>();

    @Rule
    public final Host.Prepared host = new Host.Prepared();

    @Before
    public void setUp() throws Exception {
        server = Host.server();
        // Clearing first means only the recording machine below answers for Host.MAC.
        Peripherals.clear();
        Host.machine = new CoffeeMachine(Host.MAC, 150) { // the same machine, noting the frames it gets
            @Override
            public synchronized void onWrite(String service, String characteristic, byte[] value) {
                // Frames are kept as hex text so the tests can compare them with contains against
                // literal frame strings.
                written.add(Constant.bytesToHexString(value));
                super.onWrite(service, characteristic, value);
            }
        };
        // The staff-card test later expects the server's nfc_card_id to equal STAFF_CARD, so this
        // is the card read when the staff-card row is clicked.
        Host.machine.holdCard(Host.STAFF_CARD, "0A0B0C0D");
        Peripherals.register(Host.machine);
        activity = Host.launch();
        Host.scan(activity, Host.QR_TEXT);
        // The staff-card row is the last one the list shows, so waiting for it means the whole
        // list has loaded before any test clicks.
        Host.waitUntil(() -> row(activity, "社員証") != null);
    }

    @Test
    public void onlinePaymentFailsAndTheFailScreenOffersRetryAndHome() {
        // No Pay Pay payment ever completes here, so the fail screen appears while the order stays
        // created on the server and pending and unpaid in the local record.
        row(activity, "Pay Pay").performClick();
        Host.waitUntil(() -> Host.shown(activity, PayFailFragment.class) != null);
        String order = Constant.getOrderCode();
        assertEquals("paypay", server.order(order).getString("pay_type"));
        assertEquals("created", server.orderStatus(order));
        OrderRecord record = OrderRecordController.getInstance(activity).searchByWhere(activity, order);
        assertEquals("paypay", record.getPayment_type());
        assertEquals("pending", record.getOrder_status());
        assertFalse(record.getPayment_status());
        // Waits until no thread from MyHandlerUtils is still running, so none of its work is left
        // over when back is tapped.
        Host.waitUntil(() -> !Host.threadIn("com.zalroria.coffeevendor.utils.MyHandlerUtils"));

        tap(PayFailFragment.class, R.id.rlt_back);
        // Back from the fail screen returns to the list and keeps the machine connected, unlike
        // Home further down.
        Host.waitUntil(() -> Host.shown(activity, PayFailFragment.class) == null && row(activity, "Google Pay") != null);
        assertTrue(Host.machine.isConnected());
        PaySignUtil.notifyResultStatus(1, 0, ""); // the SDK's paid flag with a failing result code
        Host.waitUntil(() -> Host.shown(activity, PayFailFragment.class) != null);
        // The paid flag alone does not mark the order paid: with a failing result code the record
        // stays unpaid and the fail screen comes back.
        assertFalse(OrderRecordController.getInstance(activity).searchByWhere(activity, order).getPayment_status());
        tap(PayFailFragment.class, R.id.rlt_back);
        Host.waitUntil(() -> Host.shown(activity, PayFailFragment.class) == null && row(activity, "Google Pay") != null);
        row(activity, "Google Pay").performClick();
        // Also waiting for a new order code shows that Google Pay creates a fresh order rather
        // than reusing the Pay Pay one.
        Host.waitUntil(() -> Host.shown(activity, PayFailFragment.class) != null && !order.equals(Constant.getOrderCode()));
        assertEquals("google", server.order(Constant.getOrderCode()).getString("pay_type"));
        tap(PayFailFragment.class, R.id.rlt_home);
        // Home both closes the fail screen and disconnects the machine, and the payment list is
        // not kept behind it.
        Host.waitUntil(() -> Host.shown(activity, PayFailFragment.class) == null && !Host.machine.isConnected());
        assertNull(Host.shown(activity, PaymentListFragment.class));
        assertNotNull(Host.shown(activity, HomeFragment.class));
    }

    @Test
    public void staffCardPaysAndTheMachineDispenses() {
        // Taken from the shown fragment's provider so it is the same view model whose player the
        // success screen uses.
        PaymentListViewModel list = new ViewModelProvider(Host.shown(activity, PaymentListFragment.class))
                .get(PaymentListViewModel.class);
        row(activity, "社員証").performClick();
        Host.waitUntil(() -> Host.shown(activity, PaySuccessFragment.class) != null);
        // Either state is accepted because the sound may already have finished by the time it is
        // checked.
        assertTrue(List.of(State.STARTED, State.PLAYBACK_COMPLETED).contains(shadowOf(list.player).getState()));
        String order = Constant.getOrderCode();
        assertEquals("nfc", server.order(order).getString("pay_type"));
        assertEquals(Host.STAFF_CARD, server.order(order).getString("nfc_card_id"));

        // The machine disconnecting marks the end of dispensing, so the frame and status checks
        // below only run once it is over.
        Host.waitUntil(() -> !Host.machine.isConnected());
        assertTrue(written.contains("AAAA06A3005C"));
        assertEquals("started", server.orderStatus(order));
        // Both frames are compared as whole hex strings, so any change to their bytes fails these
        // checks.
        assertTrue(written.contains("AAAA05A55A"));
        assertEquals("コーヒーはカップでいっぱいです", ShadowToast.getTextOfLatestToast());
        // The success screen's rlt_drive button closes it and leads back home.
        tap(PaySuccessFragment.class, R.id.rlt_drive);
        Host.waitUntil(() -> Host.shown(activity, PaySuccessFragment.class) == null);
        assertNotNull(Host.shown(activity, HomeFragment.class));
    }

    @Test
    public void anEmptyCardIsNotSentAndAForeignCardFails() {
        // With no card held the reader finds none. The verify count taken before the click
        // excludes requests made during setUp, so equal counts show no nfc_card_verify was sent.
        Host.machine.holdCard(null, null);
        int verifies = Collections.frequency(server.requests(), "nfc_card_verify");
        row(activity, "社員証").performClick();
        Host.waitUntil(() -> "カードが検出されません".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(verifies, Collections.frequency(server.requests(), "nfc_card_verify"));
        assertNotNull(Host.shown(activity, PaymentListFragment.class));

        // A card other than STAFF_CARD reaches the fail screen, and the order is left created.
        Host.machine.holdCard("87654321", "01020304");
        row(activity, "社員証").performClick();
        Host.waitUntil(() -> Host.shown(activity, PayFailFragment.class) != null);
        assertEquals("created", server.orderStatus(Constant.getOrderCode()));
    }

    @Test
    public void anExpiredLoginEndsTheWaitForAnOrder() {
        // The next create_order is answered with code 008. The test expects the loading gif hidden
        // and the login status cleared, so the wait ends instead of hanging.
        server.refuseNext("create_order", "008");
        row(activity, "Pay Pay").performClick();
        Host.waitUntil(() -> Constant.gifLayout.getVisibility() == View.GONE && !Constant.getLoginStatus());
        assertEquals("支払いデータの取得に失敗しました", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Clicks a view inside the fragment now shown; requireView throws if that fragment has no
     * view.
     */
    private void tap(Class<? extends androidx.fragment.app.Fragment> screen, int id) {
        Host.shown(activity, screen).requireView().findViewById(id).performClick();
    }

    /** The row of the payment list that shows the given text, scrolled to, or null. */
    private static View row(MainActivity activity, String text) {
        // Each position is scrolled to, then the list is measured and laid out at its own size, so
        // rows below the visible area get views that findViewByPosition can return. Returning null
        // while the list is missing or hidden lets waitUntil keep polling. Only a shown label
        // counts, and contentEquals compares the CharSequence from getText directly.
        RecyclerView list = activity.findViewById(R.id.rv_pay_methods_list);
        for (int i = 0; list != null && list.isShown() && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            View row = list.getLayoutManager().findViewByPosition(i);
            TextView label = row == null ? null : row.findViewById(R.id.txt_pay_methods);
            if (label != null && label.isShown() && text.contentEquals(label.getText())) {
                return row;
            }
        }
        return null;
    }
}
