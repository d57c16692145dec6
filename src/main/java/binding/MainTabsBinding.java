/*
 * Holds final references to the tab screen's views, which the subclass constructor passes in after
 * mapping them, plus a listener field that the subclass writes and later installs on both drawer
 * items.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Main tabs screen: toolbar, tabs and pager, and the drawer whose items share clickListener.
 */
public abstract class MainTabsBinding extends ViewDataBinding {

    public final DrawerLayout drawerLayout;

    public final Toolbar toolbar;

    public final TabLayout tabLayout;

    public final ViewPager viewPager;

    public final TextView drawerFavorites;

    public final TextView drawerMore;

    /**
     * This is a plain field. Writing it directly does not mark the binding dirty, so the new value
     * only reaches the views through setClickListener or a later rebind.
     */
    public View.OnClickListener clickListener;

    public MainTabsBinding(Object bindingComponent, View root, DrawerLayout drawerLayout, Toolbar toolbar,
                           TabLayout tabLayout, ViewPager viewPager, TextView drawerFavorites,
                           TextView drawerMore) {
        // A local field count of 0 means the binding observes no observable fields.
        super(bindingComponent, root, 0);
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.drawerFavorites = drawerFavorites;
        this.drawerMore = drawerMore;
    }

    /**
     * Implementations must store the listener and schedule a rebind. A null listener clears the
     * click handlers on the next pass.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
