package app.wallpaper.handlers;

import android.app.Activity;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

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
        super(activity, drawerLayout, toolbar, 2131755040, 2131755039);
        this.drawerLayout = drawerLayout;
        this.closeDescRes = 2131755040;
        this.openDescRes = 2131755039;
    }
}
