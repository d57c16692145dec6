/*
 * Tests the wallpaper detail screen and the favourites lists it feeds: favouriting, saving to
 * Pictures behind a storage permission, setting the system wallpaper, the like sent to the server,
 * and removing favourites page by page. openDetail launches the screen with a filename, position 4
 * and fragmentID 2. unfavourite carries the detail screen's result back into a favourites
 * activity, the way a start for result would. answer fakes the system's permission reply. Results
 * come from Robolectric shadows, the stub servers and files in Robolectric's external storage.
 */
package top.sexy.beauty.wallpapers.belta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import database.WallpaperDao;
import top.sexy.beauty.wallpapers.belta.activity.BelwActivityFavor;
import top.sexy.beauty.wallpapers.belta.activity.BelwActivityFavorM2;
import top.sexy.beauty.wallpapers.belta.activity.BelwActivityTabs;
import top.sexy.beauty.wallpapers.belta.activity.BelwActivityWpsbg;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentFavor;
import top.sexy.beauty.wallpapers.belta.moda.ModaSettings;

public class WallpaperDetailTest extends AppTest {
    /**
     * The only permission that save asks for; answer sends as many names from it as results it is
     * given.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** Opens the detail screen as a grid does and waits until the big image has loaded. */
    protected BelwActivityWpsbg openDetail(String filename) {
        // Position 4 comes back in the result intent, as the favourite test checks.
        Intent intent = new Intent().putExtra("filename", filename).putExtra("position", 4).putExtra("fragmentID", 2);
        BelwActivityWpsbg detail = launch(BelwActivityWpsbg.class, intent);
        waitFor("the big image", () -> detail.binding.progressText.getVisibility() == View.GONE);
        return detail;
    }

