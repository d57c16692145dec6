/*
 * Finishes a save on the wallpaper fragment, which it reaches through the subscriber's holder
 * field. Mode 1 reports success, and any other mode reports failure.
 */
package app.ui.tasks;

import android.app.Activity;
import android.widget.Toast;

import app.wallpaper.handlers.SaveBitmapSubscriber;

import top.sexy.beauty.wallpapers.belta.R;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentWpsbg;

public final class WallpaperMessageTask implements Runnable {
    public final Activity activity;
    public final int mode;
    public final SaveBitmapSubscriber holder;
    
    public WallpaperMessageTask(final SaveBitmapSubscriber holder, final Activity activity, final int mode) {
        this.mode = mode;
        this.holder = holder;
        this.activity = activity;
    }
    
	@Override
    public final void run() {
        // Every mode calls showSaveIcon and clears actionRunning; only mode 1 toasts a
        // different resource, mode 0 and others share one.
        switch (this.mode) {
            default: {
                // The holder is cast to BlapFragmentWpsbg, so a holder of any other type throws
                // ClassCastException here.
                final BlapFragmentWpsbg wpsbg = (BlapFragmentWpsbg) this.holder.holder;
                wpsbg.showSaveIcon();
                wpsbg.actionRunning = false;
                // Any mode other than 0 and 1 gets the same action_failed toast as mode 0.
                Toast.makeText(this.activity, R.string.action_failed, Toast.LENGTH_SHORT).show();
                break;
            }
            case 1: {
                final BlapFragmentWpsbg wpsbg = (BlapFragmentWpsbg) this.holder.holder;
                wpsbg.showSaveIcon();
                wpsbg.actionRunning = false;
                // save_success is shown only for mode 1.
                Toast.makeText(this.activity, R.string.save_success, Toast.LENGTH_SHORT).show();
                break;
            }
            case 0: {
                final BlapFragmentWpsbg wpsbg = (BlapFragmentWpsbg) this.holder.holder;
                wpsbg.showSaveIcon();
                wpsbg.actionRunning = false;
                Toast.makeText(this.activity, R.string.action_failed, Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}
