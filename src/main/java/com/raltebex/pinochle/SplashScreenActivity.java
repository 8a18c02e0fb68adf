/*
 * Declares the splash activity, inheriting all behavior from BaseSplashScreenActivity.
 */
package com.raltebex.pinochle;

import sdk.platform.android.BaseSplashScreenActivity;

public class SplashScreenActivity extends BaseSplashScreenActivity {

}
