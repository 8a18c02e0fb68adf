package sdk.platform.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.raltebex.pinochle.AndroidLauncher;

/**
 * The launcher activity: opens the game's activity and closes itself.
 */
public class BaseSplashScreenActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, AndroidLauncher.class));
        finish();
    }
}
