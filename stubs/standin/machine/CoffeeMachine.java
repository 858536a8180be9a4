// Stand-in for the BLE coffee vending machine (Nordic UART service). Frames both ways: AA AA LEN CMD payload CHK,
// LEN = frame length, CHK = 0xFF - (sum of CMD and payload) mod 256. Answers come from its own thread.
package standin.machine;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class CoffeeMachine extends Peripheral {
    public static final String SERVICE = "6E400001-B5A3-F393-E0A9-E50E24DCCA9E";
    private static final String RX = "6E400002-B5A3-F393-E0A9-E50E24DCCA9E";
    public static final String TX = "6E400003-B5A3-F393-E0A9-E50E24DCCA9E";
    private static final byte[] PASSWORD = {'1', '2', '3', '4', '5', '6'};
    private static final String NO_CARD = "00000000";

    private final int price;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "coffee-machine");
        t.setDaemon(true);
        return t;
    });
    private boolean ready = true;
    private boolean materialFault;
    private boolean waitingButton;
    private String cardId = NO_CARD;
    private String checkCode = NO_CARD;

    public CoffeeMachine(String mac, int price) {
        super(mac);
        this.price = price;
    }

    /** Pressing the machine's button while the phone waits after A700 sends A701 and the price. */
    public synchronized void setReady(boolean ready) {
        this.ready = ready;
        if (ready && waitingButton && isConnected()) {
            waitingButton = false;
            sendReadyAndPrice();
        }
    }

    public synchronized void setMaterialFault(boolean fault) {
        materialFault = fault;
    }

    /** The card held to the reader: card id and check code, 8 hex digits each; null takes the card away. */
    public synchronized void holdCard(String cardId, String checkCode) {
        this.cardId = cardId == null ? NO_CARD : cardId;
        this.checkCode = checkCode == null ? NO_CARD : checkCode;
    }

    @Override
    public boolean canNotify(String service, String characteristic) {
        return SERVICE.equalsIgnoreCase(service) && TX.equalsIgnoreCase(characteristic);
    }

    @Override
    public boolean canWrite(String service, String characteristic) {
        return SERVICE.equalsIgnoreCase(service) && RX.equalsIgnoreCase(characteristic);
    }

    @Override
    public synchronized void onConnect(Central central) {
        super.onConnect(central);
        received.reset();
        waitingButton = false;
    }

    /** Chunks are joined into a frame: a chunk starting AA AA starts a new one, LEN tells its end. */
    @Override
    public synchronized void onWrite(String service, String characteristic, byte[] value) {
        if (!canWrite(service, characteristic)) {
            return;
        }
        if (value.length > 1 && (value[0] & 0xFF) == 0xAA && (value[1] & 0xFF) == 0xAA) {
            received.reset();
        }
        received.write(value, 0, value.length);
        byte[] f = received.toByteArray();
        if (f.length > 2 && f.length >= (f[2] & 0xFF)) {
            received.reset();
            handle(Arrays.copyOf(f, f[2] & 0xFF));
        }
    }

    private void handle(byte[] f) {
        if (f.length < 5 || (f[0] & 0xFF) != 0xAA || (f[1] & 0xFF) != 0xAA || check(f, f.length - 1) != (f[f.length - 1] & 0xFF)) {
            return;
        }
        byte[] payload = Arrays.copyOfRange(f, 4, f.length - 1);
        switch (f[3] & 0xFF) {
            case 0xA1: // login
                send(30, frame(0xA1, Arrays.equals(payload, PASSWORD) ? 0x00 : 0x01));
                break;
            case 0xA7: // state
                if (materialFault) {
                    send(30, frame(0xA6, 0x01));
                } else if (ready) {
                    sendReadyAndPrice();
                } else {
                    waitingButton = true;
                    send(30, frame(0xA7, 0x00));
                }
                break;
            case 0xA3: // paid: brew
                if (payload.length == 1 && payload[0] == 0) {
                    if (materialFault) {
                        send(30, frame(0xA6, 0x01));
                    } else {
                        send(30, frame(0xA3));
                        send(330, frame(0xA5, 0x00));
                    }
                }
                break;
            case 0xA9: // NFC card
                send(30, frame(0xA9, nfcData()));
                break;
            default: // A2 and A5 are the phone's acks; other commands are unknown: no answer
                break;
        }
    }

    private void sendReadyAndPrice() {
        send(30, frame(0xA7, 0x01));
        send(80, frame(0xA2, (price >> 8) & 0xFF, price & 0xFF));
    }

    /** Card id (4 bytes), one spare byte, check code (4 bytes). */
    private int[] nfcData() {
        String hex = cardId + "00" + checkCode;
        int[] data = new int[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return data;
    }

    private void send(long delayMs, byte[] frame) {
        worker.schedule(() -> sendNotification(SERVICE, TX, frame), delayMs, TimeUnit.MILLISECONDS);
    }

    private static byte[] frame(int cmd, int... payload) {
        byte[] f = new byte[payload.length + 5];
        f[0] = (byte) 0xAA;
        f[1] = (byte) 0xAA;
        f[2] = (byte) f.length;
        f[3] = (byte) cmd;
        for (int i = 0; i < payload.length; i++) {
            f[4 + i] = (byte) payload[i];
        }
        f[f.length - 1] = (byte) check(f, f.length - 1);
        return f;
    }

    /** 0xFF - (sum of bytes 3 .. end-1) mod 256. */
    private static int check(byte[] f, int end) {
        int sum = 0;
        for (int i = 3; i < end; i++) {
            sum += f[i] & 0xFF;
        }
        return 0xFF - sum % 256;
    }
}
