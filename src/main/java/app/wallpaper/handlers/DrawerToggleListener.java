package app.wallpaper.handlers;

import android.app.Activity;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import top.sexy.beauty.wallpapers.belta.R;

/**
 * Keeps the navigation icon in step with the drawer: progress 0 when closed, 1 when open, and the
 * slide offset in between.
 */
public final class DrawerToggleListener extends ActionBarDrawerToggle {

    public final DrawerLayout drawerLayout;
    public final int openDescRes;
    public final int closeDescRes;

    /**
     * The toolbar's navigation icon toggles the drawer. openDescRes describes the icon while the
     * drawer is closed, closeDescRes while it is open.
     */
    public DrawerToggleListener(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        super(activity, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        this.drawerLayout = drawerLayout;
        this.openDescRes = R.string.navigation_drawer_open;
        this.closeDescRes = R.string.navigation_drawer_close;
    }
}
