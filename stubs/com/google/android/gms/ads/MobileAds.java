// Stand-in for the Google Mobile Ads SDK (not served): loads report no fill unless a test calls MobileAds.fillNextLoad().
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private static boolean fillNext;

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }

    /**
     * Test-only hook (not an SDK member): the next load of any kind delivers an ad instead of
     * reporting no fill. One-shot.
     */
    public static synchronized void fillNextLoad() {
        fillNext = true;
    }

    /** Stand-in plumbing (not an SDK member): every load calls it once to learn whether it fills. */
    public static synchronized boolean takeFill() {
        boolean fill = fillNext;
        fillNext = false;
        return fill;
    }
}
