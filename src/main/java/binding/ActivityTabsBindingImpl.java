/*
 * Concrete binding for the main tabs layout. The constructor maps six slots: slot 0 is the
 * DrawerLayout root, slots 1 and 2 are the tagged drawer items, and slots 3 to 5 are found by id
 * through VIEW_IDS. Dirty bits record what changed, and executeBindings takes and clears them
 * under the lock, then attaches the shared click listener to both drawer items.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import top.sexy.beauty.wallpapers.belta.R;

public final class ActivityTabsBindingImpl extends MainTabsBinding {

    /**
     * Maps layout view ids to binding-array slots for views that carry no binding tag.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        // Slots 1 and 2 are the drawer items, tagged binding_1 and binding_2 in the layout.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 3);
        VIEW_IDS.put(R.id.tab_layout, 4);
        VIEW_IDS.put(R.id.view_pager, 5);
    }

    /**
     * Starts with every bit set, so the binding reports pending work before invalidateAll narrows
     * it to 2.
     */
    public long dirtyFlags = -1L;

    public ActivityTabsBindingImpl(View root) {
        // The array size of 6 must exceed the highest slot used, which is 5.
        this(root, ViewDataBinding.mapBindings(root, 6, null, VIEW_IDS));
    }

    private ActivityTabsBindingImpl(View root, Object[] bindings) {
        super(null, root, (DrawerLayout) bindings[0], (Toolbar) bindings[3], (TabLayout) bindings[4],
                (ViewPager) bindings[5], (TextView) bindings[1], (TextView) bindings[2]);
        drawerLayout.setTag(null);
        drawerFavorites.setTag(null);
        drawerMore.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Taking a copy and clearing it under the lock means a listener set during this pass
        // raises a new bit and a new rebind instead of being lost.
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        // Bit 1 comes from setClickListener and bit 2 from invalidateAll.
        if ((dirty & 3L) != 0) {
            drawerFavorites.setOnClickListener(clickListener);
            drawerMore.setOnClickListener(clickListener);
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
            // Assigns rather than ORs, but 2 still passes the mask of 3, so the listener is
            // rebound anyway.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        // The field is written before the bit is raised, so the next executeBindings reads the new
        // listener.
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }
}
