/*
 * Connects the game to Google Play Billing and sells one-time (INAPP) products through
 * IInAppPurchaseActor callbacks. init builds the shared BillingClient with a purchase listener and
 * connects it; once setup succeeds, the fixed no-ads product is queried. Product queries pass the
 * localized price to an actor through init, and hand it a Runnable that opens the Play purchase
 * sheet. Purchase results come back through the listener, which reports to the actor field and
 * then consumes each new purchase in verifyPayment. The actor field is shared state: whichever
 * query or pack click set it last receives the purchase events.
 */
package sdk.platform.android.inapppurchase;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect.ImmutableList;

import core.sdk.platform.IInAppPurchaseActor;
import core.sdk.platform.IInAppPurchaseController;

import java.util.ArrayList;
import java.util.List;

import sdk.platform.android.BaseAndroidLauncher;

/**
 * Used as one shared instance through getSharedInstance; billingClient is static, so every caller
 * works on the same connection.
 */
public class InAppPurchaseUtils implements IInAppPurchaseController {
    private static InAppPurchaseUtils inAppPurchaseUtils;
    private static com.android.billingclient.api.BillingClient billingClient;
    /**
     * Receiver of purchase events from the listener. It is set by getProductDetails and replaced
     * by a money-pack click, so it must hold an actor before a purchase result arrives.
     */
    private IInAppPurchaseActor actor;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static InAppPurchaseUtils getSharedInstance() {
        if (inAppPurchaseUtils == null) {
            inAppPurchaseUtils = new InAppPurchaseUtils();
        }
        return inAppPurchaseUtils;
    }

    public void init() {
        initInAppPurchase();
    }

