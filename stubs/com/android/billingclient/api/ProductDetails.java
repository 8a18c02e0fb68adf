/*
 * Stand-in for the Google Play Billing client, which this app can't reach here: only the
 * members InAppPurchaseUtils calls. See BillingClient.
 */
package com.android.billingclient.api;

public class ProductDetails {
    public static final class OneTimePurchaseOfferDetails {
        public String getPriceCurrencyCode() {
            return "USD";
        }

        public String getFormattedPrice() {
            return "$0.99";
        }
    }

    final String productId;

    ProductDetails(String productId) {
        this.productId = productId;
    }

    public String getTitle() {
        return productId;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return new OneTimePurchaseOfferDetails();
    }
}
