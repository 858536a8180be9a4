// Stand-in for the radio range: the BLE peripherals a scan can find (used by the com.clj.fastble stand-in).
package standin.machine;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Peripherals {
    private static final List<Peripheral> all = new CopyOnWriteArrayList<>();

    private Peripherals() {
    }

    public static void register(Peripheral peripheral) {
        all.add(peripheral);
    }

    public static void clear() {
        all.clear();
    }

    public static List<Peripheral> all() {
        return all;
    }

    public static Peripheral find(String mac) {
        for (Peripheral p : all) {
            if (p.getMac().equalsIgnoreCase(mac)) {
                return p;
            }
        }
        return null;
    }
}
