package top.sexy.beauty.wallpapers.belta;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.net.BindException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.ContentServer;
import top.sexy.beauty.wallpapers.belta.activity.BelwActivityFirst;
import top.sexy.beauty.wallpapers.belta.activity.BelwActivityTabs;

/**
 * The start: runs the app as its host would (the content server stand-in on both server ports, the
 * content provider the system creates, the launcher activity, then the main tabs it opens) and
 * saves a screenshot of each screen under target/screens/. Not a test: its name keeps it out of
 * `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        for (int port : new int[] {18080, 18081}) {
            try {
                ContentServer.start(port);
            } catch (BindException alreadyRunning) {
                // A content server already answers on this port.
            }
        }
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        BelwActivityFirst splash = Robolectric.buildActivity(BelwActivityFirst.class).setup().get();
        shot(splash, "1-splash");
        run("the main tabs to open", () -> shadowOf(splash).peekNextStartedActivity() != null);
        BelwActivityTabs tabs = Robolectric.buildActivity(BelwActivityTabs.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        run("a loaded grid", () -> loaded(((Fragment) tabs.currentFragment).getView()));
        // A thumbnail fades in from the first frame that draws it: draw one, let the fade run.
        draw(tabs);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shot(tabs, "2-tabs");
    }

    /** The shown tab's grid has cells, and every cell's thumbnail has arrived. */
    private static boolean loaded(View page) {
        RecyclerView grid = page == null ? null : page.findViewById(R.id.recycler_view);
        return grid != null && grid.getChildCount() > 0 && imagesIn(grid);
    }

    private static boolean imagesIn(View view) {
        if (view instanceof SimpleDraweeView) {
            return ((SimpleDraweeView) view).getHierarchy().hasImage();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (!imagesIn(((ViewGroup) view).getChildAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Runs the main looper while the network works, until the condition holds (30 s at most). */
    private static void run(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Bitmap draw(Activity activity) {
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static void shot(Activity activity, String name) throws Exception {
        Bitmap bitmap = draw(activity);
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }
}
