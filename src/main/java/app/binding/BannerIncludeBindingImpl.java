/*
 * Concrete binding for the banner layout. The public constructor maps the inflated view tree into
 * a three-slot array, hands slot 2 to the base as frameRoot, tags the root and marks the binding
 * dirty. It binds no variables, so executeBindings only clears the flag.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import top.sexy.beauty.wallpapers.belta.R;

public final class BannerIncludeBindingImpl extends BannerIncludeBinding {

    @NonNull
    public static final android.util.SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(R.id.adTitle, 1);
        VIEW_IDS.put(R.id.bannerContainer, 2);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 1, so
     * hasPendingBindings stays true until the first executeBindings.
     */
    public long dirtyFlags = -1L;

    public BannerIncludeBindingImpl(@NonNull View root) {
        this(root, mapBindings(root, 3, null, VIEW_IDS));
    }

    private BannerIncludeBindingImpl(@NonNull View root, @Nullable Object[] bindings) {
        super(null, root, (FrameLayout) bindings[2]);

        ((ConstraintLayout) bindings[0]).setTag(null);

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
