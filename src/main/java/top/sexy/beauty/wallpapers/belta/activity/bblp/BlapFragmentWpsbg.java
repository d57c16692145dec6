/*
 * Shows one wallpaper full screen and saves it to the device's public Pictures folder. On the
 * first resume the fragment reads the wallpaper name from the host activity's intent, binds it and
 * the click listener to the layout, and starts a background FragmentTask. Every resume after that
 * swaps in a fresh banner. Saving copies the image's encoded bytes straight out of Fresco's disk
 * cache when they are there, and otherwise fetches the decoded image and hands it to
 * SaveBitmapSubscriber. Outcomes are reported through WallpaperToastTask posted to the main
 * thread, and a denied storage permission leads to a toast or a settings dialog.
 */
package top.sexy.beauty.wallpapers.belta.activity.bblp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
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
import com.google.android.gms.ads.BaseAdView;

import app.wallpaper.handlers.ActionDialogListener;
import app.wallpaper.handlers.DialogDismissListener;
import app.wallpaper.handlers.ProgressDrawable;
import app.wallpaper.handlers.SaveBitmapSubscriber;

import app.ui.tasks.WallpaperToastTask;

import app.action.FragmentTask;
import app.action.ScreenClickListener;

import ads.BannerHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.concurrent.Executors;

import app.binding.WallpaperDetailBinding;
import cache.PackageCacheKeyFactory;
import viewmodels.ViewModelFactory;
import viewmodel.WallpaperViewModel;

import top.sexy.beauty.wallpapers.belta.AppState;
import top.sexy.beauty.wallpapers.belta.BelwUtil;
import top.sexy.beauty.wallpapers.belta.R;

/**
 * saveImage and the icon helpers need onCreateView to have set binding, and saveImage also needs
 * fileName, which is only read on the first onResume.
 */
public class BlapFragmentWpsbg extends Fragment {

    public static final int DEFAULT_INDEX = 0;

    public WallpaperDetailBinding binding;
    /**
     * Starts empty and is replaced once, on the first resume, by the intent's "filename" extra,
     * which is null when the extra is absent; saveImage builds both the download path and the
     * saved file name from it.
     */
    public String fileName;
    public final int loadedIndex;
    public final int maxIndex;
    public boolean imageLoaded;
    /**
     * This class clears it only when a storage permission request is denied.
     */
    public boolean actionRunning;
    public boolean adsLoaded;
    /**
     * Guards the one-time setup in onResume, so later resumes only replace the banner.
     */
    public boolean initialized;

    /**
     * Replaced on each resume and released in onDestroy.
     */
    public BannerHolder adHolder;
    public WallpaperViewModel viewModel;

    /**
     * Bound to the main looper, so the toast tasks posted from saveImage always run on the UI
     * thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public BlapFragmentWpsbg() {
        this.fileName = "";
        this.loadedIndex = -1;
        this.maxIndex = -1;
        this.imageLoaded = false;
        this.actionRunning = false;
        this.adsLoaded = false;
        this.initialized = false;
        // Built here so it already exists when the first onResume binds it as the layout's click
        // listener.
        this.callback = new ScreenClickListener(this, 4);
    }

    public final ScreenClickListener callback;

    /**
     * Swaps the save button back in for the spinner that saveImage shows.
     */
    public final void showSaveIcon() {
        this.binding.imageSave.setVisibility(View.VISIBLE);
        this.binding.progressSave.setVisibility(View.GONE);
    }

    /**
     * Does the same swap back for the set-wallpaper button and its spinner.
     */
    public final void showWallpaperIcon() {
        this.binding.imageWallpaper.setVisibility(View.VISIBLE);
        this.binding.progressWallpaper.setVisibility(View.GONE);
    }

