/*
 * Receives a decoded bitmap from the image pipeline, writes it as a JPEG at quality 100 to
 * directory/fileName, then asks the media scanner to index the file. The result goes back to the
 * UI through the holder's handler as a code: 0 for no bitmap, 1 for written, 2 for a write error.
 * Action 0 expects a BelwActivityWpsbg holder and posts SaveResultToastRunnable. Any other action
 * expects a BlapFragmentWpsbg and posts WallpaperMessageTask.
 */
package app.wallpaper.handlers;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.ui.tasks.WallpaperMessageTask;

import top.sexy.beauty.wallpapers.belta.activity.BelwActivityWpsbg;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentWpsbg;

/* Bitmap data subscriber that saves bitmaps as JPEG files and reports the result. */
public final class SaveBitmapSubscriber extends BaseBitmapDataSubscriber {

    public final int action;
    /**
     * Its type must match action, since it is cast when the result arrives.
     */
    public final Object holder;
    public final Activity context;
    public final String directory;
    public final String fileName;

    public SaveBitmapSubscriber(Object holder, Activity context, String directory, String fileName, int action) {
        super();
        this.action = action;
        this.holder = holder;
        this.context = context;
        this.directory = directory;
        this.fileName = fileName;
    }

    /**
     * The body is empty, so a failed fetch posts no result runnable.
     */
    @Override
    public final void onFailureImpl(DataSource dataSource) {
    }

    @Override
    public final void onNewResultImpl(Bitmap bitmap) {
        switch (action) {
            case 0:
                if (bitmap == null) {
                    ((BelwActivityWpsbg) holder).mainHandler.post(new SaveResultToastRunnable(this, context, 0));
                } else {
                    // Creates SavedWallpapers at the external storage root if it is absent; the
                    // file itself goes to directory, which need not be this folder.
                    File oldFile = new File(Environment.getExternalStorageDirectory(), "SavedWallpapers");
                    if (!oldFile.exists()) {
                        // The mkdir result is ignored, and parent directories are not created.
                        oldFile.mkdir();
                    }

                    // If directory does not exist, opening the stream throws
                    // FileNotFoundException, which is an IOException, so code 2 is posted.
                    File file = new File(directory, fileName);
                    try {
                        FileOutputStream fos = new FileOutputStream(file);
                        // Quality 100 gives the least JPEG loss and the largest file.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.flush();
                        fos.close();

                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(Uri.fromFile(file));
                        context.sendBroadcast(intent);

                        ((BelwActivityWpsbg) holder).mainHandler.post(new SaveResultToastRunnable(this, context, 1));
                    } catch (IOException e) {
                        ((BelwActivityWpsbg) holder).mainHandler.post(new SaveResultToastRunnable(this, context, 2));
                        // The stack trace is printed after the failure code is posted.
                        e.printStackTrace();
                    }
                }
                break;
            default:
                if (bitmap == null) {
                    ((BlapFragmentWpsbg) holder).handler.post(new WallpaperMessageTask(this, context, 0));
                } else {
                    // Same steps as the activity branch; only the holder type and the posted
                    // runnable differ.
                    File oldFile = new File(Environment.getExternalStorageDirectory(), "SavedWallpapers");
                    if (!oldFile.exists()) {
                        oldFile.mkdir();
                    }

                    File file = new File(directory, fileName);
                    try {
                        FileOutputStream fos = new FileOutputStream(file);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.flush();
                        fos.close();

                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(Uri.fromFile(file));
                        // The scan request is sent before the success code is posted, so a failure
                        // to send it skips the report.
                        context.sendBroadcast(intent);

                        ((BlapFragmentWpsbg) holder).handler.post(new WallpaperMessageTask(this, context, 1));
                    } catch (IOException e) {
                        ((BlapFragmentWpsbg) holder).handler.post(new WallpaperMessageTask(this, context, 2));
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
