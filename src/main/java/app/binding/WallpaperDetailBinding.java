/*
 * Abstract binding base for the wallpaper detail screen. It holds ten frames, three action icons
 * with their progress bars, a photo drawee and a progress text, plus two bound values: the image
 * URL and one click listener. The implementation's setters store these values and mark them dirty,
 * and its executeBindings attaches the listener to four frames and loads the photo from the URL.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.sexy.beauty.wallpapers.belta.drawee.BelcwPhotoDraweeView;

public abstract class WallpaperDetailBinding extends ViewDataBinding {

    /**
     * Only frameRate, frameSave, frameFavorite and frameWallpaper receive the click listener in
     * the implementation.
     */
    public final FrameLayout frameOne;
    public final FrameLayout frameRate;
    public final FrameLayout frameThree;
    public final FrameLayout frameSave;
    public final FrameLayout frameFive;
    public final FrameLayout frameFavorite;
    public final FrameLayout frameSeven;
    public final FrameLayout frameWallpaper;
    public final FrameLayout frameNine;
    public final FrameLayout frameTen;

    public final ImageView imageSave;
    public final ImageView imageFavorite;
    public final ImageView imageWallpaper;

    public final ProgressBar progressSave;
    public final ProgressBar progressImage;
    public final ProgressBar progressWallpaper;

    public final BelcwPhotoDraweeView photoView;
    public final TextView progressText;

    // Bound variables
    public String imageUrl;
    /**
     * One listener is shared by four frames, so it has to tell clicks apart itself, for example by
     * the clicked view's id.
     */
    public View.OnClickListener clickListener;

    /**
     * Each setter also sets its dirty bit and requests a rebind. Assigning the fields directly
     * skips that.
     */
    public abstract void setImageUrl(@Nullable String imageUrl);
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    /**
     * The parameters are positional and do not follow field order. photoView sits between
     * progressSave and progressImage, and progressWallpaper comes last, so the Impl's argument list
     * must keep exactly this order.
     */
    public WallpaperDetailBinding(Object bindingComponent,
                                  View root,
                                  FrameLayout one, FrameLayout rate, FrameLayout three,
                                  FrameLayout save, FrameLayout five, FrameLayout favorite,
                                  FrameLayout seven, FrameLayout wallpaper, FrameLayout nine,
                                  FrameLayout ten, ImageView imageSave, ImageView imageFavorite, ImageView imageWallpaper,
                                  ProgressBar progressSave, BelcwPhotoDraweeView photoView,
                                  ProgressBar progressImage, TextView progressText,
                                  ProgressBar progressWallpaper) {
        // With 0 observable fields, changes reach the views only through the setters or
        // invalidateAll.
        super(bindingComponent, root, 0);

        this.frameOne = one;
        this.frameRate = rate;
        this.frameThree = three;
        this.frameSave = save;
        this.frameFive = five;
        this.frameFavorite = favorite;
        this.frameSeven = seven;
        this.frameWallpaper = wallpaper;
        this.frameNine = nine;
        this.frameTen = ten;

        this.imageSave = imageSave;
        this.imageFavorite = imageFavorite;
        this.imageWallpaper = imageWallpaper;

        this.progressSave = progressSave;
        this.progressImage = progressImage;
        this.progressWallpaper = progressWallpaper;

        this.photoView = photoView;
        this.progressText = progressText;
    }
}
