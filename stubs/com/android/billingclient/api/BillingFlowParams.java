/*
 * Stand-in for the Google Play Billing client, which this app can't reach here: only the
 * members InAppPurchaseUtils calls. See BillingClient.
 */
package com.android.billingclient.api;

import java.util.List;

public class BillingFlowParams {
    public static final class ProductDetailsParams {
        ProductDetails productDetails;

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            final ProductDetailsParams params = new ProductDetailsParams();

            public Builder setProductDetails(ProductDetails productDetails) {
                params.productDetails = productDetails;
                return this;
            }

            public ProductDetailsParams build() {
                return params;
            }
        }
    }

    List<ProductDetailsParams> productDetailsParamsList;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        final BillingFlowParams params = new BillingFlowParams();

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> list) {
            params.productDetailsParamsList = list;
            return this;
        }

        /**
         * build checks nothing, unlike Play Billing, whose build rejects a missing or empty
         * product list.
         */
        public BillingFlowParams build() {
            return params;
        }
    }
}
