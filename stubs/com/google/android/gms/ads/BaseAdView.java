// Stand-in for the Google Mobile Ads SDK (not served): loads report no fill unless a test calls MobileAds.fillNextLoad().
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class BaseAdView extends FrameLayout {

    public BaseAdView(Context context) {
        super(context);
    }

    /** Nothing is held, so there is nothing to release. */
    public void destroy() {
    }
}
