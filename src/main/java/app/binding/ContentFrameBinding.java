/*
 * Abstract binding base for a layout whose only exposed view is a FrameLayout content container,
 * passed in by the implementation.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContentFrameBinding extends ViewDataBinding {

    public final FrameLayout frameRoot;

    public ContentFrameBinding(Object bindingComponent, View root, FrameLayout frameRoot) {
        super(bindingComponent, root, 0);

        this.frameRoot = frameRoot;
    }

}
