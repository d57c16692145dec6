/*
 * Shows the outcome of a wallpaper set on the fragment of the WallpaperSetSubscriber that posts
 * it. Mode 1 means success, 0 means a missing bitmap or failed fetch, and 2 means an error while
 * setting.
 */
package app.ui.tasks;

import android.app.Activity;
import android.widget.Toast;

import top.sexy.beauty.wallpapers.belta.R;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentWpsbg;

public final class WallpaperResultTask implements Runnable {
    public final Activity activity;
    public final int mode;
    public final WallpaperSetSubscriber subscriber;
    
    public WallpaperResultTask(final WallpaperSetSubscriber subscriber, final Activity activity, final int mode) {
        this.mode = mode;
        this.subscriber = subscriber;
        this.activity = activity;
    }
    
	@Override
    public final void run() {
        // Mode 2 has no case and lands in default. Every path calls showWallpaperIcon and clears
        // actionRunning; only mode 1 toasts a different resource.
        switch (this.mode) {
            default: {
                // The fragment is read from the subscriber when the task runs, not stored on this
                // task.
                final BlapFragmentWpsbg fragment = this.subscriber.fragment;
                fragment.showWallpaperIcon();
                fragment.actionRunning = false;
                // Mode 2 gets the same action_failed toast as mode 0.
                Toast.makeText(this.activity, R.string.action_failed, Toast.LENGTH_SHORT).show();
                break;
            }
            case 1: {
                final BlapFragmentWpsbg fragment = this.subscriber.fragment;
                fragment.showWallpaperIcon();
                fragment.actionRunning = false;
                // Only this branch reports success, after the icon is restored and the flag is
                // cleared.
                Toast.makeText(this.activity, R.string.wallpaper_set_success, Toast.LENGTH_SHORT).show();
                break;
            }
            case 0: {
                final BlapFragmentWpsbg fragment = this.subscriber.fragment;
                fragment.showWallpaperIcon();
                fragment.actionRunning = false;
                Toast.makeText(this.activity, R.string.action_failed, Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}
