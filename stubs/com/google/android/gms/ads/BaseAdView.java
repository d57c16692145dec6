// Stand-in for the Google Mobile Ads SDK (not served): loads report no fill unless a test calls MobileAds.fillNextLoad().
package com.google.android.gms.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BaseAdView extends FrameLayout {

    public BaseAdView(Context context) {
        super(context);
    }

    /** Nothing is held, so there is nothing to release. */
    public void destroy() {
    }

    /** Stand-in plumbing (not an SDK member): the plain placeholder a shown ad draws, a solid bar with the word "Ad". */
    public static TextView placeholder(Context context) {
        TextView bar = new TextView(context);
        bar.setText("Ad");
        bar.setGravity(Gravity.CENTER);
        bar.setTextColor(0xFFE65100);
        bar.setBackgroundColor(0xFFFFF3E0);
        return bar;
    }
}
