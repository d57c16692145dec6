/*
 * Binds a scrolling list screen with a header, previous and next buttons, a RecyclerView, a bottom
 * frame, a loading group and empty text, plus an included banner layout. The constructor maps
 * twelve slots, takes slot 2 as the banner's own binding and registers it as a child. No variables
 * are bound here, so each rebind, pending check and invalidate is forwarded to the banner binding
 * and both refresh together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.sexy.beauty.wallpapers.belta.R;

public final class ScrollListBindingImpl extends ScrollListBinding {

    @NonNull
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_IDS;
    static {
        // Size 12 matches the mapBindings slot count. Entry 0 says the root includes bel_banner at
        // slot 2.
        INCLUDES = new ViewDataBinding.IncludedLayouts(12);
        INCLUDES.setIncludes(0,
                new String[] {"bel_banner"},
                new int[] {2},
                new int[] {R.layout.bel_banner});
        VIEW_IDS = new SparseIntArray();
        // Ids fill slots 3 to 11. Slot 1 is the only non-root slot found by tag rather than by id.
        VIEW_IDS.put(R.id.wpsm_header, 3);
        VIEW_IDS.put(R.id.wpsm_next, 4);
        VIEW_IDS.put(R.id.wpsm_prev, 5);
        VIEW_IDS.put(R.id.wpsm_divider, 6);
        VIEW_IDS.put(R.id.recycler_view, 7);
        VIEW_IDS.put(R.id.frame_bottom, 8);
        VIEW_IDS.put(R.id.loading_progress, 9);
        VIEW_IDS.put(R.id.loading_group, 10);
        VIEW_IDS.put(R.id.empty_text, 11);
    }

    /**
     * The included banner's binding, created by mapBindings from the include entry.
     */
    public final BannerIncludeBinding bannerBinding;
    public long dirtyFlags = -1L;

    public ScrollListBindingImpl(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(root, 12, INCLUDES, VIEW_IDS));
    }

    private ScrollListBindingImpl(@NonNull View root, @Nullable Object[] bindings) {
        super(null,
                root,
                (FrameLayout) bindings[1],
                (FrameLayout) bindings[3],
                (RecyclerView) bindings[7],
                (ImageView) bindings[5],
                (ImageView) bindings[4],
                (TextView) bindings[11],
                (FrameLayout) bindings[8],
                (Group) bindings[10]);
        this.frameRoot.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.bannerBinding = (BannerIncludeBinding) bindings[2];
        if (this.bannerBinding != null) {
            setContainedBinding(this.bannerBinding);
        }

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The banner binding is flushed on every pass, whether or not this binding had dirty bits.
        this.bannerBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the banner has work. The banner is checked outside
        // this lock because it guards its own flags.
        return this.bannerBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.bannerBinding.invalidateAll();
        requestRebind();
    }

}
