/*
 * Writes the outcome of an app open ad load back into its AppOpenAdManager and clears the loading
 * flag either way.
 */
package top.sexy.beauty.wallpapers.belta;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager manager;

    public AppOpenLoadCallback(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        manager.appOpenAd = ad;
        manager.isLoading = false;
        manager.loadTimeMillis = new Date().getTime();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError e) {
        // Only the flag is cleared, so the next loadAd call may retry.
        manager.isLoading = false;
    }
}
