// Stand-in for the Google Mobile Ads SDK (not served): loads report no fill unless a test calls MobileAds.fillNextLoad().
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A banner view: loadAd reports to the listener on the main looper, and a filled load shows a plain
 * placeholder bar the height of the ad size; no fill shows nothing.
 */
public final class AdView extends BaseAdView {
    private AdListener adListener;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    /** The unit id is not used: nothing is requested. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
        final AdListener listener = adListener;
        final boolean fill = MobileAds.takeFill();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                addView(placeholder(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT,
                        Math.round(adSize.height * getResources().getDisplayMetrics().density)));
            }
            if (listener == null) return;
            if (fill) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            }
        });
    }
}
