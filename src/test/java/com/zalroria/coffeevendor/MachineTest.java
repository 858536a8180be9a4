/*
 * Checks how the app reacts to the coffee machine's state after its QR code is scanned: a machine
 * not ready, a machine absent, an unknown reply, a material fault and a dropped link. Each test
 * launches the app through Host, scans Host.QR_TEXT and waits for the UI the app shows. It reads
 * HomeViewModel's operate popup by reflection on the base fragment's viewModel field. The activity
 * field is shared with the helpers, so scanUntilPopup launches the app once per test and can scan
 * again in the same activity.
 */
package com.zalroria.coffeevendor;

import android.app.Dialog;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.clj.fastble.BleManager;
import com.zalroria.coffeevendor.activity.MainActivity;
import com.zalroria.coffeevendor.ble.BleUtil;
import com.zalroria.coffeevendor.fragment.AbnormalFragment;
import com.zalroria.coffeevendor.fragment.HomeFragment;
import com.zalroria.coffeevendor.fragment.PaymentListFragment;
import com.zalroria.coffeevendor.model.HomeViewModel;
import com.zalroria.coffeevendor.utils.Constant;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.machine.CoffeeMachine;
import standin.machine.Peripherals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Machine ready or not, and connection problems. */
@RunWith(RobolectricTestRunner.class)
public class MachineTest {
    /**
     * The exact texts of the reconnect dialog after a failed connection and after a device reports
     * trouble; reconnectDialog compares them including the line break.
     */
    private static final String FAILED = "このデバイスは接続に失敗しました,\n再接続するか、別のデバイスを使用してください";
    private static final String ABNORMAL = "デバイスが異常です、\n再接続するか、別のデバイスを使用してください";
    private MainActivity activity;

    @Rule
    public final Host.Prepared host = new Host.Prepared();

    @Test
    public void aMachineNotReadyShowsTheOperatePopupUntilItsButtonIsPressed() throws Exception {
        // A machine that is not ready makes home show the operate popup instead of moving on to
        // payment.
        Host.machine.setReady(false);
        PopupWindow popup = scanUntilPopup(null);
        popup.getContentView().findViewById(R.id.rlt_operate_ok).performClick();
        // Pressing OK while the machine is still not ready only shows a toast and leaves the popup
        // open.
        assertEquals("Please activate the button on the coffee machine.", ShadowToast.getTextOfLatestToast());
        assertTrue(popup.isShowing());
        // Once the machine is ready, the app moves to the payment list by itself and closes the
        // popup.
        Host.machine.setReady(true);
        Host.waitUntil(() -> Host.shown(activity, PaymentListFragment.class) != null);
        assertFalse(popup.isShowing());
    }

    @Test
    public void closingTheOperatePopupOrLettingItsFifteenSecondsRunOutDisconnects() throws Exception {
        Host.machine.setReady(false);
        PopupWindow first = scanUntilPopup(null);
        first.getContentView().findViewById(R.id.img_operate_close).performClick();
        assertFalse(first.isShowing());
        assertFalse(Host.machine.isConnected());

        // Passing the first popup makes the helper wait for a new popup object from this second
        // scan.
        PopupWindow second = scanUntilPopup(first);
        // Idling 14 s and then 1 s pins the timeout to 15 s: the popup still shows at 14 s, and at
        // 15 s it is gone with the countdown at 0s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        assertTrue(second.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(second.isShowing());
        assertEquals("0s", ((TextView) second.getContentView().findViewById(R.id.txt_countdown_text)).getText());
        assertFalse(Host.machine.isConnected());
    }

