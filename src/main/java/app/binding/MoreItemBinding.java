/*
 * Abstract binding base for an entry in a more list. It keeps the label, count, subtitle and icon
 * views plus the action layout, and a bound ModaMore whose values the implementation copies into
 * them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import top.sexy.beauty.wallpapers.belta.moda.ModaMore;

public abstract class MoreItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final TextView subtitleText;

    /** The app's icon, loaded by BelwUtil. */
    @NonNull
    public final SimpleDraweeView moreIcon;

    @NonNull
    public final TextView countText;

    /**
     * No setter marks the binding dirty, so a new value shows only after invalidateAll triggers
     * executeBindings.
     */
    public ModaMore more;

    /**
     * Parameters are positional, and the implementation passes views by slot in exactly this
     * order.
     */
    public MoreItemBinding(Object bindingComponent, View root,
                           TextView labelText,
                           ImageView iconImage,
                           LinearLayout actionLayout,
                           TextView subtitleText,
                           SimpleDraweeView moreIcon,
                           TextView countText) {
        super(bindingComponent, root, 0);

        this.labelText = labelText;
        this.iconImage = iconImage;
        this.actionLayout = actionLayout;
        this.subtitleText = subtitleText;
        this.moreIcon = moreIcon;
        this.countText = countText;
    }
}
