// Stand-in for the Google Mobile Ads SDK (not served): loads report no fill unless a test calls MobileAds.fillNextLoad().
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.BaseAdView;

/** The view a native ad is shown in: a plain "Ad" placeholder while it holds an ad, else nothing. */
public class NativeAdView extends FrameLayout {
    private final View placeholder;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        placeholder = BaseAdView.placeholder(context);
        placeholder.setVisibility(GONE);
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setNativeAd(NativeAd ad) {
        placeholder.setVisibility(ad == null ? GONE : VISIBLE);
    }
}
