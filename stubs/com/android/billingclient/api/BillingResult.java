/*
 * Stand-in for the Google Play Billing client, which this app can't reach here: only the
 * members InAppPurchaseUtils calls. See BillingClient.
 */
package com.android.billingclient.api;

public class BillingResult {
    final int responseCode;

    public BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
