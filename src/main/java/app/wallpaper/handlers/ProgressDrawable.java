/*
 * Shows image load progress by overriding the drawable's level callback. onLevelChange scales the
 * level to a percent and posts a ProgressUpdateRunnable to the target's handler. setProgressText
 * writes that percent into the target's binding, and at 100 or more it hides the progress views
 * and sets imageLoaded. Kind 0 means the target is a BelwActivityWpsbg; any other kind means a
 * BlapFragmentWpsbg.
 */
package app.wallpaper.handlers;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import runnables.ProgressUpdateRunnable;

import top.sexy.beauty.wallpapers.belta.activity.BelwActivityWpsbg;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentWpsbg;

/* Drawable whose level changes are shown as loading progress on the target screen. */
public final class ProgressDrawable extends AnimationDrawable {

    public final int kind;
    /**
     * Must match kind, because it is cast on every level change; a mismatch throws
     * ClassCastException.
     */
    public final Object target;

    public static final int defaultKind = 0;

    public ProgressDrawable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onLevelChange(int level) {
        switch (kind) {
            case 0:
                ((BelwActivityWpsbg) target).mainHandler.post(new ProgressUpdateRunnable((int) (level / 100.0F), 2, this));
                break;
            default:
                ((BlapFragmentWpsbg) target).handler.post(new ProgressUpdateRunnable((int) (level / 100.0F), 4, this));
                break;
        }
        // Returns the superclass result, so AnimationDrawable's own level handling still runs.
        return super.onLevelChange(level);
    }

    public final void setProgressText(int progress) {
        switch (kind) {
            case 0:
                BelwActivityWpsbg activity = (BelwActivityWpsbg) target;
                // The percent sign comes first, so progress 42 shows "%42".
                activity.binding.progressText.setText("%" + progress);
                // Uses >= rather than ==, so a value above 100 still hides the indicator.
                if (progress >= 100) {
                    activity.binding.progressText.setVisibility(View.GONE);
                    activity.binding.progressImage.setVisibility(View.GONE);
                    activity.imageLoaded = true;
                }
                break;
            default:
                BlapFragmentWpsbg fragment = (BlapFragmentWpsbg) target;
                fragment.binding.progressText.setText("%" + progress);
                if (progress >= 100) {
                    fragment.binding.progressText.setVisibility(View.GONE);
                    fragment.binding.progressImage.setVisibility(View.GONE);
                    fragment.imageLoaded = true;
                }
                break;
        }
    }
}
