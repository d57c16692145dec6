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
    public final int closeDescRes;
    public final int openDescRes;

    /**
     * The toolbar's navigation icon toggles the drawer. closeDescRes describes the icon while the
     * drawer is closed, openDescRes while it is open.
     */
    public DrawerToggleListener(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        super(activity, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        this.drawerLayout = drawerLayout;
        this.closeDescRes = R.string.navigation_drawer_open;
        this.openDescRes = R.string.navigation_drawer_close;
    }
}
