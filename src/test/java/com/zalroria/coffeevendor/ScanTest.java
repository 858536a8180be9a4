/*
 * Checks the home screen's Scan path. Before any scanner opens it checks permissions in the order
 * camera, storage, location, then Bluetooth. It then checks the QR text, and the server look-up
 * ends either on the payment list or, on an expired login, back at home. grant changes the app
 * package's requested permissions to switch a permission off or on. tapScan clicks Scan, runs the
 * main looper, asserts no scanner was started, reads the dialog text and cancels it, so each call
 * sees a fresh dialog.
 */
package com.zalroria.coffeevendor;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.zalroria.coffeevendor.activity.MainActivity;
import com.zalroria.coffeevendor.fragment.PaymentListFragment;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    @Rule
    public final Host.Prepared host = new Host.Prepared();

    @Test
    public void scanningAMachineConnectsAndOpensThePaymentList() throws Exception {
        MainActivity activity = Host.launch();
        Host.scan(activity, Host.QR_TEXT);
        Host.waitUntil(() -> Host.shown(activity, PaymentListFragment.class) != null);
        // After a good scan the machine code taken from Host.QR_TEXT is stored as CM0001.
        assertEquals("CM0001", com.zalroria.coffeevendor.utils.Constant.getQRCode());
    }

    @Test
    public void scanAsksForCameraThenStorageThenLocationThenBluetooth() {
        MainActivity activity = Host.launch();
        // Drains the activities launch started for a result, so tapScan's null check sees only
        // what the tap itself starts.
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
            // the start's own permission request
        }
        // All three permissions are taken back and Bluetooth is switched off, then each is given
        // back in turn. Each tap names the first one still missing, which proves the order.
        grant(false, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        assertEquals("このアプリのカメラ許可を有効にしてください", tapScan(activity));
        grant(true, Manifest.permission.CAMERA);
        assertEquals("アプリの読み取りおよび書き込み権限を有効にしてください", tapScan(activity));
        grant(true, Manifest.permission.READ_EXTERNAL_STORAGE);
        assertEquals("このアプリケーションのロケーション許可を有効にしてください", tapScan(activity));
        grant(true, Manifest.permission.ACCESS_FINE_LOCATION);
        assertEquals("デバイスのBluetooth機能をオンにしてください", tapScan(activity));
        // OK on the Bluetooth dialog must open the Bluetooth settings screen and close the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.rlt_dialog_ok).performClick();
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aCodeThatIsNotAMachineQrCodeIsRefused() throws Exception {
        MainActivity activity = Host.launch();
        int lookUps = Collections.frequency(Host.server().requests(), "scan_qr_code");
        // A machine URL with no code after the query mark is refused before any look-up is sent.
        Host.scan(activity, "http://vendor-api.example/QRC");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("正しいQRコードをスキャンしてください", ShadowToast.getTextOfLatestToast());
        assertEquals(lookUps, Collections.frequency(Host.server().requests(), "scan_qr_code"));
    }

    @Test
    public void aLookUpWithAnExpiredLoginEndsTheWaitAndAsksToLogInAgain() throws Exception {
        MainActivity activity = Host.launch();
        // The next scan_qr_code answer is code 008; the wait must end, the login status be cleared
        // and no payment list open.
        Host.server().refuseNext("scan_qr_code", "008");
        Host.scan(activity, Host.QR_TEXT);
        Host.waitUntil(() -> com.zalroria.coffeevendor.utils.Constant.gifLayout.getVisibility() == View.GONE
                && !com.zalroria.coffeevendor.utils.Constant.getLoginStatus());
        assertEquals(null, Host.shown(activity, PaymentListFragment.class));
    }

    /**
     * Grants or takes back permissions as the system settings do. For the app's own package the host's
     * PackageManager.checkPermission grants whatever the package requests, so a taken-back one is renamed.
     */
    private static void grant(boolean granted, String... permissions) {
        Application app = RuntimeEnvironment.getApplication();
        String[] held = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .requestedPermissions;
        for (int i = 0; i < held.length; i++) {
            // The marker is stripped first, so a permission can be taken back and granted again in
            // any order. A renamed entry no longer matches the real name, so it counts as not
            // requested.
            String name = held[i].replace("#off", "");
            if (Arrays.asList(permissions).contains(name)) {
                held[i] = granted ? name : name + "#off";
            }
        }
    }

    /** Taps Scan and gives the text of the permission dialog it shows (no scanner may open). */
    private static String tapScan(MainActivity activity) {
        activity.findViewById(R.id.rlt_scan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No activity started for a result means the scanner did not open while a permission was
        // missing.
        assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());
        Dialog dialog = ShadowDialog.getLatestDialog();
        String text = ((TextView) dialog.findViewById(R.id.txt_dialog_text)).getText().toString();
        dialog.findViewById(R.id.rlt_dialog_cancel).performClick();
        return text;
    }
}
