// Stand-in for the Google Mobile Ads SDK (not served): loads report no fill unless a test calls MobileAds.fillNextLoad().
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdImpression() {
    }

    public void onAdClicked() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
