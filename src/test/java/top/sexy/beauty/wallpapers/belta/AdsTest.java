/*
 * Drives the app's ad flows and its analytics event end to end under Robolectric, against the
 * local content servers that AppTest starts. Each test rewrites the served settings with settings,
 * opens screens through launch or openTabs, and moves the main looper's clock with idleFor so
 * timed ad logic runs without real waiting. Tests call MobileAds.fillNextLoad just before a load
 * they expect to fill; other loads get no fill, as the assertion messages state. The started
 * helper shows whether a screen opened before or after an ad closed.
 */
package top.sexy.beauty.wallpapers.belta;

import static org.junit.Assert.*;
import static top.sexy.beauty.wallpapers.belta.activity.BelwActivityTabs.*;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mixpanel.android.mpmetrics.MPConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import ads.InterstitialManager;
import ads.NativeAdPool;
import app.grid.WallpaperGridAdapter;
import server.ContentServer;
import top.sexy.beauty.wallpapers.belta.activity.BelwActivityFirst;
import top.sexy.beauty.wallpapers.belta.activity.BelwActivityTabs;
import top.sexy.beauty.wallpapers.belta.activity.BelwActivityWpsbg;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentTabClass;
import top.sexy.beauty.wallpapers.belta.activity.bblpm2.BlapFragmentTabClassM2;

/** Ads through the stand-in, and the main screen's analytics event. */
public class AdsTest extends AppTest {

