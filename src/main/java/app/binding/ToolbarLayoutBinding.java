/*
 * Abstract binding base for a screen with a toolbar over a FrameLayout container. The constructor
 * takes the frame before the toolbar.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final FrameLayout frameRoot;

    public ToolbarLayoutBinding(Object bindingComponent, View root, FrameLayout frameRoot, Toolbar toolbar) {
        super(bindingComponent, root, 0);
        this.toolbar = toolbar;
        this.frameRoot = frameRoot;
    }

}
