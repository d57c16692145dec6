/*
 * Sets the fetched bitmap as the device wallpaper through WallpaperManager. The result is reported
 * on the activity's main handler with ResultToastRunnable: code 0 when the fetch failed or gave no
 * bitmap, 1 on success, and 2 when setting the wallpaper threw.
 */
package app.wallpaper.handlers;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;

import top.sexy.beauty.wallpapers.belta.activity.BelwActivityWpsbg;

public final class WallpaperBitmapSubscriber extends BaseBitmapDataSubscriber {

    public WallpaperBitmapSubscriber(BelwActivityWpsbg activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onFailureImpl(DataSource dataSource) {
        activity.mainHandler.post(new ResultToastRunnable(this, 0));
    }

    @Override
    public final void onNewResultImpl(Bitmap bitmap) {
        // A null bitmap is treated like a fetch failure and reports code 0.
        if (bitmap == null) {
            activity.mainHandler.post(new ResultToastRunnable(this, 0));
        } else {
            WallpaperManager manager;
            try {
                // Uses the application context to get the manager, not the activity.
                manager = WallpaperManager.getInstance(activity.getApplicationContext());
                manager.setBitmap(bitmap);
                activity.mainHandler.post(new ResultToastRunnable(this, 1));
            } catch (Exception e) {
                activity.mainHandler.post(new ResultToastRunnable(this, 2));
                e.printStackTrace();
            }
        }
    }

    public final BelwActivityWpsbg activity;
}
