/*
 * Reacts to a shown interstitial's full-screen events by resetting the shared InterstitialManager
 * state, which it reaches through the load callback that created it. A click sets
 * AppState.adClicked. A failure to show clears the held ad and the pending flag. A dismissal also
 * clears the interval flag and count, restarts the interval timer and schedules the next preload.
 * Both paths then open the wallpaper stored as pending in the manager, if a tab was set.
 */
package ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import top.sexy.beauty.wallpapers.belta.AppState;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentTabClass;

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
        InterstitialManager manager = owner.manager;
        // Clearing interstitialAd lets InterstitialManager.loadAd request again, since loadAd
        // returns early while an ad is held.
        manager.interstitialAd = null;
        manager.adLoaded = false;
        InterstitialManager.showPending = false;

        BlapFragmentTabClass tab = manager.pendingTab;
        if (tab != null) {
            tab.openWallpaper(manager.currentActivity, manager.pendingWallpaper, manager.pendingPosition);
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        InterstitialLoadCallback loadCallback = owner;
        InterstitialManager manager = loadCallback.manager;
        manager.interstitialAd = null;
        manager.adLoaded = false;
        InterstitialManager.showPending = false;
        InterstitialManager.intervalElapsed = false;
        InterstitialManager.interstitialCount = 0;
        // After a dismissal the interval becomes 300000 ms and maxExpired becomes 30, replacing
        // the defaults of 60000 and 20.
        InterstitialManager.intervalMs = 300000;
        InterstitialManager.maxExpired = 30;

        manager.retryCount = 0;

        manager.handler.removeMessages(2);
        // Message 2 sets intervalElapsed after the interval; removing it first keeps a
        // single pending timer.
        manager.handler.sendEmptyMessageDelayed(2, InterstitialManager.intervalMs);

        // The preload is sent 15000 ms before the interval ends: 300000 - 15000 gives 285000 ms.
        // An interval under 15000 would give a negative value, which is clamped to 0 so the load
        // starts at once.
        int preloadDelay = InterstitialManager.intervalMs - 15000;
        int delay = (preloadDelay < 0) ? 0 : preloadDelay;
        manager = loadCallback.manager;
        manager.handler.sendEmptyMessageDelayed(0, delay);

        // The wallpaper opens only after the ad closes, using the activity, wallpaper and position
        // the manager stored before showing.
        BlapFragmentTabClass tab = manager.pendingTab;
        if (tab != null) {
            tab.openWallpaper(manager.currentActivity, manager.pendingWallpaper, manager.pendingPosition);
        }

    }
}
