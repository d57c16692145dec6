// Stand-in for the Google Mobile Ads SDK (not served): loads report no fill unless a test calls MobileAds.fillNextLoad().
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
