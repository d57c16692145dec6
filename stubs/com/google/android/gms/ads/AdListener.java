// Stand-in for the Google Mobile Ads SDK (not served): loads report no fill unless a test calls MobileAds.fillNextLoad().
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdImpression() {
    }

    public void onAdSwipeGestureClicked() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
