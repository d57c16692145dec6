/*
 * Binds a coordinator layout that holds a toolbar and a content container. The constructor maps
 * three slots, passes slot 2 as frameRoot, clears the root's tag and marks itself dirty. No
 * variables are bound, so a rebind only resets the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import top.sexy.beauty.wallpapers.belta.R;

public final class ContentFrameBindingImpl extends ContentFrameBinding {

    @Nullable
    public static final SparseIntArray VIEW_IDS;
    static {
        // Slot 0 is the CoordinatorLayout root, the toolbar is slot 1 and the container is slot 2,
        // matching the casts in the constructor.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 1);
        VIEW_IDS.put(R.id.favor_frame_container, 2);
    }

    public long dirtyFlags = -1L;

    public ContentFrameBindingImpl(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(root, 3, null, VIEW_IDS));
    }

    private ContentFrameBindingImpl(@NonNull View root, @Nullable Object[] bindings) {
        super(null,
                root,
                (FrameLayout) bindings[2]
        );

        ((CoordinatorLayout) bindings[0]).setTag(null);

        // Tags the root with this binding before invalidateAll requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
