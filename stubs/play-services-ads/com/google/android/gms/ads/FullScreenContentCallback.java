/*
 * Stand-in for the Google Mobile Ads SDK, compiled with the app: the ad service is not rebuilt.
 * Only the members that WalletFragment calls; no ad is fetched or shown.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
