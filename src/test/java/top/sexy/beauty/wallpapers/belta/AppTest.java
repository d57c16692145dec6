package top.sexy.beauty.wallpapers.belta;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.ContentServer;

/**
 * Shared set-up of the app tests: the content server stand-in on both server ports, the content
 * provider the system would create, and a wait that runs the main looper while the network works.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected final List<ContentServer> servers = new ArrayList<>();
    protected final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startApp() throws Exception {
        startServers(18080, 18081);
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
    }

    protected void startServers(int... ports) throws Exception {
        for (int port : ports) {
            servers.add(ContentServer.start(port));
        }
    }

    @After
    public void stopApp() {
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        for (ContentServer server : servers) {
            server.stop();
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

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }
}
