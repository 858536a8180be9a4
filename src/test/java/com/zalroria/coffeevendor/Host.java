package com.zalroria.coffeevendor;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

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
    }

    public static boolean requested(String endpoint) {
        return server.requests().contains(endpoint);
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
