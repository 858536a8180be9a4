/*
 * Checks how BleUtil, once linked to a registered Raw peripheral, handles five notification frames
 * sent in a row. It asserts the exact event list the listener receives and the price and card
 * values left in Constant. The frames are sent only after the app's first write, so the app has
 * connected before they arrive. tearDown removes the listener, destroys the BLE manager and clears
 * the registry, so the next test starts with no link.
 */
package com.zalroria.coffeevendor;

import com.clj.fastble.BleManager;
import com.zalroria.coffeevendor.ble.BleUtil;
import com.zalroria.coffeevendor.utils.Constant;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.network.PaySignUtil;
import standin.machine.CoffeeMachine;
import standin.machine.Peripheral;
import standin.machine.Peripherals;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BleUtilTest {
    /** A machine that sends exactly the frames the test gives it. */
    static class Raw extends Peripheral {
        /**
         * volatile so the test thread's polling loop sees a flag that the write handler sets from
         * another thread.
         */
        volatile boolean written;

        Raw() {
            super("C0:FF:EE:00:00:02");
        }

        public boolean canNotify(String service, String characteristic) {
            return true;
        }

        public boolean canWrite(String service, String characteristic) {
            return true;
        }

        public void onWrite(String service, String characteristic, byte[] value) {
            written = true;
        }

        void send(String hex) {
            sendNotification(CoffeeMachine.SERVICE, CoffeeMachine.TX, PaySignUtil.hexToBytes(hex));
        }
    }

    @After
    public void tearDown() {
        BleUtil.setBleCallbackListener(null);
        BleManager.getInstance().destroy();
        Peripherals.clear();
    }

    @Test
    public void framesAreCheckedAndParsed() throws Exception {
        Host.prepare();
        Raw raw = new Raw();
        Peripherals.register(raw);
        List<String> events = new CopyOnWriteArrayList<>();
        BleUtil.setBleCallbackListener((obj, type) -> events.add(type + " " + obj));
        BleUtil.scanBle("", raw.getMac());
        // The app writes only after it has connected, so frames sent before this point could reach
        // no one.
        Host.waitUntil(() -> raw.written);
        raw.send("AAAA07A2009600");               // price frame, bad checksum
        raw.send("AAAA07A20096C7");               // price 150
        raw.send("AAAA07A200C895");               // a later price: ignored
        raw.send("AAAA0EA912345678000A0B0C0D14"); // NFC card 12345678, check code 0A0B0C0D
        raw.send("AAAA05B04F");                   // valid but unknown frame
        // Five frames are expected to yield four events. The assertion then compares the whole
        // list, so the order and content of every event are pinned.
        Host.waitUntil(() -> events.size() >= 4);
        assertEquals(List.of("13 true", "14 true", "15 AAAA0EA912345678000A0B0C0D14", "7 true"), events);
        assertEquals(150, Constant.getPayAmount());
        assertEquals("12345678", Constant.getNfcCardId());
        assertEquals("0A0B0C0D", Constant.getNfcCheckCode());
    }
}
