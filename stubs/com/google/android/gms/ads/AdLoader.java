// Stand-in for the Google Mobile Ads SDK (not served): loads report no fill unless a test calls MobileAds.fillNextLoad().
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/** Loads native ads: one report per requested ad, each posted on the main looper. */
public final class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        nativeAdListener = builder.nativeAdListener;
        adListener = builder.adListener;
    }

    public void loadAd(AdRequest request) {
        loadAds(request, 1);
    }

    public void loadAds(AdRequest request, int count) {
        final boolean fill = MobileAds.takeFill();
        Handler handler = new Handler(Looper.getMainLooper());
        for (int i = 0; i < count; i++) {
            handler.post(() -> {
                if (fill) {
                    if (nativeAdListener != null) nativeAdListener.onNativeAdLoaded(new NativeAd());
                } else if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(3, "No fill."));
                }
            });
        }
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        /** The context and unit id are not used: nothing is requested. */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeAdListener = listener;
            return this;
        }

        /** The options are not used: no ad is rendered. */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
