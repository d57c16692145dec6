package top.sexy.beauty.wallpapers.belta;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import com.google.android.gms.ads.MobileAds;
import com.sun.net.httpserver.HttpServer;

import ads.InterstitialManager;
import db.WpsDatabase;
import search.SearchState;
import server.ContentServer;
import top.sexy.beauty.wallpapers.belta.activity.BelwActivityMain;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentFirst;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentFlapHot;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentFlapNew;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentFlapRandom;
import top.sexy.beauty.wallpapers.belta.activity.bblpm2.BlapFragmentFlapHotM2;
import top.sexy.beauty.wallpapers.belta.activity.bblpm2.BlapFragmentFlapNewM2;
import top.sexy.beauty.wallpapers.belta.activity.bblpm2.BlapFragmentFlapRandomM2;
import top.sexy.beauty.wallpapers.belta.moda.ModaSettings;
import top.sexy.beauty.wallpapers.belta.activity.BelwActivityFirst;
import top.sexy.beauty.wallpapers.belta.activity.BelwActivityTabs;

/**
 * Shared set-up of the app tests: the content server stand-in on both server ports, the content
 * provider the system would create, and a wait that runs the main looper while the network works.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected final List<ContentServer> servers = new ArrayList<>();
    /** Servers a test starts in place of the stand-in; stopped with the others. */
    protected final List<HttpServer> failingServers = new ArrayList<>();
    protected final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startApp() throws Exception {
        resetProcess();
        startServers(18080, 18081);
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
    }

    /**
     * Each test is a new start of the app's process: the static state a previous test left in this
     * class loader goes back to what a fresh process has.
     */
    private static void resetProcess() {
        CompatHelper.instance = null;
        WpsDatabase.instance = null;
        InterstitialManager.instance = null;
        InterstitialManager.intervalMs = 60000;
        InterstitialManager.maxExpired = 20;
        InterstitialManager.intervalElapsed = false;
        InterstitialManager.interstitialCount = 0;
        InterstitialManager.showPending = false;
        AppState.modaSettings = new ModaSettings();
        AppState.firstLaunch = true;
        AppState.serverIndex = 0;
        AppState.appTimer = null;
        AppState.pendingUnlock = false;
        AppState.pendingSettings = false;
        AppState.adsDisabled = false;
        AppState.adClicked = false;
        AppState.appOpenAdDisabled = false;
        AppState.adShowing = false;
        AppState.clickCount = 0;
        AppState.screenWidth = 480;
        AppState.screenHeight = 800;
        AppState.cellWidth = AppState.tallCellWidth = 240;
        AppState.cellHeight = AppState.tallCellHeight = 160;
        BelwActivityTabs.tabNew = BelwActivityTabs.tabHot = BelwActivityTabs.tabRandom = null;
        UnlockCountdownTimer.defaultMillis = 600000L;
        UnlockCountdownTimer.lastTickTime = 0;
        UnlockCountdownTimer.countdownRunning = false;
        UnlockCountdownTimer.classOneFinished = false;
        UnlockCountdownTimer.unlockFlowActive = false;
        UnlockCountdownTimer.unlockPending = false;
        BelwActivityMain.startedCount = 0;
        BlapFragmentFirst.splashShown = false;
        BlapFragmentFlapNew.needsRefresh = BlapFragmentFlapHot.needsRefresh = BlapFragmentFlapRandom.needsRefresh = false;
        BlapFragmentFlapNewM2.refreshPending = BlapFragmentFlapHotM2.refreshPending = false;
        BlapFragmentFlapRandomM2.refreshPending = false;
        SearchState.condition = null;
        MobileAds.takeFill();
    }

    protected void startServers(int... ports) throws Exception {
        for (int port : ports) {
            servers.add(ContentServer.start(port));
        }
    }

    /**
     * Starts a server on the port that answers every request with an error, and counts in hits the
     * requests whose path and query start with counted.
     */
    protected void startFailingServer(int port, String counted, AtomicInteger hits) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            if (exchange.getRequestURI().toString().startsWith(counted)) {
                hits.incrementAndGet();
            }
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        failingServers.add(server);
        server.start();
    }

    @After
    public void stopApp() {
        try {
            // The process lifecycle outlives the test's application, which must stop observing it.
            ProcessLifecycleOwner.get().getLifecycle().removeObserver((LifecycleObserver) RuntimeEnvironment.getApplication());
            for (ActivityController<?> controller : controllers) {
                controller.pause().stop().destroy();
            }
            // As on a device, the process lifecycle reports the app stopped a moment after its last
            // screen stops; the next test's application then starts from there.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        } finally {
            failingServers.forEach(server -> server.stop(0));
            servers.forEach(ContentServer::stop);
            // The app's request queue ends with its process.
            NbelOkHttp http = NbelOkHttp.mInstance;
            NbelOkHttp.mInstance = null;
            if (http != null && http.requestQueue != null) {
                http.requestQueue.stop();
            }
        }
    }

    /** Runs the main looper until the condition holds, or fails after ten seconds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the splash screen until it opens the main tabs, then opens them. */
    protected BelwActivityTabs openTabs() {
        BelwActivityFirst splash = launch(BelwActivityFirst.class, null);
        waitFor("the tabs to open", () -> Shadows.shadowOf(splash).peekNextStartedActivity() != null);
        return launch(BelwActivityTabs.class, Shadows.shadowOf(splash).getNextStartedActivity());
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }
}
