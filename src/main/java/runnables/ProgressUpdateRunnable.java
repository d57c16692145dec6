package runnables;

import app.wallpaper.handlers.ProgressDrawable;

/**
 * Shows a load percentage on the screen that owns the drawable. It is posted to the main thread,
 * because the level changes arrive on Fresco's threads.
 */
public final class ProgressUpdateRunnable implements Runnable {
    public final int percent;
    public final int kind;
    public final ProgressDrawable drawable;

    public ProgressUpdateRunnable(int percent, int kind, ProgressDrawable drawable) {
        this.percent = percent;
        this.kind = kind;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        drawable.setProgressText(percent);
    }
}
