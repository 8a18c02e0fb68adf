package core.sdk.platform;

/**
 * A purchase button: the store fills in its pack and price, hands it the action that opens the
 * purchase, and tells it how the purchase ended.
 */
public interface IInAppPurchaseActor {
    void init(String packName, String price);

    void setRunnableAfterButtonClick(Runnable runnable);

    void eventPurchaseComplete(String moneyPackId);

    void eventPurchaseUserCancel();

    void eventPurchaseFail();
}
