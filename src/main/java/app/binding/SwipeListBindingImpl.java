/*
 * Binds the pull-to-refresh list screen. mapBindings fills a ten-slot array, with the header frame
 * at slot 1 found by tag, the included banner at slot 2 and the other views at slots 3 to 9 found
 * by id. The banner's binding is registered as a child. This layout binds no variables, so
 * executeBindings, hasPendingBindings and invalidateAll clear, test or set a flag and pass the
 * same call on to the banner.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import top.sexy.beauty.wallpapers.belta.R;

public final class SwipeListBindingImpl extends SwipeListBinding {

    @NonNull
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_IDS;
    static {
        // Size 10 equals the slot count given to mapBindings. Entry 0 says the root includes
        // bel_banner at slot 2.
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        INCLUDES.setIncludes(0,
                new String[] {"bel_banner"},
                new int[] {2},
                new int[] {R.layout.bel_banner});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.swipe_refresh, 3);
        VIEW_IDS.put(R.id.recycler_view, 4);
        VIEW_IDS.put(R.id.frame_bottom, 5);
        VIEW_IDS.put(R.id.loading_progress, 6);
        VIEW_IDS.put(R.id.loading_group, 7);
        VIEW_IDS.put(R.id.empty_text, 8);
        VIEW_IDS.put(R.id.empty_image, 9);
    }

    public final BannerIncludeBinding bannerBinding;
    public long dirtyFlags = -1L;

    public SwipeListBindingImpl(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(root, 10, INCLUDES, VIEW_IDS));
    }

    private SwipeListBindingImpl(@NonNull View root, @Nullable Object[] bindings) {
        super(null,
                root,
                (FrameLayout) bindings[1],
                (RecyclerView) bindings[4],
                (TextView) bindings[8],
                (ImageView) bindings[9],
                (FrameLayout) bindings[5],
                (Group) bindings[7],
                (SwipeRefreshLayout) bindings[3]);
        // Clears the layout tag that mapBindings used to find the header.
        this.frameHeader.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.bannerBinding = (BannerIncludeBinding) bindings[2];
        if (this.bannerBinding != null) {
            // Attaches the banner as a child binding, so its rebind requests go through this
            // binding.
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
        this.bannerBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.bannerBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // The banner is invalidated before this binding requests its rebind, so the coming pass
        // finds both dirty.
        this.bannerBinding.invalidateAll();
        requestRebind();
    }

}
