// Stand-in for Google Pay's IsReadyToPayRequest (play-services-wallet, not served).
package com.google.android.gms.wallet;

public final class IsReadyToPayRequest {
    private IsReadyToPayRequest() {
    }

    /** No Google Pay here reads the request. */
    public static IsReadyToPayRequest fromJson(String json) {
        return new IsReadyToPayRequest();
    }
}
