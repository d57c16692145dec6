/*
 * Binds the wallpaper detail screen. mapBindings fills 25 slots: the photo and five frames are
 * found by layout tags, and the banner include is at slot 7. The constructor hands the views to
 * the base by position and registers the banner binding as a child. setImageUrl and
 * setClickListener store a value, set bit 1 or 2, notify and request a rebind. executeBindings
 * then attaches the listener, starts the photo download through the BelwUtil singleton, or both,
 * and always flushes the banner.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import top.sexy.beauty.wallpapers.belta.AppState;
import top.sexy.beauty.wallpapers.belta.BelwUtil;
import top.sexy.beauty.wallpapers.belta.R;
import top.sexy.beauty.wallpapers.belta.drawee.BelcwPhotoDraweeView;
import util.ResourcePaths;

public final class WallpaperDetailBindingImpl extends WallpaperDetailBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        // 25 matches the slot count passed to mapBindings. The root's include entry puts
        // bel_banner in slot 7.
        INCLUDES = new ViewDataBinding.IncludedLayouts(25);
        INCLUDES.setIncludes(0,
                new String[]{"bel_banner"},
                new int[]{7},
                new int[]{R.layout.bel_banner});
        VIEW_IDS = new SparseIntArray();
        // Id-found views take slots 8 to 24, after the six tagged views and the banner.
        VIEW_IDS.put(R.id.progress_image, 8);
        VIEW_IDS.put(R.id.progress_text, 9);
        VIEW_IDS.put(R.id.frame_ten, 10);
        VIEW_IDS.put(R.id.frame_three, 11);
        VIEW_IDS.put(R.id.image_rate, 12);
        VIEW_IDS.put(R.id.label_rate, 13);
        VIEW_IDS.put(R.id.frame_nine, 14);
        VIEW_IDS.put(R.id.image_wallpaper, 15);
        VIEW_IDS.put(R.id.label_wallpaper, 16);
        VIEW_IDS.put(R.id.progress_wallpaper, 17);
        VIEW_IDS.put(R.id.frame_five, 18);
        VIEW_IDS.put(R.id.image_save, 19);
        VIEW_IDS.put(R.id.label_save, 20);
        VIEW_IDS.put(R.id.progress_save, 21);
        VIEW_IDS.put(R.id.frame_seven, 22);
        VIEW_IDS.put(R.id.image_favorite, 23);
        VIEW_IDS.put(R.id.label_favorite, 24);
    }

    /**
     * All bits are set until invalidateAll replaces them with 4 at the end of construction.
     */
    public long dirtyFlags = -1L;
    public final BannerIncludeBinding bannerBinding;

    public WallpaperDetailBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 25, INCLUDES, VIEW_IDS));
    }

    private WallpaperDetailBindingImpl(View root, Object[] bindings) {
        // Slot numbers do not follow field order: frameRate is slot 3 and frameWallpaper is slot 4.
        // Each cast must match the view type at that slot, or it throws ClassCastException.
        super(null,
                root,
                (FrameLayout) bindings[1],
                (FrameLayout) bindings[3],
                (FrameLayout) bindings[11],
                (FrameLayout) bindings[5],
                (FrameLayout) bindings[18],
                (FrameLayout) bindings[6],
                (FrameLayout) bindings[22],
                (FrameLayout) bindings[4],
                (FrameLayout) bindings[14],
                (FrameLayout) bindings[10],
                (ImageView) bindings[19],
                (ImageView) bindings[23],
                (ImageView) bindings[15],
                (ProgressBar) bindings[21],
                (BelcwPhotoDraweeView) bindings[2],
                (ProgressBar) bindings[8],
                (TextView) bindings[9],
                (ProgressBar) bindings[17]);

        // Clears the layout tags that let mapBindings find these frames.
        frameOne.setTag(null);
        frameRate.setTag(null);
        frameSave.setTag(null);
        frameFavorite.setTag(null);
        frameWallpaper.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);

        bannerBinding = (BannerIncludeBinding) bindings[7];
        if (bannerBinding != null) {
            setContainedBinding(bannerBinding);
        }

        photoView.setTag(null);

        setRootTag(root);

        // Runs last, after the banner is assigned, because invalidateAll also invalidates the
        // banner binding.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Snapshot and reset under the lock, so a setter called during binding leaves its bit
            // for the next pass.
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }

        String imageUrl = this.imageUrl;
        View.OnClickListener clickListener = this.clickListener;

        // Bit 1 comes from setImageUrl, bit 2 from setClickListener and bit 4 from invalidateAll. Mask 5
        // means the URL changed or a full refresh; mask 6 means the listener changed or a full
        // refresh. With dirty = 4, both branches run.
        long urlFlag = dirty & 5L;
        long clickFlag = dirty & 6L;

        // Bind the click listener
        if (clickFlag != 0) {
            // The same listener, possibly null, goes to all four frames.
            frameRate.setOnClickListener(clickListener);
            frameSave.setOnClickListener(clickListener);
            frameFavorite.setOnClickListener(clickListener);
            frameWallpaper.setOnClickListener(clickListener);
        }

        // Load the image
        if (urlFlag != 0) {
            // The big/ prefix and imageUrl are combined by ResourcePaths.concat. A null imageUrl
            // is passed in as is.
            String url = ResourcePaths.concat("big/", imageUrl);

            // The download also takes AppState.serverIndex, read at bind time, so a change to it
            // applies from the next URL rebind.
            BelwUtil.getInstance()
                    .npwDownloadWpsbg(photoView.getContext(), photoView, url, AppState.serverIndex);
        }

        // Flushed on every pass, even when only this binding's bits were set.
        bannerBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        // Checked outside this lock, because the banner binding guards its own flags.
        if (bannerBinding.hasPendingBindings()) return true;

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        // The banner is invalidated too, so its flag is set before this binding's rebind flushes
        // it.
        bannerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setImageUrl(String imageUrl) {
        // The field is written before the bit is set, so a rebind triggered by the bit reads the
        // new URL.
        this.imageUrl = imageUrl;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 2 is ORed in, so a pending URL change in bit 1 is kept.
            dirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }
}
