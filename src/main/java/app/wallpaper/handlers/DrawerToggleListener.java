package app.wallpaper.handlers;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.action.P_2;

/**
 * Keeps the navigation icon in step with the drawer: progress 0 when closed, 1 when open, and the
 * slide offset in between.
 */
public final class DrawerToggleListener implements O.c_2 {

    public final DrawerLayout drawerLayout;
    public final boolean animateSlide = true;
    public final boolean iconEnabled = true;
    public final h.j_2 arrowDrawable;
    public final g.d_2 drawerToggle;
    public final int closeDescRes;
    public final int openDescRes;
    public boolean flipped = false;

    /**
     * The toggle comes from the toolbar when one is given, else from the activity's delegate, else
     * a plain activity wrapper. Only the toolbar branch routes navigation clicks back here.
     */
    public DrawerToggleListener(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        if (toolbar != null) {
            g.h_2 toolbarDelegate = new g.h_2(0, 0);
            toolbarDelegate.c = toolbar;
            toolbarDelegate.d = toolbar.getNavigationIcon();
            toolbarDelegate.e = toolbar.getNavigationContentDescription();
            drawerToggle = toolbarDelegate;
            toolbar.setNavigationOnClickListener(new g.c_2(this, 0));
        } else if (activity instanceof g.e_2) {
            P_2 delegate = (P_2) ((AppCompatActivity) (g.e_2) activity).h();
            drawerToggle = new m1.d_2(delegate);
        } else {
            g.g_2 activityDelegate = new g.g_2();
            activityDelegate.c = activity;
            drawerToggle = activityDelegate;
        }

        this.drawerLayout = drawerLayout;
        this.closeDescRes = 2131755040;
        this.openDescRes = 2131755039;
        this.arrowDrawable = new h.j_2(drawerToggle.f());
        drawerToggle.i();
    }

    /**
     * Only the exact ends 0 and 1 change the flag, and only on an actual change, so redraws happen
     * once. Values in between leave it alone.
     */
    public final void setArrowProgress(float progress) {
        if (progress == 1.0F) {
            if (!arrowDrawable.i) {
                arrowDrawable.i = true;
                arrowDrawable.invalidateSelf();
            }
        } else if (progress == 0.0F) {
            if (arrowDrawable.i) {
                arrowDrawable.i = false;
                arrowDrawable.invalidateSelf();
            }
        }

        arrowDrawable.b(progress);
    }

    @Override
    public final void onDrawerClosed(View view) {
        setArrowProgress(0.0F);
        if (this.iconEnabled) {
            drawerToggle.j(closeDescRes);
        }
    }

    @Override
    public final void onDrawerOpened(View view) {
        setArrowProgress(1.0F);
        if (this.iconEnabled) {
            drawerToggle.j(this.openDescRes);
        }
    }

    @Override
    public final void onDrawerSlide(View view, float slideOffset) {
        if (this.animateSlide) {
            // Offsets are clamped to 0..1, e.g. -0.2 becomes 0 and 1.3 becomes 1.
            setArrowProgress(Math.min(1.0F, Math.max(0.0F, slideOffset)));
        } else {
            setArrowProgress(0.0F);
        }
    }

    @Override
    public final void onDrawerStateChanged(int newState) {
    }
}
