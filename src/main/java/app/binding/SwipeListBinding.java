/*
 * Abstract binding base for a pull-to-refresh list screen. It holds the header and bottom frames,
 * the RecyclerView, the empty-state text and image, the loading group and the SwipeRefreshLayout,
 * all supplied by the implementation.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SwipeListBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameHeader;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final FrameLayout frameBottom;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final Group loadingGroup;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Argument order differs from field order: emptyImageView comes after emptyText and
     * swipeRefresh comes last, so callers must pass views in this sequence.
     */
    public SwipeListBinding(Object bindingComponent, View root, FrameLayout frameHeader,
                            RecyclerView recyclerView, TextView emptyText, ImageView emptyImageView,
                            FrameLayout frameBottom, Group loadingGroup,
                            SwipeRefreshLayout swipeRefresh) {
        // The 0 passed up means this binding observes no fields for changes.
        super(bindingComponent, root, 0);
        this.frameHeader = frameHeader;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.emptyImage = emptyImageView;
        this.frameBottom = frameBottom;
        this.loadingGroup = loadingGroup;
        this.swipeRefresh = swipeRefresh;
    }
}
