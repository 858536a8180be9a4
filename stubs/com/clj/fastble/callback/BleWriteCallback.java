// Stand-in for FastBle (com.clj.fastble, not served): works over the stand-in peripherals of standin.machine.Peripherals.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleWriteCallback {
    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
