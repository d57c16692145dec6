/*
 * Fills a more row from its ModaMore. executeBindings reads the count text, icon URL and label,
 * writes the two strings through BindingAdapters.setText and asks the BelwUtil singleton to load
 * the icon into the drawee. Views are located once by mapBindings into an eight-slot array.
 * Construction ends with invalidateAll, so the first pass binds everything, and a later change to
 * more needs another invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import adapters.BindingAdapters;
import top.sexy.beauty.wallpapers.belta.BelwUtil;
import top.sexy.beauty.wallpapers.belta.R;
import top.sexy.beauty.wallpapers.belta.moda.ModaMore;

public final class MoreItemBindingImpl extends MoreItemBinding {

    @NonNull
    public static final SparseIntArray VIEW_IDS;

    static {
        // Slots 0 to 3 are tagged views: the root, moreIcon, countText and labelText. The ids here
        // fill slots 4 to 7.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.more_divider, 4);
        VIEW_IDS.put(R.id.more_action, 5);
        VIEW_IDS.put(R.id.more_icon, 6);
        VIEW_IDS.put(R.id.more_subtitle, 7);
    }

    /**
     * All bits are set until invalidateAll stores 4 at the end of construction.
     */
    public long dirtyFlags = -1L;

    public MoreItemBindingImpl(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(root, 8, null, VIEW_IDS));
    }

    private MoreItemBindingImpl(@NonNull View root, @Nullable Object[] bindings) {
        super(null,
                root,
                (TextView) bindings[3],
                (ImageView) bindings[6],
                (LinearLayout) bindings[5],
                (TextView) bindings[7],
                (SimpleDraweeView) bindings[1],
                (TextView) bindings[2]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the layout tags that mapBindings used to find these views.
        this.labelText.setTag(null);
        this.moreIcon.setTag(null);
        this.countText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        String countText = null;
        String labelText = null;
        String iconUrl = null;

        long dirty;
        synchronized (this) {
            // Reading and zeroing under the lock means a change arriving mid-bind keeps its own
            // bits for the next pass.
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }

        // Read once into a local, so the null check and the getters see the same object.
        ModaMore more = this.more;

        // Mask 5 covers bit 1 and the 4 from invalidateAll. When more is null, the three values stay null but
        // are still passed to the views and the icon loader.
        if ((dirty & 5) != 0 && more != null) {
            countText = more.getCountText();
            iconUrl = more.getIconUrl();
            labelText = more.getLabel();
        }

        if ((dirty & 5) != 0) {
            BindingAdapters.setText(this.labelText, labelText);

            // BelwUtil loads the drawee's image
            BelwUtil.getInstance().npwLoadMoreIcon(
                    moreIcon.getContext(),
                    moreIcon,
                    iconUrl
            );

            BindingAdapters.setText(this.countText, countText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so any other pending bits are replaced by a full
            // refresh.
            dirtyFlags = 4;
        }
        requestRebind();
    }
}
