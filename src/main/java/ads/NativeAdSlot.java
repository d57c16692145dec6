/*
 * Holds the single native ad shown in one place, together with the activity whose lifecycle
 * decides whether a delivered ad is kept.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdSlot {
    public String adUnitId;
    public NativeAd nativeAd;
    public Activity activity;
}
