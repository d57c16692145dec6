/*
 * Receives each native ad loaded for a pool and adds it to the pool's queue, or destroys it when
 * the pool's activity is going away. Each delivery decrements the pool's pendingCount, and loading
 * is cleared once that count reaches zero.
 */
package ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdPool pool;

    public NativeAdLoadListener(NativeAdPool pool) {
        this.pool = pool;
    }

    @Override
    public void onNativeAdLoaded(@NonNull NativeAd ad) {
        NativeAdPool p = pool;
        if (p.activity.isDestroyed() || p.activity.isFinishing() || p.activity.isChangingConfigurations()) {
            ad.destroy();
            if (--p.pendingCount <= 0) p.loading = false;
            return;
        }
        if (ad != null) {
            p.adQueue.offer(ad);
        }
        if (--p.pendingCount <= 0) p.loading = false;
    }

}
