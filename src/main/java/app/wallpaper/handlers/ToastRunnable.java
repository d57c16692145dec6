package app.wallpaper.handlers;

import android.app.Activity;
import android.widget.Toast;

import top.sexy.beauty.wallpapers.belta.R;
import top.sexy.beauty.wallpapers.belta.activity.BelwActivityWpsbg;

/* Runnable implementation for handling wallpaper messages from a task. */
public final class ToastRunnable implements Runnable {

    public ToastRunnable(BelwActivityWpsbg activity, Activity context, int action) {
        this.action = action;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final void run() {
        // Both actions return to the image layout and reset actionRunning. Action 0 and any
        // other value differ only in the message.
        switch (action) {
            case 0:
                activity.showSaveIcon();
                activity.actionRunning = false;
                // The toast uses context, which may differ from activity.
                Toast.makeText(context, R.string.save_success, Toast.LENGTH_SHORT).show();
                break;
            default:
                activity.showSaveIcon();
                activity.actionRunning = false;
                Toast.makeText(context, R.string.action_failed, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    public final Activity context;
    public final BelwActivityWpsbg activity;
    public final int action;
}
