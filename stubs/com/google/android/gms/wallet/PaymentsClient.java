// Stand-in for Google Pay's PaymentsClient (play-services-wallet, not served): no Google Pay on this device,
// so every isReadyToPay answers false.
package com.google.android.gms.wallet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(false);
    }
}
