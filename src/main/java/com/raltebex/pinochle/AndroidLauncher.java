/*
 * Declares the Android launcher, inheriting all behavior from BaseAndroidLauncher.
 */
package com.raltebex.pinochle;

import sdk.platform.android.BaseAndroidLauncher;

public class AndroidLauncher extends BaseAndroidLauncher {

}
