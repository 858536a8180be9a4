// Stand-in for FastBle (com.clj.fastble, not served): works over the stand-in peripherals of standin.machine.Peripherals.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleMtuChangedCallback {
    public abstract void onSetMTUFailure(BleException exception);

    public abstract void onMtuChanged(int mtu);
}
