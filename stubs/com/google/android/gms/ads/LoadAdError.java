// Stand-in for the Google Mobile Ads SDK (not served): loads report no fill unless a test calls MobileAds.fillNextLoad().
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
