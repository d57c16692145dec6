/*
 * Puts a delivered native ad into its slot and destroys the ad it replaces. When the slot's
 * activity is destroyed, finishing or changing configuration, it destroys the new ad instead.
 */
package ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdSlotListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdSlot slot;

    public NativeAdSlotListener(NativeAdSlot slot) {
        this.slot = slot;
    }

    @Override
    public void onNativeAdLoaded(@NonNull NativeAd ad) {
        NativeAdSlot s = slot;
        if (s.activity.isDestroyed() || s.activity.isFinishing() || s.activity.isChangingConfigurations()) {
            ad.destroy();
            return;
        }
        // The old ad is destroyed before being replaced to release its resources, since the slot
        // holds only one ad.
        if (s.nativeAd != null) s.nativeAd.destroy();
        s.nativeAd = ad;
    }

}
