package core.sdk.platform;

/**
 * Analytics events and remote config values.
 */
public interface IAnalyticsController {
    void trackCustomEvent(String eventName);

    /**
     * The remote value of key, or defaultValue when it has none.
     */
    String getConfigStringValue(String key, String defaultValue);
}
