/*
 * A wallpaper-screen runnable whose action code picks the job. Code 0 asks the view model whether
 * fileName is a favourite, then posts a TaskRunner with code 1 and that answer to the main
 * handler. Code 1 and other codes restore the wallpaper icon, clear actionRunning and show a
 * success or failure toast.
 */
package app.wallpaper.handlers;

import android.widget.Toast;

import app.action.TaskRunner;

import top.sexy.beauty.wallpapers.belta.R;
import top.sexy.beauty.wallpapers.belta.activity.BelwActivityWpsbg;

/* Runnable implementation for handling wallpaper messages from a task. */
public final class WpsbgTaskRunnable implements Runnable {

    public final BelwActivityWpsbg activity;
    public final int action;

    public WpsbgTaskRunnable(BelwActivityWpsbg activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                // Case 0 only hands the lookup result to the main handler and touches no views
                // itself.
                boolean result = activity.viewModel.isFavorite(activity.fileName);
                activity.mainHandler.post(new TaskRunner(1, activity, result));
                break;
            case 1:
                activity.showWallpaperIcon();
                // Both error paths show the error layout and reset actionRunning. They differ
                // only in the toast text.
                activity.actionRunning = false;
                Toast.makeText(activity, R.string.wallpaper_set_success, Toast.LENGTH_SHORT).show();
                break;
            default:
                // The flag is cleared after the toast here, and before it in case 1; both orders
                // leave the same state.
                activity.showWallpaperIcon();
                Toast.makeText(activity, R.string.action_failed, Toast.LENGTH_SHORT).show();
                activity.actionRunning = false;
                break;
        }
    }
}