    /**
     * Builds the client against the launcher activity with pending purchases enabled and attaches
     * the listener that gets every purchase result, then connects. Every other method here uses
     * billingClient, so this must run first.
     */
    public void initInAppPurchase() {
        try {
            //Init
            billingClient = com.android.billingclient.api.BillingClient.newBuilder(BaseAndroidLauncher.getActivity(BaseAndroidLauncher.instance)).enablePendingPurchases().setListener(new PurchasesUpdatedListener() {
                @Override
                public void onPurchasesUpdated(com.android.billingclient.api.BillingResult billingResult, List<Purchase> list) {
                    // On OK with a list, each purchase that is PURCHASED but not yet acknowledged
                    // is reported as complete and then consumed. Pending or already acknowledged
                    // purchases are skipped.
                    if ((billingResult.getResponseCode() == com.android.billingclient.api.BillingClient.BillingResponseCode.OK) && list != null) {
                        for (Purchase purchase : list) {
                            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                                actor.eventPurchaseComplete("token");
                                verifyPayment(purchase);
                            }
                        }
                    } else if (billingResult.getResponseCode() == com.android.billingclient.api.BillingClient.BillingResponseCode.USER_CANCELED) {
                        // The user closed the purchase sheet.
                        actor.eventPurchaseUserCancel();
                    } else {
                        // Any other response code, including OK with a null list, is reported as a
                        // failure.
                        actor.eventPurchaseFail();
                    }
                }
            }).build();
            // Connecting needs the client that was just built.
            connectToGooglePlayBilling();
        } catch (Exception e) {
        }
    }

    /**
     * Starts the async connection. When setup returns OK, it runs the no-ads product query with a
     * null actor. On disconnect it calls itself again to reconnect, with no delay and no retry
     * limit.
     */
    public void connectToGooglePlayBilling() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(com.android.billingclient.api.BillingResult billingResult) {
                if (billingResult.getResponseCode() == com.android.billingclient.api.BillingClient.BillingResponseCode.OK) {
                    getProductDetails(null);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                connectToGooglePlayBilling();
            }
        });
    }

    /**
     * Consumes the purchase by its token, so the one-time product can be bought again; under Play
     * Billing, consuming also acknowledges it. On OK it logs and shows a toast on the activity
     * captured here; other results produce no reaction.
     */
    public void verifyPayment(Purchase purchase) {
        Activity activity = BaseAndroidLauncher.getActivity(BaseAndroidLauncher.instance);
        ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(), (result, s) -> {
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                Log.d("TestA2d", "Item consumed");
                Toast.makeText(activity, "Consumed!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Lấy thông tin trong purchaseID
     * @param actor
     */
    @Override
    public void getProductDetails(IInAppPurchaseActor actor) {
        // set callback
        this.actor = actor;

        // Only one product id is used; index 0 serves the query, the result and the actor
        // callback.
        List<String> productIds = new ArrayList<>();
        productIds.add("purchase_no_ads");
        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(ImmutableList.of(QueryProductDetailsParams.Product.newBuilder().setProductId(productIds.get(0)).setProductType(BillingClient.ProductType.INAPP).build())).build();
        Activity activity = BaseAndroidLauncher.getActivity(BaseAndroidLauncher.instance);
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {  // listener init

            @Override
            public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
                // Only an OK response with a list is handled; other responses reach no callback.
                if ((billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) && list != null) {
                    TextView itemNameTV = new TextView(activity);
                    Button purchaseBtn = new Button(activity);
                    // The first result is the single queried product.
                    ProductDetails itemInfo = list.get(0);
                    // For Vietnamese prices, every ₫ is removed and " đ" is appended, so "25.000₫"
                    // becomes "25.000 đ". Other currencies keep the Play-formatted price
                    // unchanged.
                    if(itemInfo.getOneTimePurchaseOfferDetails().getPriceCurrencyCode().equals("VND")){
                        actor.init(productIds.get(0),itemInfo.getOneTimePurchaseOfferDetails().getFormattedPrice().toString().replace("₫","").concat(" đ"));
                    }else{
                        actor.init(productIds.get(0),itemInfo.getOneTimePurchaseOfferDetails().getFormattedPrice());
                    }
                    // Captures this product's details and opens the Play purchase sheet over the
                    // activity. The outcome arrives in the listener set up in initInAppPurchase.
                    Runnable showBilling = new Runnable() {
                        @Override
                        public void run() {
                            billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(itemInfo).build())).build());

                        }
                    };
                    // The game starts the purchase by running this Runnable from its own button.
                    actor.setRunnableAfterButtonClick(showBilling);
                    itemNameTV.setText(itemInfo.getTitle());
                    purchaseBtn.setText(itemInfo.getOneTimePurchaseOfferDetails().getFormattedPrice());
                    purchaseBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showBilling.run();
                        }
                    });
                }
            }
        });
    }
    /**
     * Queries several INAPP products in one request and wires each result to the actor at the same
     * index, so actors needs at least as many entries as productIds.
     */
    @Override
    public void getProductMoneyPackDetails(List<String> productIds, IInAppPurchaseActor[] actors) {
        ImmutableList productList = ImmutableList.of();
        ArrayList<QueryProductDetailsParams.Product> productQueriesList = new ArrayList();
        // Adds one query entry per id, each typed INAPP.
        for(String item: productIds){
            QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder().setProductId(item).setProductType(BillingClient.ProductType.INAPP).build();
            productQueriesList.add(product);
        }
        productList = ImmutableList.copyOf(productQueriesList);

        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
        Activity activity = BaseAndroidLauncher.getActivity(BaseAndroidLauncher.instance);
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {  // listener init
            @Override
            public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
                if ((billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) && list != null) {
                    TextView itemNameTV = new TextView(activity);
                    Button purchaseBtn = new Button(activity);
                    // Pairs items by position: list.get(i), productIds.get(i) and actors[i] are
                    // treated as the same product. The response therefore has to hold one entry
                    // per id, in request order.
                    for(int i = 0;i<productIds.size();i++){
                        ProductDetails itemInfo = list.get(i);
                        System.out.println("itemInfo" + itemInfo);
                        if(itemInfo.getOneTimePurchaseOfferDetails().getPriceCurrencyCode().equals("VND")){
                            actors[i].init(productIds.get(i),itemInfo.getOneTimePurchaseOfferDetails().getFormattedPrice().toString().replace("\u00A0₫","").concat(" đ"));
                        }else{

                            actors[i].init(productIds.get(i),itemInfo.getOneTimePurchaseOfferDetails().getFormattedPrice());
                        }
                        Runnable showBilling = new Runnable() {
                            @Override
                            public void run() {
                                billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(itemInfo).build())).build());

                            }
                        };
                        // Copies the loop index, because the anonymous Runnable below can only
                        // capture an effectively final variable.
                        int finalI = i;
                        // A click opens this pack's purchase sheet and then makes this pack's
                        // actor the receiver of the coming purchase result.
                        actors[i].setRunnableAfterButtonClick(new Runnable() {
                        @Override
                        public void run() {
                            showBilling.run();
                            actor = actors[finalI];
                        }
                    });
                    itemNameTV.setText(itemInfo.getTitle());
                    purchaseBtn.setText(itemInfo.getOneTimePurchaseOfferDetails().getFormattedPrice());
                    purchaseBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showBilling.run();
                        }
                    });
                    }
                }
            }
        });
    }

    /**
     * Asks Play for the INAPP purchases it still records as owned, and consumes each one that is
     * PURCHASED and not yet acknowledged. Unlike the purchase listener, this path does not report
     * them to the actor.
     */
    @Override
    public void onResumeInAppPurchase() {
        QueryPurchasesParams queryPurchasesParams =
                QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build();
        billingClient.queryPurchasesAsync(queryPurchasesParams, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                // The list is iterated only when the response is OK.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK ) {
                    for (Purchase purchase : list) {
                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                            verifyPayment(purchase);
                        }
                    }
                }
            }
        });
    }
}
