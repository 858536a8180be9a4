// Stand-in for a BLE peripheral's GATT server: what a phone can connect to, notify on, write and read.
package standin.machine;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class Peripheral {
    /** The connected phone; notifications go to it. */
    public interface Central {
        void onNotify(String service, String characteristic, byte[] value);
    }

    private final String mac;
    private final Map<String, byte[]> values = new ConcurrentHashMap<>();
    private volatile Central central;

    protected Peripheral(String mac) {
        this.mac = mac;
    }

    public String getMac() {
        return mac;
    }

    public abstract boolean canNotify(String service, String characteristic);

    public abstract boolean canWrite(String service, String characteristic);

    /** Called with each written chunk, on the phone's side of the link. */
    public abstract void onWrite(String service, String characteristic, byte[] value);

    public void onConnect(Central central) {
        this.central = central;
    }

    public void onDisconnect() {
        central = null;
    }

    public boolean isConnected() {
        return central != null;
    }

    /** The characteristic's current value (the last one notified), or null. */
    public byte[] read(String service, String characteristic) {
        return values.get((service + "/" + characteristic).toUpperCase());
    }

    protected void sendNotification(String service, String characteristic, byte[] value) {
        values.put((service + "/" + characteristic).toUpperCase(), value);
        Central c = central;
        if (c != null) {
            c.onNotify(service, characteristic, value);
        }
    }
}
