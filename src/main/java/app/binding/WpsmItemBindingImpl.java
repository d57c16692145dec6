/*
 * Binds a wallpaper grid cell to its ModaWpsm. setWallpaper stores the item and sets bit 1, and
 * invalidateAll sets bit 2. Either bit leads executeBindings to read the filename, combine it with
 * thumb/ through ResourcePaths.concat and ask the BelwUtil singleton to download it into the
 * thumbnail drawee. mapBindings fills five slots: the root and the thumbnail by layout tag, and
 * the frame, name text and progress bar by id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import top.sexy.beauty.wallpapers.belta.AppState;
import top.sexy.beauty.wallpapers.belta.BelwUtil;
import top.sexy.beauty.wallpapers.belta.R;
import top.sexy.beauty.wallpapers.belta.moda.ModaWpsm;
import util.ResourcePaths;

public final class WpsmItemBindingImpl extends WpsmItemBinding {

    @NonNull
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.wpsm_cell, 2);
        VIEW_IDS.put(R.id.name_text, 3);
        VIEW_IDS.put(R.id.cell_progress, 4);
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 2.
     */
    public long dirtyFlags = -1L;

    public WpsmItemBindingImpl(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(root, 5, null, VIEW_IDS));
    }

    private WpsmItemBindingImpl(@NonNull View root, @Nullable Object[] bindings) {
        super(null,
                root,
                (FrameLayout) bindings[2],
                (TextView) bindings[3],
                (ProgressBar) bindings[4],
                (SimpleDraweeView) bindings[1]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the tag that mapBindings used to find the thumbnail.
        this.thumbImage.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        String thumbPath = null;

        long dirty;
        synchronized (this) {
            // Taken and cleared under the lock, so a setWallpaper call during binding keeps its
            // bit for the next pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ModaWpsm wallpaper = this.wallpaper;

        // Bit 1 comes from setWallpaper and bit 2 from invalidateAll, and either one reloads the thumbnail. A
        // null wallpaper leaves thumbPath null, which is still passed on.
        if ((dirty & 3L) != 0 && wallpaper != null) {
            thumbPath = wallpaper.getFilename();
        }

        if ((dirty & 3L) != 0) {
            // The path is rebuilt on each rebind and passed with the current AppState.serverIndex
            // to the download call.
            String thumbUrl = ResourcePaths.concat("thumb/", thumbPath);

            // BelwUtil.npwDownloadWpsm sets the drawee's image
            BelwUtil.getInstance().npwDownloadWpsm(
                    thumbImage.getContext(),
                    thumbImage,
                    thumbUrl,
                    AppState.serverIndex
            );
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setWallpaper(@Nullable ModaWpsm wallpaper) {
        // Stored before the bit is set, so the rebind reads the new item. Bit 1 is ORed in, so a
        // pending refresh bit survives.
        this.wallpaper = wallpaper;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }
}
