// Stand-in for the Google Mobile Ads SDK (not served): loads report no fill unless a test calls MobileAds.fillNextLoad().
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

/** No ad is rendered in this stand-in, so the options hold nothing. */
public final class NativeAdOptions {

    public static class Builder {
        public Builder setVideoOptions(VideoOptions videoOptions) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
