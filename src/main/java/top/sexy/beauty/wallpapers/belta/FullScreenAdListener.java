/*
 * Follows an app open ad once it is shown. When the ad closes or fails to show, the listener
 * releases it from AppOpenAdManager, clears both showing flags and starts loading the next ad.
 * After a dismissal, if the splash has not been marked shown, it opens the tabs activity in a new
 * task from the application's tracked activity.
 */
package top.sexy.beauty.wallpapers.belta;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import androidx.core.content.ContextCompat;

import listener.AdShowListener;
import top.sexy.beauty.wallpapers.belta.activity.BelwActivityTabs;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentFirst;

public final class FullScreenAdListener extends FullScreenContentCallback {

    public final Activity activity;
    public final AdShowListener loader;
    public final AppOpenAdManager manager;

    public FullScreenAdListener(AppOpenAdManager manager, AdShowListener loader, Activity activity) {
        this.manager = manager;
        this.loader = loader;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        manager.isShowing = false;
        AppState.adShowing = false;

        // The held ad was cleared just above, so loadAd skips this request only when a load is
        // already in flight.
        manager.loadAd(activity);

        if (!BlapFragmentFirst.splashShown) {
            BelwApplication app = manager.app;
            if (app.currentActivity != null) {
                // Set before the launch so a later dismissal does not open the tabs screen again.
                BlapFragmentFirst.splashShown = true;
                Intent intent = new Intent(app.currentActivity, BelwActivityTabs.class);
                // CLEAR_TASK together with NEW_TASK finishes the activities already in the task,
                // so going back does not return to the screen the ad covered.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                Activity current = app.currentActivity;
                ContextCompat.startActivity(current, intent, null);
            }
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError e) {
        manager.appOpenAd = null;
        manager.isShowing = false;
        AppState.adShowing = false;
        manager.loadAd(activity);
    }

    @Override public final void onAdShowedFullScreenContent() {}

    /**
     * Once this is set, BelwApplication.onStart neither shows nor loads app open ads.
     */
    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        AppState.adClicked = true;
    }
}
