/*
 * Countdown tests move the main looper's clock with idle, and rating tests set stars and click a
 * button with rate. Results are read from shared preferences through prefs, from Robolectric
 * shadows of started activities, toasts and dialogs, and from AppState.modaSettings through
 * assertLimits. listDialog chains openTabs, ten minutes and one second of looper time, and a pause
 * and resume of the second tracked controller, which brings up the dialog the list screens show.
 */
package top.sexy.beauty.wallpapers.belta;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.stream.IntStream;

import adapters.BindingHolder;
import app.action.TaskRunner;
import app.binding.MoreItemBinding;
import server.ContentServer;
import top.sexy.beauty.wallpapers.belta.activity.BelwActivityMore;
import top.sexy.beauty.wallpapers.belta.activity.BelwActivityTabs;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentFlapHot;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentFlapNew;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentFlapRandom;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentMore;
import top.sexy.beauty.wallpapers.belta.activity.bblpm2.BlapFragmentFlapHotM2;
import top.sexy.beauty.wallpapers.belta.activity.bblpm2.BlapFragmentFlapNewM2;
import top.sexy.beauty.wallpapers.belta.activity.bblpm2.BlapFragmentFlapRandomM2;
import top.sexy.beauty.wallpapers.belta.moda.ModaSettings;

