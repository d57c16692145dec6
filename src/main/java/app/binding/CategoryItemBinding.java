/*
 * Abstract binding base for a category cell, holding the drawee image, the root ConstraintLayout
 * and the title text, all passed in by the implementation.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import top.sexy.beauty.wallpapers.belta.moda.ModaCategory;

public abstract class CategoryItemBinding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView imageView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Read by the implementation's executeBindings to pick the icon. No setter marks the binding
     * dirty, so after assigning it callers need invalidateAll before the view changes.
     */
    public ModaCategory category;

    public CategoryItemBinding(Object bindingComponent, View root,
                               SimpleDraweeView imageView, ConstraintLayout rootLayout, TextView titleText) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

}