    /**
     * Any exception in the steps below, from creating the file to starting the fetch, is caught
     * and reported by posting WallpaperToastTask with code 1 instead of propagating.
     */
    public final void saveImage(FragmentActivity activity) {
        Handler handler = this.handler;
        String name = this.fileName;
        try {
            // The spinner replaces the save button for the whole save, and this method never
            // restores it.
            this.binding.imageSave.setVisibility(View.GONE);
            this.binding.progressSave.setVisibility(View.VISIBLE);
            String publicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
            String jpgName = name + ".jpg";
            File directory = new File(publicDirectory);
            // The directory and file are created only when missing; an existing file is reused and
            // then truncated by the FileOutputStream below.
            if (!directory.exists()) {
                directory.mkdirs();
            }
            File file = new File(publicDirectory, jpgName);
            if (!file.exists()) {
                file.createNewFile();
            }
            // The disk-cache lookup below keys on this request, so only an image fetched from the
            // same source URI is found. For a name "a1" the path passed on is "big/a1" and the
            // file written is "a1.jpg".
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(BelwUtil.getInstance().npwUntieName(activity, "big/" + name, AppState.serverIndex))).setProgressiveRenderingEnabled(true).build();
            File cachedFile = null;
            CacheKey encodedCacheKey = PackageCacheKeyFactory.getInstance(activity.getPackageName()).getEncodedCacheKey(request, this);
            // A disk-cache hit lets the stored encoded bytes be copied as they are, without
            // decoding them again.
            if (ImagePipelineFactory.getInstance().getMainFileCache().hasKey(encodedCacheKey)) {
                cachedFile = ((FileBinaryResource) ImagePipelineFactory.getInstance().getMainFileCache().getResource(encodedCacheKey)).getFile();
            }
            if (cachedFile != null) {
                FileInputStream fileInputStream = new FileInputStream(cachedFile);
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                // Copies in 1 KB chunks; read returns -1 at the end of the stream, which ends the
                // loop.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = fileInputStream.read(buffer);
                    if (read <= 0) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                fileInputStream.close();
                fileOutputStream.close();
                // The media-scan broadcast makes the new file visible to gallery apps.
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                intent.setData(Uri.fromFile(file));
                activity.sendBroadcast(intent);
                // The cache path reports with code 0 and returns before any network fetch.
                handler.post(new WallpaperToastTask(this, activity, 0));
                return;
            }
            // On a cache miss the decoded image is fetched and SaveBitmapSubscriber, given the
            // directory and file name, writes it; CallerThreadExecutor runs its callbacks on
            // whatever thread the pipeline delivers them from.
            Fresco.getImagePipeline().fetchDecodedImage(request, this).subscribe(new SaveBitmapSubscriber(this, activity, publicDirectory, jpgName, 1), CallerThreadExecutor.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
            handler.post(new WallpaperToastTask(this, activity, 1));
        }
    }

    /**
     * Nothing is shown when the fragment has no context.
     */
    public final void showPermissionDialog() {
        Context context = getContext();
        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Permission Settings");
            builder.setMessage(R.string.permission_not_granted);
            builder.setPositiveButton("Go Settings", new ActionDialogListener(context, 2));
            builder.setNegativeButton("No", new DialogDismissListener(3));
            builder.show();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated through data binding. its root view is returned below.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fbel_fragment_wpsbg, container, false);
        // The progress drawable is Fresco's loading indicator while the wallpaper downloads.
        ProgressDrawable progressDrawable = new ProgressDrawable(this, 1);
        // CENTER_INSIDE fits the whole wallpaper in the view without cropping and never scales it
        // up past its own size.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources()).setProgressBarImage(progressDrawable).setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE).build();
        this.binding.photoView.setHierarchy(hierarchy);
        // Set on every view creation, whether or not the image later loads.
        AppState.pendingSettings = true;
        return this.binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the banner created by the last onResume, if there is one.
        BannerHolder bannerHolder = this.adHolder;
        if (bannerHolder != null) {
            BaseAdView baseAdView = bannerHolder.adView;
            if (baseAdView != null) {
                baseAdView.destroy();
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A cancelled request delivers empty results
        if (grantResults.length == 0) {
            return;
        }
        // Only the first result is checked, so a multi-permission request is decided by its first
        // entry. A grant under request code 0 starts saveImage, and a grant under any other code
        // does nothing here.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 0) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    saveImage(activity);
                }
            }
            return;
        }
        // Before API 23 there is no rationale check, so the settings dialog is shown. From API 23
        // on, a due rationale gets a short toast, and otherwise the dialog is offered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
            Toast.makeText(getContext(), R.string.permission_not_granted, Toast.LENGTH_SHORT).show();
        } else {
            showPermissionDialog();
        }
        // Only the denial path clears actionRunning; after a grant it is left as it was.
        this.actionRunning = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // One-time setup: if the fragment has no activity yet, the empty initial name is bound
        // instead.
        if (!this.initialized) {
            Activity activity = getActivity();
            if (activity != null) {
                ViewModelFactory factory = new ViewModelFactory(activity.getApplication(), 3);
                this.viewModel = new ViewModelProvider(this, factory).get(WallpaperViewModel.class);
                // The hosting screen names the wallpaper in its "filename" extra.
                this.fileName = activity.getIntent().getStringExtra("filename");
            }
            this.binding.setImageUrl(this.fileName);
            this.binding.setClickListener(this.callback);
            // FragmentTask runs on its own single-thread executor, so the first resume does not
            // wait for it.
            Executors.newSingleThreadExecutor().execute(new FragmentTask(this, 10));
            this.initialized = true;
        }
        // Runs on every resume, and is skipped when the fragment has no context or no binding.
        Context context = getContext();
        if (context != null) {
            ViewDataBinding viewBinding = this.binding;
            if (viewBinding != null) {
                // The banner of the previous resume is destroyed before it is replaced.
                if (this.adHolder != null && this.adHolder.adView != null) {
                    this.adHolder.adView.destroy();
                }
                // The new BannerHolder attaches to the layout root and starts loading straight
                // away.
                this.adHolder = new BannerHolder(context, viewBinding.getRoot(), 9);
                this.adHolder.loadBanner();
            }
        }
    }
}
