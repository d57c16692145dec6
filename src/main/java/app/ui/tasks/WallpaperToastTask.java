/*
 * Reports the result of a save or a wallpaper set on a BlapFragmentWpsbg held directly, unlike the
 * subscriber-based tasks. Mode 0 is a successful save, 1 a failed save, 2 a successful set, and
 * any other value a failed action.
 */
package app.ui.tasks;

import android.app.Activity;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import top.sexy.beauty.wallpapers.belta.R;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentWpsbg;

/**
 * Finishes a wallpaper action on the fragment: modes 0 and 1 call showSaveIcon, mode 2 and any
 * other call showWallpaperIcon.
 */
public final class WallpaperToastTask implements Runnable {
    public final Activity activity;
    public final int mode;
    public final BlapFragmentWpsbg fragment;
    
    public WallpaperToastTask(final BlapFragmentWpsbg fragment, final FragmentActivity activity, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.activity = activity;
    }
    
	@Override
    public final void run() {
        // Modes differ only in the view restored and the string resource toasted;
        // actionRunning is cleared on every path.
        switch (this.mode) {
            default: {
                // On this path the toast is shown before actionRunning is cleared; the other paths
                // clear it first.
                this.fragment.showWallpaperIcon();
                // Any mode below 0 or above 2 ends up here.
                Toast.makeText(this.activity, R.string.action_failed, Toast.LENGTH_SHORT).show();
                this.fragment.actionRunning = false;
                break;
            }
            case 2: {
                this.fragment.showWallpaperIcon();
                this.fragment.actionRunning = false;
                // wallpaper_set_success is toasted only for mode 2.
                Toast.makeText(this.activity, R.string.wallpaper_set_success, Toast.LENGTH_SHORT).show();
                break;
            }
            case 1: {
                this.fragment.showSaveIcon();
                this.fragment.actionRunning = false;
                Toast.makeText(this.activity, R.string.action_failed, Toast.LENGTH_SHORT).show();
                break;
            }
            case 0: {
                this.fragment.showSaveIcon();
                this.fragment.actionRunning = false;
                // save_success is toasted only for mode 0.
                Toast.makeText(this.activity, R.string.save_success, Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}