    /** Taps a favourite in the list, unfavours it in the detail screen and hands its reply to the list. */
    protected void unfavourite(Activity favourites, RecyclerView list, int position) {
        waitFor("the list laid out", () -> {
            // Each poll moves the looper forward 20 ms so the list can lay out and bind the row.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The click must start the detail screen for a result; its intent is reused to launch that
        // screen.
        ShadowActivity.IntentForResult request = shadowOf(favourites).getNextStartedActivityForResult();
        BelwActivityWpsbg detail = launch(BelwActivityWpsbg.class, request.intent);
        // A selected favourite icon shows the stored favourite was read before the tap turns it
        // off.
        waitFor("the favourite icon", () -> detail.binding.imageFavorite.isSelected());
        detail.binding.frameFavorite.performClick();
        // Hands the detail screen's result code and intent to the list, as the system does when
        // the user returns.
        shadowOf(favourites).receiveResult(request.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
    }

    /** Answers the storage request as the system does, through the activity's result dispatch; no result is a cancel. */
    protected static void answer(Activity activity, int... results) {
        // copyOf cuts STORAGE down to the number of results, so a call with no results sends two
        // empty arrays.
        Intent data = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", Arrays.copyOf(STORAGE, results.length))
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        // Request code 0 matches the one save asks with; the who string is the prefix Activity
        // uses for permission results.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", 0, Activity.RESULT_OK, data);
    }

    @Test
    public void favouriteShowsInTheFavouritesList() {
        BelwActivityTabs tabs = openTabs();
        BelwActivityWpsbg detail = openDetail("red_fox");
        detail.binding.frameFavorite.performClick();
        // Favouriting sets the result: code 10, isFav true, and the position passed in.
        assertEquals(10, shadowOf(detail).getResultCode());
        assertTrue(shadowOf(detail).getResultIntent().getBooleanExtra("isFav", false));
        assertEquals(4, shadowOf(detail).getResultIntent().getIntExtra("position", -1));

        // The drawer's favourites entry passes the count as favSize, which is now 1.
        tabs.mainBinding.drawerFavorites.performClick();
        Intent next = shadowOf(tabs).getNextStartedActivity();
        assertEquals(1, next.getIntExtra("favSize", 0));
        BlapFragmentFavor fragment = launch(BelwActivityFavor.class, next).favoriteFragment;
        waitFor("the favourite listed", () -> fragment.adapter.pageItems != null && fragment.adapter.pageItems.size() == 1);
        assertEquals("red_fox", fragment.adapter.pageItems.get(0).getFilename());
    }

    @Test
    public void saveAsksForStorageThenWritesJpegToPictures() throws Exception {
        BelwActivityWpsbg detail = openDetail("red_fox");
        detail.binding.frameSave.performClick();
        // Save first requests the storage permission, with request code 0.
        assertEquals(0, shadowOf(detail).getLastRequestedPermission().requestCode);
        assertEquals(STORAGE[0], shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);

        // The permission is granted and then answered with 0, Android's granted value.
        shadowOf(detail.getApplication()).grantPermissions(STORAGE);
        answer(detail, 0);
        waitFor("the saved toast", () -> detail.getString(R.string.save_success).equals(ShadowToast.getTextOfLatestToast()));
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        byte[] jpeg = Files.readAllBytes(new File(pictures, "red_fox.jpg").toPath());
        // A JPEG file starts with the bytes 0xFF 0xD8, combined here into one value.
        assertEquals(0xFFD8, (jpeg[0] & 0xFF) << 8 | jpeg[1] & 0xFF);
    }

    @Test
    public void setAsWallpaperReachesTheWallpaperManager() {
        BelwActivityWpsbg detail = openDetail("night_city");
        detail.binding.frameWallpaper.performClick();
        waitFor("the set toast", () -> detail.getString(R.string.wallpaper_set_success).equals(ShadowToast.getTextOfLatestToast()));
        // Robolectric's wallpaper manager shadow keeps the bitmap set for the system flag.
        assertNotNull(shadowOf(WallpaperManager.getInstance(detail)).getBitmap(WallpaperManager.FLAG_SYSTEM));

        // An image that can't be fetched says so and frees the buttons.
        Fresco.getImagePipeline().clearCaches();
        // With Fresco's caches cleared and server 0 stopped, the next fetch has to fail.
        servers.remove(0).stop();
        detail.binding.frameWallpaper.performClick();
        waitFor("the failure toast", () -> detail.getString(R.string.action_failed).equals(ShadowToast.getTextOfLatestToast()));
        // actionRunning back at false means the buttons are free again.
        assertFalse(detail.actionRunning);
    }

    @Test
    public void likeRaisesTheServersRatingOnce() {
        BelwActivityWpsbg detail = openDetail("blue_lake");
        // Reads the server's count before the tap and waits for it to rise by exactly one; the
        // button is disabled at once.
        int before = servers.get(0).rating("blue_lake");
        detail.binding.frameRate.performClick();
        assertFalse(detail.binding.frameRate.isEnabled());
        waitFor("the rating counted", () -> servers.get(0).rating("blue_lake") == before + 1);
        // The like also raises wpsbg_clicked_count, the counter the unlock test sets by hand.
        assertEquals(1, ((SharedPreferences) CompatHelper.getInstance(detail).prefs).getInt("wpsbg_clicked_count", 0));
    }

    @Test
    public void deniedStorageShowsToastWithRationaleElseSettingsDialog() {
        BelwActivityWpsbg detail = openDetail("red_fox");
        detail.binding.frameSave.performClick();
        ShadowActivity.PermissionsRequest first = shadowOf(detail).getLastRequestedPermission();
        // With a rationale allowed, a denial (-1) gives only a toast.
        shadowOf(detail.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], true);
        answer(detail, -1);
        assertEquals(detail.getString(R.string.storage_access_denied), ShadowToast.getTextOfLatestToast());

        // A denial frees the buttons: the next tap asks again.
        detail.binding.frameSave.performClick();
        // A new request object shows the button asked again.
        assertNotSame(first, shadowOf(detail).getLastRequestedPermission());
        // Without a rationale, the denial shows a dialog carrying the same message.
        shadowOf(detail.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], false);
        answer(detail, -1);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(detail.getString(R.string.storage_access_denied),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // After the looper runs, its positive button opens this app's details page in the system
        // settings.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(detail).getNextStartedActivity().getAction());

        // A cancelled request frees the buttons too.
        detail.binding.frameSave.performClick();
        // An empty answer stands for a cancel; a new request after it shows the buttons were
        // freed.
        ShadowActivity.PermissionsRequest cancelled = shadowOf(detail).getLastRequestedPermission();
        answer(detail);
        detail.binding.frameSave.performClick();
        assertNotSame(cancelled, shadowOf(detail).getLastRequestedPermission());
    }

    @Test
    public void removingTheOnlyItemOfTheLastPageStepsBackAPage() {
        // Ten favourites in the local database; the list shows nine per page, so page two has one.
        WallpaperDao dao = new WallpaperDao(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 10; i++) {
            dao.setFavorite("wallpaper_" + i, true);
        }
        // Built directly and then added to controllers, the list the inherited helpers track.
        ActivityController<BelwActivityFavor> controller = Robolectric.buildActivity(BelwActivityFavor.class, new Intent().putExtra("favSize", 10)).setup();
        controllers.add(controller);
        // A new intent while the screen is open puts a new list in its place, which the replies reach.
        controller.newIntent(new Intent().putExtra("favSize", 10));
        BelwActivityFavor favourites = controller.get();
        BlapFragmentFavor fragment = favourites.favoriteFragment;
        // Waits on the fragment taken before newIntent; the replies reach that list.
        waitFor("page one", () -> fragment.adapter.pageItems != null && fragment.adapter.pageItems.size() == 9);
        favourites.findViewById(R.id.wpsm_next).performClick();
        waitFor("page two", () -> fragment.adapter.pageItems.size() == 1);

        // Removing the only item on page two moves currentPage back to 0 and reloads nine items,
        // and the screen stays open.
        unfavourite(favourites, fragment.binding.recyclerView, 0);
        assertFalse(favourites.isFinishing());
        assertEquals(0, fragment.currentPage);
        waitFor("page one again", () -> fragment.adapter.pageItems.size() == 9);
    }

    @Test
    public void removingTheLastFavouriteShowsTheEmptyMessage() {
        new WallpaperDao(RuntimeEnvironment.getApplication()).setFavorite("red_fox", true);
        // A negative sort seed orders the local favourites at random.
        AppState.modaSettings = new Gson().fromJson("{\"sortSeed\": -1}", ModaSettings.class);
        // favSize 1 matches the one stored favourite.
        BelwActivityFavorM2 favourites = launch(BelwActivityFavorM2.class, new Intent().putExtra("favSize", 1));
        waitFor("the favourite listed", () -> favourites.favoriteFragment.gridAdapter.getItemCount() == 1);

        // Unfavouriting the only item empties the grid and shows the empty text.
        unfavourite(favourites, favourites.favoriteFragment.swipeBinding.recyclerView, 0);
        waitFor("the empty message", () -> favourites.favoriteFragment.swipeBinding.emptyText.getVisibility() == View.VISIBLE);
        assertEquals(0, favourites.favoriteFragment.gridAdapter.getItemCount());
    }
}
