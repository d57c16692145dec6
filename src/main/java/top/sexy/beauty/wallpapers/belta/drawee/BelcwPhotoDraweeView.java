package top.sexy.beauty.wallpapers.belta.drawee;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The detail screen's big image (a Fresco drawee inflated from the layout).
 */
public class BelcwPhotoDraweeView extends SimpleDraweeView {

    public BelcwPhotoDraweeView(Context context) {
        super(context);
    }

    public BelcwPhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BelcwPhotoDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
