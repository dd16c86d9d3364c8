/*
 * Stand-in for the Google Mobile Ads SDK, compiled with the app: the ad service is not rebuilt.
 * Only the members that WalletFragment calls; no ad is fetched or shown.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
