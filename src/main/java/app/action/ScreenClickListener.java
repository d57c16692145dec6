/*
 * Dispatches clicks by mode to the object in target, casting it to the type that mode expects, so
 * a target of the wrong type fails at the first click. On both detail screens every press is
 * counted first. Rate and favourite act at once. Save and set-as-wallpaper need the loaded image
 * and run one at a time. Save asks for storage permission when it lacks it, and set fetches the
 * decoded big image through the Fresco pipeline. The page arrows hand paging to a background task.
 */
package app.action;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentActivity;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.concurrent.Executors;

import app.binding.WallpaperDetailBinding;
import app.ui.tasks.TabClassPageTask;
import app.ui.tasks.WallpaperSetSubscriber;
import app.wallpaper.handlers.WallpaperBitmapSubscriber;
import database.WallpaperDao;
import top.sexy.beauty.wallpapers.belta.AppState;
import top.sexy.beauty.wallpapers.belta.BelwUtil;
import top.sexy.beauty.wallpapers.belta.CompatHelper;
import top.sexy.beauty.wallpapers.belta.R;
import top.sexy.beauty.wallpapers.belta.activity.BelwActivityFavor;
import top.sexy.beauty.wallpapers.belta.activity.BelwActivityFavorM2;
import top.sexy.beauty.wallpapers.belta.activity.BelwActivityMore;
import top.sexy.beauty.wallpapers.belta.activity.BelwActivityTabs;
import top.sexy.beauty.wallpapers.belta.activity.BelwActivityWpsbg;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentTabClass;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentWpsbg;

/**
 * Click listener whose target depends on mode: 1 the main screen's drawer items, 2 the detail
 * activity's buttons, 3 a list's page arrows, 4 the detail fragment's buttons. On the detail
 * screens the four button frames are, in order, like, save, favourite and set as wallpaper.
 */
public final class ScreenClickListener implements View.OnClickListener {
    /**
     * Cast in onClick to BelwActivityTabs, BelwActivityWpsbg, BlapFragmentTabClass or
     * BlapFragmentWpsbg, according to mode.
     */
    public final Object target;
    /**
     * Any value other than 1, 2 or 3 takes the default branch and treats target as the detail
     * fragment.
     */
    public final int mode;

