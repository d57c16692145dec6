// Stand-in for the Google Mobile Ads SDK (not served): loads report no fill unless a test calls MobileAds.fillNextLoad().
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize LARGE_BANNER = new AdSize(100);

    /** The height in dp, which a filled banner's placeholder takes. */
    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
