package sdk.platform.android.unity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public class InitializeUnityAdsScript extends AppCompatActivity implements IUnityAdsInitializationListener {
    // The game ID for your game on Unity Dashboard
    private String unityGameID = "YOUR_UNITY_GAME_ID";
    // boolean flag to decide to run Unity Ads in test mode
    private Boolean testMode = true;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        UnityAds.initialize(getApplicationContext(), unityGameID, testMode, this);

    }

    @Override
    public void onInitializationComplete() {
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
    }
}