/** More apps, the rating and exit dialogs, and the unlock countdown (jobs 9 to 11). */
public class MoreRatingUnlockTest extends AppTest {
    /**
     * The application context, used for its package name in store links and for BelwUtil's unlock
     * checks.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void moreAppsListsOtherAppsAndOpensStorePage() throws Exception {
        BelwActivityMore activity = launch(BelwActivityMore.class, null);
        // The window manager's part: the window shows, so the drawees load their images.
        Object root = View.class.getMethod("getViewRootImpl").invoke(activity.getWindow().getDecorView());
        // getViewRootImpl and dispatchAppVisibility are not public API, so they are reached by
        // reflection. The wait for the icons below depends on this visibility signal.
        root.getClass().getMethod("dispatchAppVisibility", boolean.class).invoke(root, true);
        BlapFragmentMore more = (BlapFragmentMore) activity.getSupportFragmentManager().findFragmentById(R.id.more_frame_container);
        // The progress view turning GONE marks the end of loading; the stub app list is expected
        // to hold three entries.
        waitFor("the list", () -> more.binding.progress.getVisibility() == View.GONE);
        assertEquals(3, more.adapter.getItemCount());
        RecyclerView list = more.binding.recyclerView;
        // While a row is not yet laid out, its holder is null, which keeps the wait going until
        // all three rows are bound and each drawee has an image.
        waitFor("the icons", () -> IntStream.range(0, 3).allMatch(i -> list.findViewHolderForAdapterPosition(i) != null
                && ((BindingHolder<MoreItemBinding>) list.findViewHolderForAdapterPosition(i)).binding.moreIcon.getHierarchy().hasImage()));
        BindingHolder<MoreItemBinding> row = (BindingHolder<MoreItemBinding>) list.findViewHolderForAdapterPosition(1);
        assertEquals("Lake Notes", row.binding.labelText.getText().toString());
        assertEquals("500K+", row.binding.countText.getText().toString());
        row.itemView.performClick();
        assertEquals(store("com.example.lake.notes"), shadowOf(activity).getNextStartedActivity().getDataString());

        // The list loaded on a worker thread reaches the adapter on the main thread only.
        Object shown = more.adapter.items;
        // TaskRunner is given 6, the fragment and the activity, and runs on a plain thread; join
        // makes sure the worker has finished before the checks.
        Thread worker = new Thread(new TaskRunner(6, more, activity));
        worker.start();
        worker.join();
        // Right after join the adapter still holds the old list object, so the worker did not set
        // the list itself.
        assertSame(shown, more.adapter.items);
        // Running the main looper delivers what the worker posted, and that replaces the list
        // object.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(shown, more.adapter.items);
    }

    @Test
    public void backRatesThenLaterThenExits() {
        BelwActivityTabs tabs = openTabs();
        // On the first back press the group view is visible, and three stars with popupRate opens
        // this app's store page.
        AlertDialog dialog = back(tabs);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.group).getVisibility());
        rate(dialog, 3, R.id.popupRate);
        assertEquals(store(app.getPackageName()), shadowOf(tabs).getNextStartedActivity().getDataString());
        // After a rating has been given, the next back dialog hides that group.
        dialog = back(tabs);
        assertEquals(View.GONE, dialog.findViewById(R.id.group).getVisibility());
        // Later closes the dialog and leaves the activity running.
        dialog.findViewById(R.id.popupLater).performClick();
        assertFalse(dialog.isShowing() || tabs.isFinishing());
        dialog = back(tabs);
        // Cancel is the path that closes the dialog and also finishes the activity.
        dialog.findViewById(R.id.popupCancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(tabs.isFinishing());
    }

    @Test
    public void backRatingBelowThreeThanksAndNeverCloses() {
        BelwActivityTabs tabs = openTabs();
        // Two stars shows a thanks toast and starts nothing, unlike the three stars in the
        // previous test.
        rate(back(tabs), 2, R.id.popupRate);
        assertEquals("Thanks for your ratings", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(tabs).getNextStartedActivity());
        AlertDialog dialog = back(tabs);
        // Never closes the dialog and keeps the tabs open.
        dialog.findViewById(R.id.popupNever).performClick();
        assertFalse(dialog.isShowing() || tabs.isFinishing());
    }

    @Test
    public void listsShowRatingDialogOnceAfterCountdown() {
        AlertDialog dialog = listDialog();
        // The OK option stays hidden while a rating is offered.
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_ok_option).getVisibility());
        // Four stars on the rating button opens the store page from the second tracked activity.
        rate(dialog, 4, R.id.rating);
        assertEquals(store(app.getPackageName()), shadowOf((Activity) controllers.get(1).get()).getNextStartedActivity().getDataString());
        // After this rating the limits are 3, 3, -3, and all six list fragments are flagged to
        // reload.
        assertLimits(3, 3, -3);
        assertTrue(BlapFragmentFlapNew.needsRefresh && BlapFragmentFlapHot.needsRefresh && BlapFragmentFlapRandom.needsRefresh
                && BlapFragmentFlapNewM2.refreshPending && BlapFragmentFlapHotM2.refreshPending && BlapFragmentFlapRandomM2.refreshPending);
        // Pausing and resuming again adds no new dialog: the latest one is still the same, so it
        // shows only once.
        controllers.get(1).pause().resume();
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void listsRatingBelowThreeStoresLimitZero() {
        // A rating below three stores wpsm_limit 0, which makes the third limit 0 instead of -3.
        rate(listDialog(), 2, R.id.rating);
        assertEquals("Thanks for your ratings", ShadowToast.getTextOfLatestToast());
        assertEquals(0, prefs().getInt("wpsm_limit", -1));
        assertLimits(3, 3, 0);
    }

    @Test
    public void listsShowMessageDialogWhenUnlockFlowEnds() {
        // The static flag is set before the countdown ends, so the lists show the message dialog,
        // which has no rating view.
        UnlockCountdownTimer.unlockFlowActive = true;
        AlertDialog dialog = listDialog();
        assertNull(dialog.findViewById(R.id.rating));
        dialog.findViewById(R.id.dialog_ok_option).performClick();
        assertFalse(dialog.isShowing());
        assertLimits(3, 3, -3);
    }

    @Test
    public void countdownUnlocksAndLimitsFollow() {
        openTabs();
        // 599 s and then 2 s more fall on either side of the default ten minutes: still locked at
        // 599, unlocked at 601.
        idle(599);
        assertFalse(BelwUtil.isAllUnlocked(app));
        idle(2);
        assertTrue(BelwUtil.isAllUnlocked(app));
        // Once the countdown has finished, the stored remaining time is -1 rather than a positive
        // count.
        assertEquals(-1L, prefs().getLong("belcw_millis_until_finished", 0));
        // A new tabs launch after unlocking applies a third limit of 0.
        launch(BelwActivityTabs.class, new Intent(app, BelwActivityTabs.class));
        assertLimits(3, 3, 0);
    }

    @Test
    public void remainingTimeIsSavedAcrossStopAndStart() {
        openTabs();
        idle(100);
        for (ActivityController<?> controller : controllers) {
            // Stopping every activity saves the remaining time: after 100 s of 600 it is about
            // 500000 ms, with a small margin for timing.
            controller.pause().stop();
        }
        long saved = prefs().getLong("belcw_millis_until_finished", 0);
        assertTrue("saved " + saved, saved > 498000L && saved <= 500000L);
        // 1000 s pass while stopped; a countdown still running would have finished, so the checks
        // below show it was held.
        idle(1000);
        for (ActivityController<?> controller : controllers) {
            controller.restart().resume();
        }
        // The saved time of about 500 s resumes: still locked at 499 s, unlocked at 501 s.
        idle(499);
        assertFalse(BelwUtil.isAllUnlocked(app));
        idle(2);
        assertTrue(BelwUtil.isAllUnlocked(app));
    }

    @Test
    public void unlockWaitsForTheRequiredClicks() throws Exception {
        String settings = new String(Files.readAllBytes(Paths.get("stubs/server/data/settings.json")), "UTF-8");
        // wpsmUnlockClicksCount goes from 0 to 2 in the served settings, so the countdown alone no
        // longer unlocks.
        for (ContentServer server : servers) {
            server.setSettings(settings.replace("\"wpsmUnlockClicksCount\": 0", "\"wpsmUnlockClicksCount\": 2"));
        }
        // 2000 ms of remaining time lets the countdown end within the 3 s idle below.
        prefs().edit().putLong("belcw_millis_until_finished", 2000L).apply();
        openTabs();
        idle(3);
        // With one click of the two required, isAllUnlocked stays false and
        // needCheckWpsbgClickedCount stays set.
        prefs().edit().putInt("wpsbg_clicked_count", 1).apply();
        assertFalse(BelwUtil.isAllUnlocked(app));
        assertTrue(prefs().getBoolean("needCheckWpsbgClickedCount", false));
        // The second click unlocks and clears the flag.
        prefs().edit().putInt("wpsbg_clicked_count", 2).apply();
        assertTrue(BelwUtil.isAllUnlocked(app));
        assertFalse(prefs().getBoolean("needCheckWpsbgClickedCount", true));
    }

    @Test
    public void applyWallpaperLimitTable() {
        // wpsm_limit, then maxWaterMark, maxPremiumWaterMark, maxLockPremiumWpsm: locked, unlocked
        int[][] rows = {{1, 2, -1, -2}, {2, 2, 2, -2}, {0, 2, 2, 0}, {1, 3, -1, -3}, {2, 3, 3, -3}, {-1, 3, 3, 0}};
        // With 2 s left, rows 0 to 2 run while locked; idle(3) before row 3 unlocks, so rows 3 to
        // 5 run unlocked.
        prefs().edit().putLong("belcw_millis_until_finished", 2000L).apply();
        launch(BelwActivityMore.class, null);
        for (int i = 0; i < rows.length; i++) {
            if (i == 3) {
                idle(3);
            }
            // Each row sets wpsm_limit through the helper and applies the limits again. For
            // example, limit 0 while locked gives 2, 2, 0, and limit -1 while unlocked gives 3, 3,
            // 0.
            CompatHelper.getInstance(app).setWpsmLimit(rows[i][0]);
            BelwUtil.applyWallpaperLimit(app);
            assertLimits(rows[i][1], rows[i][2], rows[i][3]);
        }
    }

    /** The main tabs stay while the countdown's default ten minutes pass, then show again. */
    private AlertDialog listDialog() {
        openTabs();
        idle(601);
        // The pause and resume after the countdown ends is what makes the tabs show their dialog.
        controllers.get(1).pause().resume();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Back in the main screen, as the system hands it to the activity. */
    private static AlertDialog back(BelwActivityTabs activity) {
        // onKeyDown must return true, so the activity handles back itself and shows a dialog.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Sets the stars on the dialog's rating_bar, clicks the given button, and requires every such
     * click to close the dialog.
     */
    private static void rate(AlertDialog dialog, int stars, int button) {
        ((RatingBar) dialog.findViewById(R.id.rating_bar)).setRating(stars);
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
    }

    private static String store(String packageName) {
        return "market://details?id=" + packageName;
    }

    private SharedPreferences prefs() {
        return (SharedPreferences) CompatHelper.getInstance(app).prefs;
    }

    /** Time passes on the main looper's clock, which the unlock countdown runs on. */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void assertLimits(int maxWaterMark, int maxPremiumWaterMark, int maxLockPremiumWpsm) {
        // The limits are read from whatever settings object AppState holds now and compared as one
        // array, so a failure shows all three.
        ModaSettings s = AppState.modaSettings;
        assertArrayEquals(new int[] {maxWaterMark, maxPremiumWaterMark, maxLockPremiumWpsm},
                new int[] {s.getMaxWaterMark(), s.getMaxPremiumWaterMark(), s.getMaxLockPremiumWpsm()});
    }
}
