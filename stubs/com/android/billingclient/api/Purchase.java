// Stand-in for Play Billing's Purchase (com.android.billingclient, not served).
package com.android.billingclient.api;

public final class Purchase {
    private final String purchaseToken;

    public Purchase(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
