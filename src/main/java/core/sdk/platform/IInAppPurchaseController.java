/*
 * The purchase calls the game makes: fill one button, or many buttons at once, with store details.
 */
package core.sdk.platform;

import java.util.List;

public interface IInAppPurchaseController {
    void getProductDetails(IInAppPurchaseActor actor);

    /**
     * actors[i] is the button of productIds.get(i).
     */
    void getProductMoneyPackDetails(List<String> productIds, IInAppPurchaseActor[] actors);

    void onResumeInAppPurchase();
}