    /** Serves the default settings with the given keys replaced ("key", value, ...). */
    protected void settings(Object... pairs) throws Exception {
        JsonObject json = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("stubs/server/data/settings.json")), "UTF-8")).getAsJsonObject();
        // Pairs are read two at a time: pairs[i] must be a String key and pairs[i + 1] its value,
        // so an odd count throws.
        for (int i = 0; i < pairs.length; i += 2) {
            // JsonObject.add replaces a key already there; a null value becomes JSON null through
            // Gson, as the native ad ids below use.
            json.add((String) pairs[i], new Gson().toJsonTree(pairs[i + 1]));
        }
        for (ContentServer server : servers) {
            server.setSettings(json.toString());
        }
    }

    protected static void idleFor(int seconds) {
        // Advances the main looper's clock by the given seconds and runs each task that falls due;
        // 0 runs only what is already due.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    protected static void tapFirstWallpaper(BlapFragmentTabClass tab) {
        waitFor("the wallpapers", () -> tab.binding.recyclerView.getChildCount() > 0);
        tab.binding.recyclerView.getChildAt(0).performClick();
        idleFor(0);
    }

    /** The app goes to the background and comes back, so the process lifecycle starts again. */
    protected static void backAndForth(ActivityController<?> screen) {
        screen.pause().stop();
        // The one-second gap lets the process lifecycle report the app stopped before it resumes,
        // so the return counts as a new foreground start.
        idleFor(1);
        screen.restart().resume();
        idleFor(0);
    }

    protected static String started(Activity from) {
        // getNextStartedActivity takes the intent off the queue, so a second call sees only a
        // later start; null means nothing started.
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void appOpenAdShowsBeforeTheTabsAndOpensThemWhenClosed() {
        AppOpenAdManager manager = ((BelwApplication) RuntimeEnvironment.getApplication()).adManager;
        MobileAds.fillNextLoad();
        BelwActivityFirst splash = launch(BelwActivityFirst.class, null);
        // The first ad load fills, so the splash shows the app open ad and holds the tabs back
        // until it is dismissed.
        waitFor("the app open ad", () -> manager.isShowing);
        assertTrue(AppState.adShowing);
        assertNull(started(splash));
        manager.appOpenAd.dismiss();
        assertEquals(BelwActivityTabs.class.getName(), started(splash));
        assertFalse(AppState.adShowing);
        assertTrue("the next ad loads", manager.isLoading);
    }

    @Test
    public void appOpenAdOnReturnIsShownOnlyWhileFresh() {
        BelwActivityTabs tabs = openTabs();
        AppOpenAdManager manager = ((BelwApplication) tabs.getApplication()).adManager;
        assertNull("no fill: the tabs opened without an ad", manager.appOpenAd);
        // Destroys the splash, which openTabs launched first, so index 0 now holds the tabs screen
        // for each later return.
        controllers.remove(0).pause().stop().destroy();
        MobileAds.fillNextLoad();
        // The first return after a fill only loads the ad; the second return shows it.
        backAndForth(controllers.get(0));
        assertNotNull(manager.appOpenAd);
        assertFalse(manager.isShowing);
        backAndForth(controllers.get(0));
        assertTrue(manager.isShowing);
        MobileAds.fillNextLoad();
        manager.appOpenAd.dismiss();
        idleFor(0);
        assertNull("the tabs open only after the first ad", started(tabs));
        AppOpenAd old = manager.appOpenAd;
        // Moves the load time five hours back so the held ad is too old; the next return must load
        // a new one instead of showing it.
        manager.loadTimeMillis -= 5 * 3600 * 1000L;
        MobileAds.fillNextLoad();
        backAndForth(controllers.get(0));
        assertFalse("an ad four hours old is not shown", manager.isShowing);
        assertNotSame("but replaced", old, manager.appOpenAd);
    }

    @Test
    public void dueInterstitialShowsBeforeTheWallpaperOpensAndNoFillRetries() throws Exception {
        // retryMode 2 is the setting under which a load without fill tries again, as a later
        // assertion states.
        settings("interstitialMode", 1, "interstitialSetting", 1, "interstitialUnitId", "i", "retryMode", 2);
        BelwActivityTabs tabs = openTabs();
        InterstitialManager manager = InterstitialManager.instance;
        MobileAds.fillNextLoad();
        // AppTest sets the interval to 60 s, so at 45 s the ad is already loaded but not yet due;
        // 15 s more makes it due.
        idleFor(45);
        assertNotNull("loaded 15 s before it is due", manager.interstitialAd);
        assertFalse(InterstitialManager.intervalElapsed);
        idleFor(15);
        tapFirstWallpaper(tabHot);
        // The tap only marks the ad to show; the detail screen starts once the ad is dismissed.
        assertTrue(InterstitialManager.showPending);
        assertNull(started(tabs));
        manager.interstitialAd.dismiss();
        assertEquals(BelwActivityWpsbg.class.getName(), started(tabs));
        assertFalse(InterstitialManager.intervalElapsed);
        // No fill was set for this load, so after 285 s one retry is counted and its message waits
        // on the handler.
        idleFor(285);
        assertEquals("no fill: retry mode 2 tries again", 1, manager.retryCount);
        assertTrue(manager.handler.hasMessages(0));
        // Together 285 + 15 = 300 s after the dismissal, five times the first 60 s interval.
        idleFor(15);
        assertTrue("due again after the longer interval", InterstitialManager.intervalElapsed);
        tapFirstWallpaper(tabHot);
        assertEquals(BelwActivityWpsbg.class.getName(), started(tabs));
    }

    @Test
    public void bannersFollowTheSettings() throws Exception {
        settings("bannerMode", 1, "adLabelLevel", 1, "bannerUnitId1", "b1", "bannerUnitId2", "b2", "bannerUnitId9", "b9");
        BelwActivityTabs tabs = openTabs();
        // All three tabs report a shown banner, but only New and Hot, which have unit ids, get an
        // AdView.
        waitFor("the banners", () -> tabNew.bannerShown && tabHot.bannerShown && tabRandom.bannerShown
                && tabNew.bannerHolder.adView != null && tabHot.bannerHolder.adView != null);
        assertEquals(View.VISIBLE, tabHot.bannerHolder.titleView.getVisibility());
        assertTrue(tabHot.bannerHolder.bannerContainer.getChildAt(0) instanceof AdView);
        assertNull("no unit id for tab 3", tabRandom.bannerHolder.adView);
        tapFirstWallpaper(tabHot);
        BelwActivityWpsbg detail = launch(BelwActivityWpsbg.class, Shadows.shadowOf(tabs).getNextStartedActivity());
        waitFor("the detail banner", () -> detail.adHelper.adView != null);
    }

    /**
     * Opens the M2 tabs with native ads on Hot alone (the others have no unit id); the first ad load
     * after the splash fills. Returns Hot once its grid is laid out.
     */
    private BlapFragmentTabClassM2 openM2HotWithNativeAds(int mode) throws Exception {
        // listStyle 2 makes the tabs M2 fragments, as the cast below requires; mode picks the pool
        // (0) or the single slot (1) in the tests that follow.
        settings("listStyle", 2, "nativeAdSwitch", 1, "nativeAdMode", mode, "nativeAdPoolSize", 2,
                "firstTabNativeAdId", null, "secondTabNativeAdId", "n2", "thirdTabNativeAdId", null);
        BelwActivityFirst splash = launch(BelwActivityFirst.class, null);
        MobileAds.fillNextLoad();
        waitFor("the tabs to open", () -> Shadows.shadowOf(splash).peekNextStartedActivity() != null);
        launch(BelwActivityTabs.class, Shadows.shadowOf(splash).getNextStartedActivity());
        BlapFragmentTabClassM2 hot = (BlapFragmentTabClassM2) tabHot;
        waitFor("the native ad load", () -> hot.adsInitialized);
        // 27 wallpapers with an ad after each nine gives 27 / 9 = 3 ad cells, 30 in all, the first
        // at position 9.
        assertEquals("27 wallpapers and an ad cell after every nine", 30, hot.gridAdapter.getItemCount());
        idleFor(1);
        return hot;
    }

    private static NativeAd adInCell(BlapFragmentTabClassM2 tab, int position) {
        // The cell must be laid out and be an ad cell; otherwise the holder is null or the cast
        // fails.
        return ((WallpaperGridAdapter.AdHolder) tab.swipeBinding.recyclerView.findViewHolderForAdapterPosition(position)).nativeAd;
    }

    @Test
    public void nativeAdPoolFillsTheCellsAndRefills() throws Exception {
        BlapFragmentTabClassM2 hot = openM2HotWithNativeAds(0);
        NativeAdPool pool = hot.nativeAdPool;
        NativeAd first = adInCell(hot, 9);
        assertNotNull(first);
        assertFalse("taken from the queue", pool.adQueue.contains(first));
        assertEquals("the two ads loaded", 2, hot.gridAdapter.poolAds.size() + pool.adQueue.size());
        hot.gridAdapter.notifyDataSetChanged();
        idleFor(1);
        // Rebinding must reuse the ad the cell already holds rather than take another from the
        // queue.
        assertSame("the cell keeps its ad", first, adInCell(hot, 9));
        // Further down, the cells take what the queue holds and ask the pool to refill.
        MobileAds.fillNextLoad();
        hot.swipeBinding.recyclerView.scrollBy(0, 10000);
        idleFor(1);
        assertEquals(2, hot.gridAdapter.poolAds.size());
        assertEquals("refilled to its size", 2, pool.adQueue.size());
        assertFalse("every request reported", pool.loading);
    }

    @Test
    public void nativeAdSlotHoldsOneAd() throws Exception {
        BlapFragmentTabClassM2 hot = openM2HotWithNativeAds(1);
        // Mode 1 keeps one ad in the slot, and the ad cell at 9 shows that same object.
        assertNotNull(hot.nativeAdSlot.nativeAd);
        assertSame(hot.nativeAdSlot.nativeAd, adInCell(hot, 9));
    }

    @Test
    public void signedUpIsTrackedToTheLocalServer() {
        BelwActivityTabs tabs = openTabs();
        assertTrue(MPConfig.getInstance(tabs).getDisableDecideChecker());
        // queued returns -1 until Mixpanel has made its database, so waiting for exactly 1 covers
        // that case.
        waitFor("the queued event", () -> queued("Signed Up") == 1);
        tabs.mixpanel.flush();
        waitFor("the event sent", () -> queued("Signed Up") == 0);
        assertTrue(servers.get(0).requests("track") > 0);
    }

    /** Events in Mixpanel's own queue whose data holds the text; -1 before the queue exists. */
    private static int queued(String text) {
        String path = RuntimeEnvironment.getApplication().getDatabasePath("mixpanel").getPath();
        // Opened read-only so the check does not write Mixpanel's database; the LIKE pattern wraps
        // the text in % to match it anywhere in an event's data.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT COUNT(*) FROM events WHERE data LIKE ?", new String[] {"%" + text + "%"})) {
            c.moveToFirst();
            return c.getInt(0);
        } catch (SQLiteException e) {
            return -1;
        }
    }
}
