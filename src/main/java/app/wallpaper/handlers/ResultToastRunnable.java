/*
 * Runs on the wallpaper activity's main handler to report the result of a wallpaper-setting
 * attempt made by WallpaperBitmapSubscriber. Each code restores the wallpaper icon, clears
 * actionRunning and shows a toast; code 1 reports success. The activity is reached through the
 * subscriber that posted the runnable.
 */
package app.wallpaper.handlers;

import android.widget.Toast;

import top.sexy.beauty.wallpapers.belta.R;
import top.sexy.beauty.wallpapers.belta.activity.BelwActivityWpsbg;

/* Runnable implementation for handling wallpaper messages from a task. */
public final class ResultToastRunnable implements Runnable {

    public final WallpaperBitmapSubscriber holder;
    public final int action;

    public ResultToastRunnable(WallpaperBitmapSubscriber holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void run() {
        BelwActivityWpsbg activity = holder.activity;
        // All paths show the error layout and reset actionRunning. Only the toast text differs,
        // and 0 and 2 share one.
        switch (action) {
            case 0:
                activity.showWallpaperIcon();
                // Cleared on every path, including failures, so the flag never stays set after a
                // report has been shown.
                activity.actionRunning = false;
                Toast.makeText(activity, R.string.action_failed, Toast.LENGTH_SHORT).show();
                break;

            case 1:
                activity.showWallpaperIcon();
                activity.actionRunning = false;
                Toast.makeText(activity, R.string.wallpaper_set_success, Toast.LENGTH_SHORT).show();
                break;
            default:
                activity.showWallpaperIcon();
                activity.actionRunning = false;
                Toast.makeText(activity, R.string.action_failed, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
