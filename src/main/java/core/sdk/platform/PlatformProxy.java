package core.sdk.platform;

/**
 * Where the game reaches its platform: the launcher fills in the ads, purchase and analytics
 * controllers before the game starts.
 */
public class PlatformProxy {
    private static PlatformProxy instance;

    public IAdsController adsController;
    public IInAppPurchaseController inAppPurchaseController;
    public IAnalyticsController analyticsController;
    public AdsRemoteConfigData adsRemoteConfigData;

    public static PlatformProxy getInstance() {
        if (instance == null) {
            instance = new PlatformProxy();
        }
        return instance;
    }

    public void initData() {
        adsRemoteConfigData = new AdsRemoteConfigData();
    }
}
