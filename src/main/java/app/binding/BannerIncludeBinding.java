/*
 * Abstract data-binding base for the banner include layout, holding the FrameLayout container that
 * the implementation passes in.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BannerIncludeBinding extends ViewDataBinding {

    public final FrameLayout frameRoot;

    public BannerIncludeBinding(Object bindingComponent, View root, FrameLayout frameRoot) {
        super(bindingComponent, root, 0);

        this.frameRoot = frameRoot;
    }
}
