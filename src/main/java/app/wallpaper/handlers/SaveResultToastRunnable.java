package app.wallpaper.handlers;

import android.app.Activity;
import android.widget.Toast;

import top.sexy.beauty.wallpapers.belta.R;
import top.sexy.beauty.wallpapers.belta.activity.BelwActivityWpsbg;

/**
 * Reports a save result on the wallpaper activity's main thread. SaveBitmapSubscriber posts it
 * with code 0 for no bitmap, 1 for a written file or 2 for a write error. Each code restores the
 * save icon, clears actionRunning and shows a toast; only code 1 shows the success text.
 */
public final class SaveResultToastRunnable implements Runnable {

    /**
     * The subscriber's own holder must be a BelwActivityWpsbg, since it is cast on every run.
     */
    public final SaveBitmapSubscriber holder;
    public final Activity context;
    public final int action;

    public SaveResultToastRunnable(SaveBitmapSubscriber holder, Activity context, int action) {
        this.action = action;
        this.holder = holder;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                BelwActivityWpsbg activity = (BelwActivityWpsbg) holder.holder;
                activity.showSaveIcon();
                activity.actionRunning = false;
                // The toast uses the context that was passed in, not the cast activity.
                Toast.makeText(context, R.string.action_failed, Toast.LENGTH_SHORT).show();
                break;
            case 1:
                // The variable declared in case 0 stays in scope across the switch block, but it
                // is unassigned when control jumps here, so each later case assigns it again.
                activity = (BelwActivityWpsbg) holder.holder;
                activity.showSaveIcon();
                activity.actionRunning = false;
                Toast.makeText(context, R.string.save_success, Toast.LENGTH_SHORT).show();
                break;
            default:
                activity = (BelwActivityWpsbg) holder.holder;
                activity.showSaveIcon();
                activity.actionRunning = false;
                Toast.makeText(context, R.string.action_failed, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
