// Stand-in for the Google Mobile Ads SDK (not served): loads report no fill unless a test calls MobileAds.fillNextLoad().
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

/** An interstitial that shows nothing; only its callbacks run. */
public final class InterstitialAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, final InterstitialAdLoadCallback loadCallback) {
        final boolean fill = MobileAds.takeFill();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                loadCallback.onAdLoaded(new InterstitialAd());
            } else {
                loadCallback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        final FullScreenContentCallback c = callback;
        if (c == null) return;
        if (activity == null) {
            c.onAdFailedToShowFullScreenContent(new AdError(0, "No activity to show the ad in."));
            return;
        }
        c.onAdShowedFullScreenContent();
        new Handler(Looper.getMainLooper()).post(c::onAdImpression);
    }

    /** Test-only hook (not an SDK member): the user closes the shown ad. */
    public void dismiss() {
        if (callback != null) callback.onAdDismissedFullScreenContent();
    }
}