    public ScreenClickListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 1: {
                BelwActivityTabs activity = (BelwActivityTabs) target;
                // The drawer is closed before the next screen starts, so it is already shut when
                // the user comes back.
                activity.mainBinding.drawerLayout.closeDrawer(GravityCompat.START);
                Intent intent;
                // Any drawer view other than favourites opens the more-apps screen.
                if (v == activity.mainBinding.drawerFavorites) {
                    // List style 1 uses the paged favourites screen, any other the M2 one.
                    intent = new Intent(activity, AppState.modaSettings.getListStyle() == 1
                            ? BelwActivityFavor.class : BelwActivityFavorM2.class);
                    // The favourite count is read from the database at click time, on the click
                    // thread, and passed along as favSize.
                    intent.putExtra("favSize", new WallpaperDao(activity).countFavorites());
                } else {
                    intent = new Intent(activity, BelwActivityMore.class);
                }
                activity.startActivity(intent);
                break;
            }
            case 2: {
                BelwActivityWpsbg activity = (BelwActivityWpsbg) target;
                WallpaperDetailBinding binding = activity.binding;
                // Counted before the button is identified, so every press that reaches this
                // listener adds one.
                countClick(activity);
                if (v == binding.frameRate) {
                    rate(activity, activity.fileName, v);
                } else if (v == binding.frameFavorite) {
                    // Result code 10 carries the new favourite flag and this image's position, so
                    // the calling list can update that one entry.
                    activity.setResult(10, favorite(activity.viewModel, activity.fileName, binding.imageFavorite)
                            .putExtra("position", activity.imagePosition));
                } else if (activity.imageLoaded && !activity.actionRunning) {
                    // Saving and setting need the loaded image; actionRunning marks one of them
                    // as running until its result is shown.
                    activity.actionRunning = true;
                    if (v == binding.frameSave) {
                        if (granted(activity)) {
                            activity.saveImage(activity);
                        } else {
                            // Only the request is made here, with request code 0, and
                            // actionRunning stays true.
                            ActivityCompat.requestPermissions(activity,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                        }
                    } else {
                        // The image hides behind the progress view while the big bitmap decodes;
                        // WallpaperBitmapSubscriber receives the result.
                        binding.imageWallpaper.setVisibility(View.GONE);
                        binding.progressWallpaper.setVisibility(View.VISIBLE);
                        fetch(activity, activity.fileName, new WallpaperBitmapSubscriber(activity));
                    }
                }
                break;
            }
            case 3: {
                BlapFragmentTabClass tab = (BlapFragmentTabClass) target;
                Executors.newSingleThreadExecutor()
                        .execute(new TabClassPageTask(tab, v.getId() == R.id.wpsm_next ? 1 : 2));
                break;
            }
            default: {
                BlapFragmentWpsbg fragment = (BlapFragmentWpsbg) target;
                FragmentActivity activity = fragment.getActivity();
                // A fragment no longer attached to an activity ignores the click, before anything
                // is counted.
                if (activity == null) {
                    return;
                }
                WallpaperDetailBinding binding = fragment.binding;
                countClick(activity);
                if (v == binding.frameRate) {
                    rate(activity, fragment.fileName, v);
                } else if (v == binding.frameFavorite) {
                    // Unlike the activity branch, this reply carries no position, only the flag.
                    activity.setResult(10, favorite(fragment.viewModel, fragment.fileName, binding.imageFavorite));
                } else if (fragment.imageLoaded && !fragment.actionRunning) {
                    fragment.actionRunning = true;
                    if (v == binding.frameSave) {
                        if (granted(activity)) {
                            fragment.saveImage(activity);
                        } else {
                            // The fragment's own requestPermissions sends the permission result
                            // back to the fragment rather than to the activity.
                            fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                        }
                    } else {
                        binding.imageWallpaper.setVisibility(View.GONE);
                        binding.progressWallpaper.setVisibility(View.VISIBLE);
                        fetch(activity, fragment.fileName, new WallpaperSetSubscriber(fragment, activity));
                    }
                }
                break;
            }
        }
    }

    /** Each button press on a detail screen counts towards the unlock click requirement. */
    private static void countClick(Context context) {
        // Reads the stored count, 0 when absent, and writes it back plus one; apply saves
        // asynchronously.
        SharedPreferences prefs = (SharedPreferences) CompatHelper.getInstance(context).prefs;
        prefs.edit().putInt("wpsbg_clicked_count", prefs.getInt("wpsbg_clicked_count", 0) + 1).apply();
    }

    /** Sends one rating for the file to the server; the button then stays off for this screen. */
    private static void rate(Activity activity, String fileName, View button) {
        // Disabling first keeps further presses from sending more ratings while the screen stays
        // open.
        button.setEnabled(false);
        // run is called directly on the click thread, not handed to an executor.
        new TaskRunner(7, fileName, activity).run();
    }

    /**
     * Flips the favourite state shown by the icon, stores it, and returns the reply for the list
     * that opened the screen.
     */
    private static Intent favorite(viewmodel.WallpaperViewModel viewModel, String fileName, ImageView icon) {
        // The new state is the inverse of the icon's: a selected icon stores false and becomes
        // unselected.
        boolean favorite = !icon.isSelected();
        viewModel.setFavorite(fileName, favorite);
        icon.setSelected(favorite);
        // Callers set this reply as result code 10; the activity branch also adds the position.
        return new Intent().putExtra("isFav", favorite);
    }

    private static boolean granted(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** Decodes the big image, from the same address and cache entry the screen loaded it from. */
    private static void fetch(Context context, String fileName, BaseDataSubscriber subscriber) {
        // The name gets the big/ prefix and the server index read at click time, so a server
        // change since the screen loaded gives a different address.
        Uri uri = Uri.parse(BelwUtil.getInstance().npwUntieName(context, "big/" + fileName, AppState.serverIndex));
        // With CallerThreadExecutor the subscriber runs on whichever pipeline thread delivers the
        // result, not necessarily the main thread.
        Fresco.getImagePipeline().fetchDecodedImage(ImageRequestBuilder.newBuilderWithSource(uri).build(), context)
                .subscribe(subscriber, CallerThreadExecutor.getInstance());
    }
}
