package app.binding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import top.sexy.beauty.wallpapers.belta.AppState;
import top.sexy.beauty.wallpapers.belta.R;
import top.sexy.beauty.wallpapers.belta.moda.ModaCategory;

public final class CategoryItemBindingImpl extends CategoryItemBinding {

    @Nullable
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.category_title, 2);
    }

    /**
     * Starts at 0, and this constructor never calls invalidateAll, so nothing is dirty until invalidateAll runs.
     */
    public long dirtyFlags;

    public CategoryItemBindingImpl(Object bindingComponent, View root,
                                   SimpleDraweeView imageView, ConstraintLayout rootLayout, TextView titleText) {
        super(bindingComponent, root, imageView, rootLayout, titleText);
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a change made during binding sets
            // fresh bits for the next pass.
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }

        ModaCategory category = this.category;

        // Stays 0 when category is null, so the URI then ends in /0.
        int bgId = 0;
        // Mask 3 includes the value 2 that invalidateAll sets.
        long flag = dirty & 3L;

        if (flag != 0 && category != null) {
            bgId = category.getCategoryIcon();
        }

        if (flag != 0) {
            imageView.setImageURI(
                    Uri.parse("res://" + AppState.packageName + "/" + bgId)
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
            dirtyFlags = 2;
        }
        requestRebind();
    }
}
