package com.zalroria.coffeevendor;

import com.zalroria.coffeevendor.activity.MainActivity;
import com.zalroria.coffeevendor.fragment.PaymentListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    @Before
    public void setUp() throws Exception {
        Host.prepare();
    }

    @Test
    public void scanningAMachineConnectsAndOpensThePaymentList() throws Exception {
        MainActivity activity = Host.launch();
        Host.scan(activity, Host.QR_TEXT);
        Host.waitUntil(() -> Host.shown(activity, PaymentListFragment.class) != null);
        assertEquals("CM0001", com.zalroria.coffeevendor.utils.Constant.getQRCode());
    }
}
