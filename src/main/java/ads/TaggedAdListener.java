/*
 * Ad event listener shared by banners and native ad pools, which are told apart by an integer
 * kind. Opening an ad sets AppState.adClicked. A load failure matters only for kinds other than 0
 * and 1; there the target is treated as a NativeAdPool and its pending count drops.
 */
package ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import top.sexy.beauty.wallpapers.belta.AppState;

public final class TaggedAdListener extends AdListener {
    public final int kind;
    public final Object target;

    public TaggedAdListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override public void onAdClicked()                 { super.onAdClicked(); }
    @Override public void onAdClosed()                  { super.onAdClosed(); }
    @Override public void onAdImpression()              { super.onAdImpression(); }
    @Override public void onAdSwipeGestureClicked()     { super.onAdSwipeGestureClicked(); }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError error) {
        super.onAdFailedToLoad(error);
        switch (kind) {
            case 0:
            case 1:
                break;
            default:
                // Any kind except 0 and 1 casts target to NativeAdPool, so such a kind must be
                // paired with a pool; NativeAdPool passes 2.
                NativeAdPool pool = (NativeAdPool) target;
                pool.pendingCount--;
                if (pool.pendingCount <= 0) pool.loading = false;
                break;
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        AppState.adClicked = true;
    }
}
