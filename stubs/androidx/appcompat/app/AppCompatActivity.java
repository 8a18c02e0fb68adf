/*
 * Stand-in for androidx.appcompat's AppCompatActivity, which Maven can't put on a class path
 * here (a chain of AARs). Only InitializeUnityAdsScript extends it; a plain Activity is enough.
 */
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
