/*
 * Stand-in for the Google Mobile Ads listener (see InterstitialAd): only the call the app overrides.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
