/*
 * Shows one wallpaper full screen and saves it to the public Pictures folder. onCreate reads the
 * filename, position and fragment id extras, sets up the image hierarchy, creates the view model,
 * starts a background task and loads a banner, with flags so each of these runs once per instance.
 * Saving starts from a granted storage permission for request code 0: saveImage copies the file
 * from Fresco's disk cache when present and otherwise fetches the decoded image through a
 * subscriber. Toasts go through a main-looper handler, and the banner view is destroyed in
 * onDestroy.
 */
package top.sexy.beauty.wallpapers.belta.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import androidx.core.app.ActivityCompat;

import app.action.ScreenClickListener;
import androidx.appcompat.app.AlertDialog;

import app.binding.WallpaperDetailBinding;

import cache.PackageCacheKeyFactory;

import app.wallpaper.handlers.ActionDialogListener;
import app.wallpaper.handlers.DialogDismissListener;
import app.wallpaper.handlers.ProgressDrawable;
import app.wallpaper.handlers.SaveBitmapSubscriber;
import app.wallpaper.handlers.ToastRunnable;
import app.wallpaper.handlers.WpsbgTaskRunnable;

import ads.BannerHolder;

import viewmodels.ViewModelFactory;
import viewmodel.WallpaperViewModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.concurrent.Executors;

import top.sexy.beauty.wallpapers.belta.AppState;
import top.sexy.beauty.wallpapers.belta.BelwUtil;
import top.sexy.beauty.wallpapers.belta.R;

public class BelwActivityWpsbg extends BelwActivityMain {
    public static final int POS_EVERYWHERE = 0;
    public BannerHolder adHelper;
    /**
     * Stays -1 when the launching intent carries no position; fragmentId uses the same default.
     */
    public int imagePosition = -1;
    public int fragmentId = -1;
    /**
     * Cleared here whenever a permission request is cancelled or denied.
     */
    public boolean actionRunning = false;
    public String fileName = "";
    public WallpaperViewModel viewModel;
    public boolean imageLoaded = false;

    public final ScreenClickListener clickListener = new ScreenClickListener(this, 2);

    /**
     * Bound to the main looper so toasts posted from saveImage run on the UI thread, whatever
     * thread calls it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public WallpaperDetailBinding binding;

    public boolean isLoading = false;

    public boolean initialized = false;

    public boolean adsInitialized = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            this.fileName = intent.getStringExtra("filename");
            this.imagePosition = intent.getIntExtra("position", -1);
            this.fragmentId = intent.getIntExtra("fragmentID", -1);
        }
        this.binding = DataBindingUtil.setContentView(this, R.layout.fbel_fragment_wpsbg);
        ProgressDrawable progressDrawable = new ProgressDrawable(this, 0);
        // Shows a progress drawable while loading and scales the image to fit inside the view
        // without cropping.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources()).setProgressBarImage(progressDrawable).setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE).build();
        this.binding.photoView.setHierarchy(hierarchy);
        // Set on every creation of this screen.
        AppState.pendingSettings = true;
        // Guards the view model, binding and background-task setup so they run at most once per
        // instance.
        if (!this.initialized) {
            ViewModelFactory factory = new ViewModelFactory(getApplication(), 3);
            this.viewModel = new ViewModelProvider(this, factory).get(WallpaperViewModel.class);
            this.binding.setImageUrl(this.fileName);
            this.binding.setClickListener(this.clickListener);
            // Each run creates its own single-thread executor and hands the task this activity.
            Executors.newSingleThreadExecutor().execute(new WpsbgTaskRunnable(this, 0));
            this.initialized = true;
        }
        // adsInitialized makes the banner load once; the banner needs the binding's root view, so
        // it is skipped if the binding is null.
        if (!this.adsInitialized) {
            this.adsInitialized = true;
            WallpaperDetailBinding wallpaperDetailBinding = this.binding;
            if (wallpaperDetailBinding != null) {
                this.adHelper = new BannerHolder(this, wallpaperDetailBinding.getRoot(), 9);
                this.adHelper.loadBanner();
            }
        }
    }

    @Override
    public final void onDestroy() {
        BannerHolder bannerHolder = this.adHelper;
        // The ad view is destroyed before super.onDestroy, and only when a banner holder and its
        // view exist.
        if (!(bannerHolder == null || bannerHolder.adView == null)) {
            bannerHolder.adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A cancelled request delivers empty results: the buttons are freed and nothing shows.
        if (grantResults.length == 0) {
            this.actionRunning = false;
            return;
        }
        // On denial on API 23+, a toast is shown when a rationale is due;
        // otherwise a dialog leads to settings.
        if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // Below API 23, or when no rationale is due, the settings dialog is shown; only on API
            // 23+ with a rationale due does the short toast appear.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                showPermissionDialog();
            } else {
                Toast.makeText(this, R.string.storage_access_denied, Toast.LENGTH_SHORT).show();
            }
            this.actionRunning = false;
        } else if (requestCode == 0) {
            saveImage(this);
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    /**
     * Undoes the swap made at the start of saveImage, putting the save icon back in place of its
     * spinner.
     */
    public final void showSaveIcon() {
        this.binding.imageSave.setVisibility(View.VISIBLE);
        this.binding.progressSave.setVisibility(View.GONE);
    }

