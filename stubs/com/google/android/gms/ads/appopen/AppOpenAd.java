// Stand-in for the Google Mobile Ads SDK (not served): loads report no fill unless a test calls MobileAds.fillNextLoad().
package com.google.android.gms.ads.appopen;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

/** An app open ad that shows nothing; only its callbacks run. */
public final class AppOpenAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, final AppOpenAdLoadCallback loadCallback) {
        final boolean fill = MobileAds.takeFill();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                loadCallback.onAdLoaded(new AppOpenAd());
            } else {
                loadCallback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            }
        });
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError error) {
        }
    }
}
