package com.zalroria.coffeevendor;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.clj.fastble.BleManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zalroria.coffeevendor.activity.CaptureActivity;
import com.zalroria.coffeevendor.activity.MainActivity;
import com.zalroria.coffeevendor.http.HttpClient;
import com.zalroria.coffeevendor.utils.Constant;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import standin.machine.CoffeeMachine;
import standin.machine.Peripherals;
import standin.server.VendorServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part around the app, as the start and the tests run it: the vendor server and the
 * coffee machine stand-ins, Bluetooth switched on and the permissions granted as a user would.
 */
public final class Host {
    public static final String MAC = "C0:FF:EE:00:00:01";
    public static final String QR_TEXT = "http://vendor-api.example/QRC?CM0001";
    public static final String STAFF_CARD = "12345678";

    private static VendorServer server;
    public static CoffeeMachine machine;
    public static ActivityController<MainActivity> controller;

    /** One server for the JVM: UrlUtils reads its settings once. */
    public static VendorServer server() throws Exception {
        if (server == null) {
            server = VendorServer.start();
            server.useBySettings();
        }
        return server;
    }

    public static void prepare() throws Exception {
        server();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Peripherals.clear();
        machine = new CoffeeMachine(MAC, 150);
        machine.holdCard(STAFF_CARD, "0A0B0C0D");
        Peripherals.register(machine);
        // the phone's speaker: plays whatever the app hands its media player, such as coffee.mp3
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /**
     * A test's host: prepared before it; after it, the app's HTTP calls still in flight and what their
     * replies start finish within it, then its BLE links and machines are dropped.
     */
    public static class Prepared extends ExternalResource {
        @Override
        protected void before() throws Exception {
            prepare();
        }

        @Override
        protected void after() {
            settle();
            BleManager.getInstance().destroy();
            Peripherals.clear();
        }
    }

    /** Starts the app as its user does and waits until home has logged in. */
    public static MainActivity launch() {
        int before = server.requests().size();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        waitUntil(() -> server.requests().subList(before, server.requests().size()).contains("app_version")
                && Constant.gifLayout.getVisibility() == View.GONE);
        return activity;
    }

    /** Taps Scan and holds the QR code with the given text to the camera of the scanner it opens. */
    public static void scan(MainActivity activity, String text) throws Exception {
        activity.findViewById(R.id.rlt_scan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(activity);
        Intent request = shadow.getNextStartedActivityForResult().intent;
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, request).setup().get();
        Field field = CaptureActivity.class.getDeclaredField("camera");
        field.setAccessible(true);
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        byte[] frame = new byte[640 * 480 * 3 / 2];
        for (int y = 0; y < 480; y++) {
            for (int x = 0; x < 640; x++) {
                boolean dark = x >= 170 && x < 470 && y >= 90 && y < 390 && code.get(x - 170, y - 90);
                frame[y * 640 + x] = (byte) (dark ? 0 : 255);
            }
        }
        shadowOf((Camera) field.get(capture)).invokePreviewCallback(frame);
        shadow.receiveResult(request, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    /** The fragment of the given type that shows now, or null. */
    public static <T extends Fragment> T shown(MainActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    private static <T extends Fragment> T find(java.util.List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.isVisible()) {
                return type.cast(f);
            }
            T inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Runs the main looper until the app has had no HTTP call in flight and nothing due on it for 200 ms. */
    static void settle() {
        Dispatcher calls;
        try {
            Field field = HttpClient.class.getDeclaredField("okHttpClient");
            field.setAccessible(true);
            calls = ((OkHttpClient) field.get(null)).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        long[] quietSince = {System.currentTimeMillis()};
        waitUntil(() -> {
            if (calls.runningCallsCount() + calls.queuedCallsCount() > 0 || !shadowOf(Looper.getMainLooper()).isIdle()) {
                quietSince[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - quietSince[0] > 200;
        });
    }

    /** Whether a live thread runs code of the given class or of its inner classes. */
    public static boolean threadIn(String className) {
        return Thread.getAllStackTraces().values().stream()
                .anyMatch(stack -> Arrays.stream(stack).anyMatch(frame -> frame.getClassName().startsWith(className)));
    }

    /** Runs the main looper, in step with the stand-ins' own threads, until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
