/*
 * Stand-in for the analytics and remote config service, which this app can't reach here. It
 * records the events it is sent and has no remote values, so every config key answers with the
 * caller's default.
 */
package sdk.platform.android.analytics;

import android.util.Log;

import core.sdk.platform.IAnalyticsController;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsUtils implements IAnalyticsController {
    public final List<String> events = new ArrayList<>();

    @Override
    public void trackCustomEvent(String eventName) {
        events.add(eventName);
        Log.d("Analytics", eventName);
    }

    @Override
    public String getConfigStringValue(String key, String defaultValue) {
        return defaultValue;
    }
}
