// Stand-in for the Google Mobile Ads SDK (not served): loads report no fill unless a test calls MobileAds.fillNextLoad().
package com.google.android.gms.ads;

/** A request carries nothing in this stand-in. */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
