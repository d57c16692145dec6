/*
 * Receives a decoded bitmap from the Fresco image pipeline and tries to set it as the device
 * wallpaper through WallpaperManager. It then posts a WallpaperResultTask to the fragment's
 * handler, so the UI update runs there: 1 on success, 0 when there is no bitmap and 2 when setting
 * throws.
 */
package app.ui.tasks;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;

import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentWpsbg;

public final class WallpaperSetSubscriber extends BaseBitmapDataSubscriber {
    public final Activity activity;
    public final BlapFragmentWpsbg fragment;
    
    public WallpaperSetSubscriber(final BlapFragmentWpsbg fragment, final FragmentActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }
    
	/**
	 * A failed fetch posts mode 0, as a null bitmap does.
	 */
	@Override
    public final void onFailureImpl(final DataSource dataSource) {
        this.fragment.handler.post(new WallpaperResultTask(this, this.activity, 0));
    }
    
	@Override
    public final void onNewResultImpl(final Bitmap bitmap) {
        if (bitmap == null) {
            // Returns early so that setBitmap is never called with null.
            this.fragment.handler.post(new WallpaperResultTask(this, this.activity, 0));
            return;
        }
        try {
            // Success is posted only after setBitmap returns, so if it throws, the success post is
            // skipped and the mode 2 path runs.
            WallpaperManager.getInstance(this.activity.getApplicationContext()).setBitmap(bitmap);
            this.fragment.handler.post(new WallpaperResultTask(this, this.activity, 1));
        }
        catch (Exception ex) {
            this.fragment.handler.post(new WallpaperResultTask(this, this.activity, 2));
            // The stack trace is printed after the failure task has been posted.
            ex.printStackTrace();
        }
    }
}
