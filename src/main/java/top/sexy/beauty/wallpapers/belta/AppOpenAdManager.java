/*
 * Holds the app open ad and its load state, which AppOpenLoadCallback, FullScreenAdListener and
 * BelwApplication.onStart read and write directly.
 */
package top.sexy.beauty.wallpapers.belta;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenAdManager {

    public AppOpenAd appOpenAd = null;
    public boolean isLoading = false;
    /**
     * Wall-clock time of the last successful load, checked against the four hour window both here
     * and in BelwApplication.onStart.
     */
    public long loadTimeMillis = 0;
    public boolean isShowing = false;
    public final BelwApplication app;

    public AppOpenAdManager(BelwApplication application) {
        this.app = application;
    }

    public final void loadAd(Activity activity) {
        // A loaded ad stays usable for four hours
        if (isLoading || (appOpenAd != null && new Date().getTime() - loadTimeMillis < 1000L * 60 * 60 * 4)) return;
        // Set before the asynchronous load starts, so repeated calls cannot start a second request
        // while one is pending.
        isLoading = true;
        AppOpenAd.load(activity,"ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build(),new AppOpenLoadCallback(this));
    }
}
