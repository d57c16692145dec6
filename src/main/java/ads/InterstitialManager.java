/*
 * Process-wide holder of interstitial ad state, shared by the handler and the two callback
 * classes. getInstance creates the single instance lazily. loadAd starts a request only when ads
 * are enabled, interstitial mode is 1, a unit id is set and no ad is held. Results arrive in
 * InterstitialLoadCallback, which writes the ad and flags back into these fields, and the
 * AdHandler created here drives later loads and shows through delayed messages.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.lang.ref.WeakReference;

import top.sexy.beauty.wallpapers.belta.AppState;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentTabClass;
import top.sexy.beauty.wallpapers.belta.moda.ModaWpsm;

public final class InterstitialManager {

    /**
     * Marked volatile so that the double-checked locking in getInstance publishes a fully built
     * instance to other threads.
     */
    public volatile static InterstitialManager instance;
    public final Context appContext;

    public static int intervalMs = 60000;
    public static int maxExpired = 20;

    public static boolean intervalElapsed;
    public static int interstitialCount;

    public boolean requesting = false;
    public int retryCount = 0;
    public boolean adLoaded = false;
    public static boolean showPending;

    public int pendingPosition;
    public InterstitialAd interstitialAd;

    public final AdHandler handler;
    public boolean adReady = false;

    public BlapFragmentTabClass pendingTab = null;
    public Activity currentActivity = null;
    public ModaWpsm pendingWallpaper = null;

    /**
     * The handler refers back to the manager only weakly, so the handler does not keep the manager
     * alive.
     */
    public InterstitialManager(Context context) {
        appContext = context;
        AdHandler adHandler = new AdHandler();
        adHandler.activity = null;
        adHandler.managerRef = new WeakReference<>(this);
        handler = adHandler;
    }

    /**
     * The context passed on the first call is kept for the life of the process; later calls ignore
     * their argument.
     */
    public static InterstitialManager getInstance(Context context) {
        if (instance == null) {
            synchronized (InterstitialManager.class) {
                if (instance == null) {
                    instance = new InterstitialManager(context);
                }
            }
        }
        return instance;
    }


    public final void loadAd() {
        if (AppState.adsDisabled) {
            return;
        }
        if (AppState.modaSettings.getInterstitialMode() != 1) {
            return;
        }

        String adUnitId = AppState.modaSettings.getInterstitialUnitId();
        if (adUnitId == null)        {
            return;
        }
        if (adUnitId.isEmpty())        {
            return;
        }

        // A held ad blocks a new request; the callbacks set it to null once the ad fails to show
        // or is dismissed.
        if (interstitialAd != null) {
            return;
        }

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(appContext, AppState.modaSettings.getInterstitialUnitId(), adRequest, new InterstitialLoadCallback(this));
    }

}
