/*
 * Unity Ads settings: a test-mode flag and the project id that AdsUnityUtils initializes with.
 */
package sdk.platform.android.unity;

public class AdsUnityConfig {
    public static final boolean UNITY_TEST_MODE = false;
    public static final String UNITY_PROJECT_ID = "YOUR_UNITY_PROJECT_ID";

}
