// Stand-in for Google Pay's PaymentDataRequest (play-services-wallet, not served).
package com.google.android.gms.wallet;

public final class PaymentDataRequest {
    private PaymentDataRequest() {
    }

    /** No Google Pay here reads the request. */
    public static PaymentDataRequest fromJson(String json) {
        return new PaymentDataRequest();
    }
}
