/*
 * Abstract binding base for a wallpaper grid cell. It holds the cell's frame, name text, progress
 * bar and thumbnail drawee, with a bound ModaWpsm set through the abstract setWallpaper.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import top.sexy.beauty.wallpapers.belta.moda.ModaWpsm;

public abstract class WpsmItemBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameRoot;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final SimpleDraweeView thumbImage;

    /**
     * Assign it through setWallpaper, which marks the binding dirty. Writing the field directly
     * does not trigger a rebind.
     */
    public ModaWpsm wallpaper;

    /**
     * The thumbnail comes last among the views, matching the implementation's slot-1 cast.
     */
    public WpsmItemBinding(Object bindingComponent, View root,
                           FrameLayout frameRoot,
                           TextView nameText,
                           ProgressBar progressBar,
                           SimpleDraweeView thumbImage) {
        super(bindingComponent, root, 0);
        this.frameRoot = frameRoot;
        this.nameText = nameText;
        this.progressBar = progressBar;
        this.thumbImage = thumbImage;
    }

    public abstract void setWallpaper(@Nullable ModaWpsm wallpaper);
}
