package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.sexy.beauty.wallpapers.belta.drawee.BelcwPhotoDraweeView;

/**
 * Holds the wallpaper detail views as final fields, each set once in the constructor. imageUrl and
 * clickListener are the two bound values.
 */
public abstract class WallpaperDetailBinding extends ViewDataBinding {

    public final FrameLayout frameOne;
    public final FrameLayout frameTwo;
    public final FrameLayout frameThree;
    public final FrameLayout frameFour;
    public final FrameLayout frameFive;
    public final FrameLayout frameSix;
    public final FrameLayout frameSeven;
    public final FrameLayout frameEight;
    public final FrameLayout frameNine;
    public final FrameLayout frameTen;

    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;

    public final ProgressBar progressTop;
    public final ProgressBar progressBar;
    public final ProgressBar progressBottom;

    public final BelcwPhotoDraweeView photoView;
    public final TextView progressText;

    // 绑定变量
    public String imageUrl;
    public View.OnClickListener clickListener;

    /**
     * Each setter stores its value and raises its own dirty bit. The views change only on the next
     * update pass.
     */
    public abstract void setImageUrl(@Nullable String imageUrl);
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    /**
     * The parameters are positional and do not follow field order. photoView sits between
     * topProgress and middleProgress, and bottomProgress comes last, so the Impl's argument list
     * must keep exactly this order.
     */
    public WallpaperDetailBinding(Object bindingComponent,
                                  View root,
                                  FrameLayout one, FrameLayout two, FrameLayout three,
                                  FrameLayout four, FrameLayout five, FrameLayout six,
                                  FrameLayout seven, FrameLayout eight, FrameLayout nine,
                                  FrameLayout ten, ImageView i1, ImageView i2, ImageView i3,
                                  ProgressBar topProgress, BelcwPhotoDraweeView photoView,
                                  ProgressBar middleProgress, TextView titleText,
                                  ProgressBar bottomProgress) {
        super(bindingComponent, root, 0);

        this.frameOne = one;
        this.frameTwo = two;
        this.frameThree = three;
        this.frameFour = four;
        this.frameFive = five;
        this.frameSix = six;
        this.frameSeven = seven;
        this.frameEight = eight;
        this.frameNine = nine;
        this.frameTen = ten;

        this.imageView1 = i1;
        this.imageView2 = i2;
        this.imageView3 = i3;

        this.progressTop = topProgress;
        this.progressBar = middleProgress;
        this.progressBottom = bottomProgress;

        this.photoView = photoView;
        this.progressText = titleText;
    }
}
