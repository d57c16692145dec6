// Stand-in for the Google Mobile Ads SDK (not served): loads report no fill unless a test calls MobileAds.fillNextLoad().
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** A banner view that shows nothing; loadAd reports to the listener on the main looper. */
public final class AdView extends BaseAdView {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    /** The unit id is not used: nothing is requested. */
    public void setAdUnitId(String adUnitId) {
    }

    /** The size is not used: nothing is drawn. */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
        final AdListener listener = adListener;
        final boolean fill = MobileAds.takeFill();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (fill) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            }
        });
    }
}
