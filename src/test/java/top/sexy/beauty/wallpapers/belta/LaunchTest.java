package top.sexy.beauty.wallpapers.belta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;

import server.ContentServer;
import top.sexy.beauty.wallpapers.belta.activity.BelwActivityFirst;
import top.sexy.beauty.wallpapers.belta.activity.BelwActivityTabs;
import top.sexy.beauty.wallpapers.belta.activity.bblpm2.BlapFragmentFlapNewM2;

public class LaunchTest extends AppTest {

    /**
     * The cast only works if the helper's prefs field holds a SharedPreferences; through it, tests
     * read and write the very store the app uses.
     */
    private static SharedPreferences prefs() {
        return (SharedPreferences) CompatHelper.getInstance(RuntimeEnvironment.getApplication()).prefs;
    }

    /** Runs the main looper for half a second, time for answers still on their way to arrive. */
    private static void settle() {
        // This uses wall-clock time rather than looper time, because the answers come over sockets
        // on other threads, so only real time lets them arrive.
        long end = System.currentTimeMillis() + 500;
        waitFor("a moment", () -> System.currentTimeMillis() > end);
    }

    @Test
    public void splashLoadsSettingsFromBothServersAndOpensTabsOnce() throws Exception {
        // The served text is the stub file with listStyle changed from 1 to 2 and remoteTop from
        // 100 to 40. A stored remote_top of 40 then proves the served copy was read. The search
        // strings must match the file's exact spacing, or nothing is replaced.
        String served = new String(Files.readAllBytes(Paths.get("stubs/server/data/settings.json")), StandardCharsets.UTF_8)
                .replace("\"listStyle\": 1", "\"listStyle\": 2").replace("\"remoteTop\": 100", "\"remoteTop\": 40");
        // Both servers serve the same text, so whichever answers first leads to the same stored
        // values.
        for (ContentServer server : servers) {
            server.setSettings(served);
        }
        BelwActivityFirst splash = launch(BelwActivityFirst.class, null);
        // peek leaves the intent in the queue, so the get on the next line can still take it.
        waitFor("the tabs to open", () -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(BelwActivityTabs.class.getName(), next.getComponent().getClassName());
        assertEquals(40, prefs().getInt("remote_top", -1));
        // The index the app chose at run time must match the one it saved as fastest.
        assertEquals(AppState.serverIndex, prefs().getInt("belcw_fastest_server_index", -1));
        // A first run asks both servers; the later answer opens nothing more.
        waitFor("both servers to be asked", () -> servers.get(0).requests("settings/") == 1
                && servers.get(1).requests("settings/") == 1);
        // Once both answers have had time to arrive, the queue must hold no second start; the
        // first one was already taken by getNextStartedActivity.
        settle();
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Because the served listStyle is 2, the tabs activity uses the M2 fragment for its new
        // tab.
        launch(BelwActivityTabs.class, next);
        assertTrue(BelwActivityTabs.tabNew instanceof BlapFragmentFlapNewM2);
    }

    @Test
    public void laterRunAsksTheStoredFastestServerOnly() {
        // commit rather than apply, so the value is on disk before the app reads it at launch.
        prefs().edit().putInt("belcw_fastest_server_index", 1).commit();
        openTabs();
        assertEquals(1, AppState.serverIndex);
        // Server 0 getting no request shows that a stored index skips asking both servers.
        assertEquals(0, servers.get(0).requests("settings/"));
        assertEquals(1, servers.get(1).requests("settings/"));
    }

    @Test
    public void storedServerDownFallsBackToTheOther() {
        prefs().edit().putInt("belcw_fastest_server_index", 0).commit();
        // Stopping the stored server makes its request fail; the app must then switch to index 1
        // and save that as the new fastest.
        servers.remove(0).stop();
        openTabs();
        assertEquals(1, AppState.serverIndex);
        assertEquals(1, prefs().getInt("belcw_fastest_server_index", -1));
    }

    @Test
    public void retriesEndWhenBothServersFail() throws Exception {
        for (ContentServer server : servers) {
            server.stop();
        }
        servers.clear();
        AtomicInteger hits = new AtomicInteger();
        startFailingServer(18080, "/settings/", hits);
        startFailingServer(18081, "/settings/", hits);
        BelwActivityFirst splash = launch(BelwActivityFirst.class, null);
        // Each server: three tries of its own, then one as the other's fallback.
        waitFor("the retries", () -> hits.get() == 8);
        // The count is checked again after settle, so a ninth try would fail the test.
        settle();
        assertEquals(8, hits.get());
        // When every try fails, no activity starts and the splash stays open.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