    /**
     * The same restore for the wallpaper button and its spinner.
     */
    public final void showWallpaperIcon() {
        this.binding.imageWallpaper.setVisibility(View.VISIBLE);
        this.binding.progressWallpaper.setVisibility(View.GONE);
    }

    public final void saveImage(Activity activity) {
        try {
            // The save icon is replaced by a spinner first; the folder and an empty <fileName>.jpg
            // are created if missing before any image data is written.
            this.binding.imageSave.setVisibility(View.GONE);
            this.binding.progressSave.setVisibility(View.VISIBLE);
            String storagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
            String jpgName = this.fileName + ".jpg";
            File directory = new File(storagePath);
            if (!directory.exists()) {
                directory.mkdirs();
            }
            File file = new File(storagePath, jpgName);
            if (!file.exists()) {
                file.createNewFile();
            }
            // The source URI comes from BelwUtil.npwUntieName with the path "big/" plus fileName
            // and the current serverIndex. The cache key is derived from this request, so it must
            // match how the image was cached or the lookup misses and the code fetches instead.
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(BelwUtil.getInstance().npwUntieName(activity, "big/" + this.fileName, AppState.serverIndex))).setProgressiveRenderingEnabled(true).build();
            File cachedFile = null;
            CacheKey cacheKey = PackageCacheKeyFactory.getInstance(activity.getPackageName()).getEncodedCacheKey(imageRequest, this);
            // Copy straight from Fresco's disk cache when the image is already there
            if (ImagePipelineFactory.getInstance().getMainFileCache().hasKey(cacheKey)) {
                cachedFile = ((FileBinaryResource) ImagePipelineFactory.getInstance().getMainFileCache().getResource(cacheKey)).getFile();
            }
            if (cachedFile != null) {
                FileInputStream fileInputStream = new FileInputStream(cachedFile);
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                // Copies 1024 bytes at a time until read returns -1: a 2500-byte file is written
                // as 1024, 1024 and 452 bytes.
                byte[] buf = new byte[1024];
                while (true) {
                    int read = fileInputStream.read(buf);
                    if (read <= 0) {
                        break;
                    }
                    fileOutputStream.write(buf, 0, read);
                }
                fileInputStream.close();
                fileOutputStream.close();
                // A media scanner broadcast for the new file lets gallery apps list it.
                Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                mediaScanIntent.setData(Uri.fromFile(file));
                activity.sendBroadcast(mediaScanIntent);
                // Posts ToastRunnable with code 0 and returns, so no network fetch happens on a
                // cache hit.
                this.mainHandler.post(new ToastRunnable(this, activity, 0));
                return;
            }
            // On a cache miss, the decoded image is fetched and SaveBitmapSubscriber gets the
            // folder and file name to write. CallerThreadExecutor runs its callbacks on whichever
            // thread delivers the result.
            Fresco.getImagePipeline().fetchDecodedImage(imageRequest, this).subscribe(new SaveBitmapSubscriber(this, activity, storagePath, jpgName, 0), CallerThreadExecutor.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, from creating the file to reading the cache, is printed and reported
            // with ToastRunnable code 1.
            this.mainHandler.post(new ToastRunnable(this, activity, 1));
        }
    }

    public final void showPermissionDialog() {
        // Shown after a storage denial: the positive button passes this activity to
        // ActionDialogListener with code 1, and the negative one just dismisses.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Permission Settings");
        alertDialog.setMessage(R.string.storage_access_denied);
        alertDialog.setPositiveButton("Go Settings", new ActionDialogListener(this, 1));
        alertDialog.setNegativeButton("No", new DialogDismissListener(1));
        alertDialog.show();
    }
}
