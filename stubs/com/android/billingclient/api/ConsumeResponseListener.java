/*
 * Stand-in for the Google Play Billing client, which this app can't reach here: only the
 * members InAppPurchaseUtils calls. See BillingClient.
 */
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
