// Stand-in for the Google Mobile Ads SDK (not served): loads report no fill unless a test calls MobileAds.fillNextLoad().
package com.google.android.gms.ads.nativead;

/** A native ad with no assets. */
public class NativeAd {

    /** Nothing is held, so there is nothing to release. */
    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
