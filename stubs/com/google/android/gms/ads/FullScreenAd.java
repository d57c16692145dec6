// Stand-in for the Google Mobile Ads SDK (not served): loads report no fill unless a test calls MobileAds.fillNextLoad().
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Stand-in plumbing (not an SDK type): a full-screen ad that shows nothing; only its callbacks run. */
public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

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
