/*
 * Calls the pay SDK's static SdkManager methods as the app does, recording each PaymentCallBack
 * and BleCallback call as a string in events so tests can wait for one exact entry or compare the
 * whole list. The payment tests use the SDK as MyApplication leaves it, with BLE off. The BLE
 * tests call initBle first, which prepares Host and inits with BLE on, after which Host's machine
 * answers at Host.MAC. tearDown destroys BleManager, clears the peripherals and resets
 * PayConfig.initialized and PayUtils.bleCallback so no connection or callback carries into the
 * next test.
 */
package com.zalroria.pay;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.clj.fastble.BleManager;
import com.zalroria.coffeevendor.Host;
import com.zalroria.pay.interfaces.BleCallback;
import com.zalroria.pay.interfaces.PaymentCallBack;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ble.connect.BleConnector;
import app.pay.PayWindow;
import app.pay.state.PayConfig;
import app.pay.state.PayUtils;
import app.pay.state.PrefsStore;
import standin.machine.CoffeeMachine;
import standin.machine.Peripherals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SdkManagerTest {
    /**
     * Passed as the target of the write, NFC and drive calls; an empty one is rejected as a
     * parameter error.
     */
    private static final String UUID = "6E400002-B5A3-F393-E0A9-E50E24DCCA9E";
    private final List<String> events = new CopyOnWriteArrayList<>();

    private final PaymentCallBack payment = new PaymentCallBack() {
        public void resultStatus(int payType, int payStatus, String msg) { events.add("result " + payStatus); }
        public void failure(String msg) { events.add("failure " + msg); }
    };
    private final BleCallback ble = new BleCallback() {
        // A write result is recorded as its hex data, a space and its code. An empty payload
        // therefore gives " 7" for code 7, the exact string the timeout tests await.
        public void onWriteSuccess(byte[] data, int code) { events.add(PayUtils.toHex(data) + " " + code); }
        public void onConnectState(boolean state) { events.add("connected " + state); }
        public void onException(String error) { events.add("exception " + error); }
        public void onDisconnect() { events.add("disconnect"); }
    };

    /** As a caller with initBle true: its own init after MyApplication's, then the BLE listener. */
    private void initBle() throws Exception {
        Host.prepare();
        PrefsStore.instance = null;
        SdkManager.init(RuntimeEnvironment.getApplication(), "coffee", true);
        SdkManager.onBleCallback(ble);
    }

    private void await(String event) {
        // Matching is exact, so await(" 7") waits for an event with no data and code 7.
        Host.waitUntil(() -> events.contains(event));
    }

    @After
    public void tearDown() {
        BleManager.getInstance().destroy();
        Peripherals.clear();
        PayConfig.initialized = false;
        PayUtils.bleCallback = null;
    }

    @Test
    public void paymentCallsAsTheAppUsesThem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        SdkManager.onBleCallback(ble); // MyApplication inits without BLE: BLE calls stay silent
        // With BLE off this call adds no event, so the list compared below holds only payment
        // results.
        SdkManager.onBleConnect("", "", 1);
        SdkManager.onPaymentCallback(payment);
        // An empty order id and then the cash channel each fail at once as Invalid parameter.
        // Wechat passes that check but fails with Payment exception, giving three synchronous
        // failures.
        SdkManager.onPayment(activity, "", "MER0001", "stripe", 150, "pay", view);
        SdkManager.onPayment(activity, "O1", "MER0001", "cash", 150, "pay", view);
        // wechat needs MyApplication's registerWxAppId; the blank signing keys end every channel here
        SdkManager.onPayment(activity, "O1", "MER0001", "wechat", 150, "pay", view);
        assertEquals(List.of("failure Invalid parameter", "failure Invalid parameter",
                "failure Payment exception!"), events);
        // The receiver call returns a receiver at once, and its failure arrives later as a fourth
        // event, hence the wait.
        assertTrue(SdkManager.broadcastReceiver(activity, "", 1) != null);
        Host.waitUntil(() -> events.size() == 4);
        assertEquals("failure Payment exception!", events.get(3));
    }

    @Test
    public void sdkMessagesLeaveNoThreadAndSignedQueriesSkipEmptyValues() {
        List<String> got = new CopyOnWriteArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                got.add(msg.getData().getString("msg"));
            }
        };
        // Posts what 777, arg 0 and the text under key msg. The wait also requires that no
        // PayUtils thread is left running.
        PayUtils.postMessage(handler, 777, 0, "tok_1");
        Host.waitUntil(() -> got.contains("tok_1") && !Host.threadIn("app.pay.state.PayUtils"));
        // The pair with an empty value is dropped and the rest are joined sorted by key.
        assertEquals("b=1&c=2", PayUtils.buildSortedQuery(new HashMap<>(Map.of("a", "", "b", "1", "c", "2"))));
    }

    @Test
    public void cardFormKeepsNoCvcAndTheCardOnlyWhenAskedTo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PayWindow.getInstance(activity);
        // showPopup anchors the card form to anchorView, so it is set to the decor view of a live
        // activity.
        PayWindow.anchorView = activity.getWindow().getDecorView();
        // The save box keeps its state between popups. The first pass ticks it and stores the card
        // and name; the second pass unticks it, and paying then clears what the first pass stored.
        for (boolean save : new boolean[] {true, false}) {
            PayWindow.showPopup(activity, "C1");
            View form = PayUtils.popupWindow.getContentView();
            if (save) {
                fill(form, com.zalroria.pay.R.id.edt_card, "4242424242424242");
                fill(form, com.zalroria.pay.R.id.edt_month, "12");
                fill(form, com.zalroria.pay.R.id.edt_year, "30");
                fill(form, com.zalroria.pay.R.id.edt_name, "TARO YAMADA");
            }
            fill(form, com.zalroria.pay.R.id.edt_cvc, "123"); // asked for again each time
            form.findViewById(com.zalroria.pay.R.id.rlt_card).performClick(); // ticks, then unticks
            form.findViewById(com.zalroria.pay.R.id.rlt_pay).performClick();
            // The CVC is never kept, whether or not the card is saved.
            assertEquals("", PayUtils.prefs.get("PAYJP_CVC", ""));
            assertEquals(save ? "4242424242424242" : "", PayUtils.prefs.get("PAYJP_CARD", ""));
            assertEquals(save ? "TARO YAMADA" : "", PayUtils.prefs.get("PAYJP_NAME", ""));
            PayUtils.popupWindow.dismiss();
        }
    }

    private static void fill(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    @Test
    public void bleCallsReachTheMachine() throws Exception {
        initBle();
        // A stored connect command makes the connect send it directly, rather than asking the SDK
        // server for one as in driveTypeAndServerCommands.
        PayUtils.prefs.put("CONNECT_COMMAND", "AAAA0BA131323334353629");
        SdkManager.onBleConnect(Host.MAC, "S1", 1);
        // The handshake reply is reported with code 5 and the SDK then reports the MAC connected.
        await("AAAA06A1005E 5");
        assertTrue(SdkManager.onConnectStatus(Host.MAC));
        SdkManager.onBleNfc(Host.MAC, UUID, "AAAA05A956");
        // The NFC reply frame carries the card Host's machine holds and is reported with code 5
        // like the other replies.
        await("AAAA0EA912345678000A0B0C0D14 5");
        SdkManager.onBleWrite(Host.MAC, UUID, "AAAA05A758");
        await("AAAA06A70157 5");
        // Disconnecting clears the connected status on both the SDK side and the machine side.
        SdkManager.onBleDisconnect();
        assertFalse(SdkManager.onConnectStatus(Host.MAC));
        assertFalse(Host.machine.isConnected());
    }

    @Test
    public void connectFailureAndUnansweredWrite() throws Exception {
        initBle();
        PayUtils.prefs.put("CONNECT_COMMAND", "AAAA0BA131323334353629");
        // No machine answers at this address, so the connect reports connected false, and the same
        // SDK still connects to Host.MAC afterwards.
        SdkManager.onBleConnect("C0:FF:EE:00:00:09", "S1", 1);
        await("connected false");
        SdkManager.onBleConnect(Host.MAC, "S1", 1);
        await("AAAA06A1005E 5");
        SdkManager.onBleWrite(Host.MAC, UUID, "AAAA05A25D"); // the machine never answers an A2 ack
        await(" 7");
        // An unanswered write ends the connection as well as reporting code 7.
        assertFalse(SdkManager.onConnectStatus(Host.MAC));
    }

    @Test
    public void aWaitEndsWithTheNextWriteAndAFailedWriteIsReported() throws Exception {
        initBle();
        boolean[] writable = {true};
        Peripherals.clear();
        Host.machine = new CoffeeMachine(Host.MAC, 150) {
            @Override
            public boolean canWrite(String service, String characteristic) {
                return writable[0] && super.canWrite(service, characteristic);
            }
        };
        Peripherals.register(Host.machine);
        PayUtils.prefs.put("CONNECT_COMMAND", "AAAA0BA131323334353629");
        SdkManager.onBleConnect(Host.MAC, "S1", 1);
        await("AAAA06A1005E 5");
        // The timer from the handshake is captured so the test can see a new one start for the
        // unanswered write.
        Object handshakeWait = BleConnector.replyTimer;
        SdkManager.onBleWrite(Host.MAC, UUID, "AAAA05A25D"); // never answered: its wait starts
        Host.waitUntil(() -> BleConnector.replyTimer != handshakeWait);
        SdkManager.onBleWrite(Host.MAC, UUID, "AAAA05A758");
        // The answered write ends the earlier wait. Idling ten seconds then shows no timeout was
        // reported and the connection is still up.
        await("AAAA06A70157 5");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(events.contains(" 7"));
        assertTrue(SdkManager.onConnectStatus(Host.MAC));

        // With the machine refusing writes the write fails, is reported as code 7 with no data,
        // and the connection ends.
        writable[0] = false;
        SdkManager.onBleWrite(Host.MAC, UUID, "AAAA05A758");
        await(" 7");
        assertFalse(SdkManager.onConnectStatus(Host.MAC));
    }

    @Test
    public void driveTypeAndServerCommands() throws Exception {
        initBle();
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("SHARED_DATA", 0);
        String[] types = {"laundry_drive", "drying_drive", "drive"};
        for (int type = 1; type <= 3; type++) {
            SdkManager.onBleConnect(Host.MAC, "S1", type); // no stored command: the SDK server is asked
            // The drive types 1, 2 and 3 are stored as laundry_drive, drying_drive and drive.
            assertEquals(types[type - 1], prefs.getString("DRIVE_TYPE", null));
        }
        SdkManager.onDriveMachine(Host.MAC, UUID);
        SdkManager.onTestDriveMachine(Host.MAC);
        // The three connects, the drive and the test drive each end in one event, five in all.
        Host.waitUntil(() -> events.size() == 5);
        for (String e : events) {
            // Every event is an exception and none is a parameter error, so all five passed the
            // parameter checks and failed later.
            assertTrue(e, e.startsWith("exception ") && !e.contains("Invalid parameter"));
        }
        assertFalse(SdkManager.onConnectStatus(Host.MAC));
    }

    @Test
    public void parameterAndBluetoothChecks() throws Exception {
        initBle();
        SdkManager.onBleConnect("", "S1", 1);
        SdkManager.onBleConnect(Host.MAC, "", 1);
        SdkManager.onBleWrite(Host.MAC, "", "AAAA05A758");
        SdkManager.onBleNfc(Host.MAC, UUID, "");
        SdkManager.onDriveMachine(Host.MAC, "");
        SdkManager.onTestDriveMachine("");
        // Six calls, each with one blank argument, give six Invalid parameter events at once,
        // checked without waiting.
        assertEquals(6, events.size());
        assertTrue(events.stream().allMatch("exception Invalid parameter"::equals));
        SdkManager.onBleWrite(Host.MAC, UUID, "AAA"); // odd hex, found on the write thread
        Host.waitUntil(() -> events.size() == 7);
        assertEquals("exception Invalid parameter", events.get(6));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        SdkManager.onBleConnect(Host.MAC, "S1", 1);
        // With Bluetooth off the connect fails at once, so the eighth event is already there
        // without waiting.
        assertEquals("exception Bluetooth is not enabled!", events.get(7));
    }
}
