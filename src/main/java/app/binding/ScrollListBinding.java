/*
 * Holds typed, final, non-null references to the views of the paged list layout. A generated
 * subclass finds the views and passes them to the constructor, so screens reach each view directly
 * without lookups.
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

/**
 * Base for the paged list screen. prevButton and nextButton are the previous and next page
 * arrows; both get the fragment's click listener.
 */
public abstract class ScrollListBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameRoot;

    @NonNull
    public final FrameLayout frameHeader;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView prevButton;

    @NonNull
    public final ImageView nextButton;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final FrameLayout frameBottom;

    /**
     * A constraint-layout Group, so one visibility change shows or hides all its member views
     * together.
     */
    @NonNull
    public final Group loadingGroup;

    /**
     * The Impl passes slots 1, 3, 7, 5, 4, 11, 8 and 10 in this order.
     */
    public ScrollListBinding(Object bindingComponent, View root, FrameLayout frameRoot,
                             FrameLayout frameHeader, RecyclerView recyclerView, ImageView prevButton,
                             ImageView nextButton, TextView emptyText, FrameLayout frameBottom,
                             Group loadingGroup) {
        // The 0 is the count of observable local fields, so this binding tracks no observable
        // variables of its own.
        super(bindingComponent, root, 0);
        this.frameRoot = frameRoot;
        this.frameHeader = frameHeader;
        this.recyclerView = recyclerView;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.emptyText = emptyText;
        this.frameBottom = frameBottom;
        this.loadingGroup = loadingGroup;
    }
}