    @Test
    public void aMachineNotFoundOffersToReconnectAndRetryConnects() throws Exception {
        // No peripheral is registered, so the connection attempt finds no device.
        Peripherals.clear();
        activity = Host.launch();
        Host.scan(activity, Host.QR_TEXT);
        Host.waitUntil(() -> Constant.txtGifText.getText().toString().startsWith("デバイスが接続されています"));
        // Advancing the looper by 8 s lets the failed connection run its course until the failure
        // dialog shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        Dialog dialog = reconnectDialog(FAILED);
        // The machine is registered again before Retry, so the reconnect started from the dialog
        // can reach it.
        Peripherals.register(Host.machine);
        dialog.findViewById(R.id.rlt_dialog_ok).performClick();
        assertFalse(dialog.isShowing());
        Host.waitUntil(() -> Host.shown(activity, PaymentListFragment.class) != null);
    }

    @Test
    public void anUnknownFrameOffersToReconnectAndCancelCloses() throws Exception {
        Peripherals.clear();
        // This machine answers every write with the same well-formed but unknown frame that
        // BleUtilTest sends last.
        Peripherals.register(new CoffeeMachine(Host.MAC, 150) {
            @Override
            public synchronized void onWrite(String service, String characteristic, byte[] value) {
                sendNotification(SERVICE, TX, new byte[] {(byte) 0xAA, (byte) 0xAA, 5, (byte) 0xB0, 0x4F});
            }
        });
        activity = Host.launch();
        Host.scan(activity, Host.QR_TEXT);
        Dialog dialog = reconnectDialog(ABNORMAL);
        dialog.findViewById(R.id.rlt_dialog_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel leaves the device disconnected and never opens the payment list.
        assertFalse(BleManager.getInstance().isConnected(Host.MAC));
        assertNull(Host.shown(activity, PaymentListFragment.class));
    }

    @Test
    public void aMaterialFaultOpensTheAbnormalScreenWhoseButtonGoesHome() throws Exception {
        Host.machine.setMaterialFault(true);
        activity = Host.launch();
        Host.scan(activity, Host.QR_TEXT);
        Host.waitUntil(() -> Host.shown(activity, AbnormalFragment.class) != null);
        // The app drops the link before it shows the abnormal screen.
        assertFalse(Host.machine.isConnected());
        Host.shown(activity, AbnormalFragment.class).getView().findViewById(R.id.rlt_home).performClick();
        // Running the looper applies the fragment change that the button posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(Host.shown(activity, AbnormalFragment.class));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.flt_fragment) instanceof HomeFragment);
    }

    @Test
    public void aDroppedLinkClosesThePopupAndShowsTheDisconnectToast() throws Exception {
        Host.machine.setReady(false);
        PopupWindow popup = scanUntilPopup(null);
        // Dropping the link from the BLE manager while the popup shows makes the app handle a lost
        // device.
        BleManager.getInstance().disconnect(BleUtil.mBleDevice);
        Host.waitUntil(() -> "デバイスが切断されています".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(popup.isShowing());
    }

    /** Scans the machine's code (starting the app first) and waits for an operate popup other than the given one. */
    private PopupWindow scanUntilPopup(PopupWindow other) throws Exception {
        if (activity == null) {
            activity = Host.launch();
        }
        Host.scan(activity, Host.QR_TEXT);
        HomeViewModel home = homeViewModel();
        // The popup must be a new object and must be showing; a reference left from an earlier
        // scan would otherwise satisfy the wait too early.
        Host.waitUntil(() -> home.operateWindow != null && home.operateWindow != other && home.operateWindow.isShowing());
        return home.operateWindow;
    }

    /**
     * viewModel is a private field of BaseFragment, so it is read by reflection from the
     * HomeFragment now shown.
     */
    private HomeViewModel homeViewModel() throws Exception {
        Field field = me.goldze.mvvmhabit.base.BaseFragment.class.getDeclaredField("viewModel");
        field.setAccessible(true);
        return (HomeViewModel) field.get(Host.shown(activity, HomeFragment.class));
    }

    private static Dialog reconnectDialog(String text) {
        // Waits for any dialog to show before checking its text, so an unexpected dialog fails the
        // text assertion rather than timing out.
        Host.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(text, ((TextView) dialog.findViewById(R.id.txt_dialog_text)).getText().toString());
        return dialog;
    }
}
