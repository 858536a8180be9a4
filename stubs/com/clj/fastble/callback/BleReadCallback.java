// Stand-in for FastBle (com.clj.fastble, not served): works over the stand-in peripherals of standin.machine.Peripherals.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleReadCallback {
    public abstract void onReadSuccess(byte[] data);

    public abstract void onReadFailure(BleException exception);
}
