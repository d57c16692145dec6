package ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import top.sexy.beauty.wallpapers.belta.AppState;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentTabClass;

/**
 * Full-screen callbacks for a loaded interstitial; both closing paths clear the ad and then open
 * the wallpaper saved on the manager.
 */
public final class InterstitialCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback owner;

    public InterstitialCallback(InterstitialLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        AppState.adClicked = true;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError error) {
        super.onAdFailedToShowFullScreenContent(error);
        InterstitialManager m = owner.manager;
        m.interstitialAd = null;
        m.adLoaded = false;
        // A failed show clears the ad but leaves the interval, the count and the timers unchanged.
        InterstitialManager.showPending = false;

        BlapFragmentTabClass bnact = m.bannerActivityTab;
        if (bnact != null) {
            // The wallpaper still opens when the ad could not be shown.
            bnact.openWallpaper(m.currentActivity, m.modaWpsm, m.requestCount);
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        InterstitialLoadCallback x = owner;
        InterstitialManager m = x.manager;
        m.interstitialAd = null;
        m.adLoaded = false;
        InterstitialManager.showPending = false;
        InterstitialManager.interstitial_flag_check = false;
        InterstitialManager.interstitial_count = 0;
        // After a dismissal the interval becomes 300000 ms and max_expired becomes 30, replacing
        // the defaults of 60000 and 20.
        InterstitialManager.interval_ms = 300000;
        InterstitialManager.max_expired = 30;

        m.retryCount = 0;

        m.handler.removeMessages(2);
        // Message 2 sets interstitial_flag_check after the interval; removing it first keeps a
        // single pending timer.
        m.handler.sendEmptyMessageDelayed(2, InterstitialManager.interval_ms);

        // Preloading starts 15 s before the interval ends: 300000 - 15000 = 285000 ms; a negative
        // result is clamped to 0.
        int intervallo = InterstitialManager.interval_ms - 15000;
        int intero = (intervallo < 0) ? 0 : intervallo;
        m = x.manager;
        m.handler.sendEmptyMessageDelayed(0, intero);

        BlapFragmentTabClass bnact = m.bannerActivityTab;
        if (bnact != null) {
            bnact.openWallpaper(m.currentActivity, m.modaWpsm, m.requestCount);
        }

    }
}
