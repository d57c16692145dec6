/*
 * Sets up the process: the image pipeline, the ads SDK, a replacement serif typeface and a lazily
 * opened database. The class observes both activity callbacks and the process lifecycle.
 * onActivityStarted tracks the foreground activity, and onStart, which runs when the whole app
 * comes to the foreground, either shows a held app open ad over that activity or asks
 * AppOpenAdManager to load one. The ad manager is created before the try block, so
 * onActivityStarted still finds it when the setup below fails.
 */
package top.sexy.beauty.wallpapers.belta;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.google.android.gms.ads.MobileAds;

import java.lang.reflect.Field;
import java.util.Date;

import cache.PackageCacheKeyFactory;
import db.WpsDatabase;
import db.WpsDbHelper;
import listener.AdShowListener;

public class BelwApplication extends Application
        implements Application.ActivityLifecycleCallbacks, androidx.lifecycle.DefaultLifecycleObserver {

    public AppOpenAdManager adManager;
    public Activity currentActivity;

    @Override
    public final void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        adManager = new AppOpenAdManager(this);
        // Any exception here falls back to a default Fresco setup so that images still load. Later
        // steps in this block are then skipped.
        try {
            AppState.packageName = getPackageName();
            // Persisted switch that turns off the app open ad for this install; onStart checks it
            // before showing or loading.
            AppState.appOpenAdDisabled = ((SharedPreferences) CompatHelper.getInstance(this).prefs)
                    .getBoolean("blok_open_disable", false);

            // Cache keys are built from the package name, so packageName has to be set before this
            // line.
            ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                    .setCacheKeyFactory(PackageCacheKeyFactory.getInstance(AppState.packageName))
                    .setMemoryChunkType(com.facebook.imagepipeline.core.MemoryChunkType.BUFFER_MEMORY)
                    .setImageTranscoderType(com.facebook.imagepipeline.core.ImageTranscoderType.JAVA_TRANSCODER)
                    .build();
            Fresco.initialize(this, config);

            MobileAds.initialize(getApplicationContext(), new AdInitListener());

            // Observe the process lifecycle to show the app open ad
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
            AppState.adShowing = false;
        } catch (Exception e) {
            Fresco.initialize(this);
            e.printStackTrace();
        }

        try {
            // Replaces the static Typeface.SERIF through reflection, so any code that later asks
            // for the serif family gets the bundled font instead.
            Typeface custom = Typeface.createFromAsset(getAssets(), "fenix.otf");
            Field field = Typeface.class.getDeclaredField("SERIF");
            field.setAccessible(true);
            field.set(null, custom);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Double-checked lazy creation of the shared database handle: the second null check inside the
     * lock keeps two threads from both opening wps.db. Write-ahead logging is turned off on the
     * writable connection before the instance is published.
     */
    public final WpsDatabase getDatabase() {
        if (WpsDatabase.instance == null) {
            synchronized (WpsDatabase.class) {
                if (WpsDatabase.instance == null) {
                    WpsDatabase database = new WpsDatabase();
                    (database.db = new WpsDbHelper(this, "wps.db", null, 1).getWritableDatabase())
                            .disableWriteAheadLogging();
                    WpsDatabase.instance = database;
                }
            }
        }
        return WpsDatabase.instance;
    }

    @Override public final void onActivityCreated(Activity activity, Bundle bundle) {}
    @Override public final void onActivityStarted(Activity activity) {
        // While an ad is showing, newly started activities are not recorded, so currentActivity
        // keeps pointing at the one the ad was shown over.
        if (!adManager.isShowing) currentActivity = activity;
    }
    @Override public final void onActivityResumed(Activity activity) {}
    @Override public final void onActivityPaused(Activity activity) {}
    @Override public final void onActivityStopped(Activity activity) {}
    @Override public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}
    @Override public final void onActivityDestroyed(Activity activity) {}

    @Override public final void onCreate(LifecycleOwner owner) {}

    @Override public final void onResume(LifecycleOwner owner) {}

    @Override public final void onPause(LifecycleOwner owner) {}
    @Override public final void onStop(LifecycleOwner owner) {}
    @Override public final void onDestroy(LifecycleOwner owner) {}

    /**
     * Runs each time the app process comes to the foreground. It does nothing after an ad click,
     * when the ad is switched off, or while an ad is already showing. A fresh ad gets its
     * callback, and both showing flags are set before show, so a second start cannot show it
     * again. An absent or expired ad triggers a load instead, which readies an ad for the next
     * time the app comes to the foreground.
     */
    @Override
    public final void onStart(LifecycleOwner owner) {
        AppOpenAdManager manager = this.adManager;
        Activity activity = currentActivity;
        AdShowListener showListener = new AdShowListener(manager);
        if (!AppState.adClicked && !AppState.appOpenAdDisabled && !manager.isShowing) {
            // A loaded ad is only shown within four hours of loading
            if (manager.appOpenAd != null && new Date().getTime() - manager.loadTimeMillis < 14400000L) {
                manager.appOpenAd.setFullScreenContentCallback(
                        new FullScreenAdListener(manager, showListener, activity));
                manager.isShowing = true;
                AppState.adShowing = true;
                manager.appOpenAd.show(activity);
            } else {
                manager.loadAd(activity);
            }
        }
    }
}
