/*
 * Keeps each tab's icon in step with the tab selection. The ImageView with id image_view inside
 * the tab's custom view is marked selected when the tab is selected and cleared when it is
 * unselected. Tabs without a custom view are skipped, and reselection does nothing.
 */
package app.wallpaper.handlers;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.tabs.TabLayout;

import top.sexy.beauty.wallpapers.belta.R;
import top.sexy.beauty.wallpapers.belta.activity.BelwActivityTabsSub;

public final class TabsSubTabSelectedListener implements TabLayout.OnTabSelectedListener {

    public TabsSubTabSelectedListener(BelwActivityTabsSub activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView != null) {
            ((ImageView) customView.findViewById(R.id.image_view)).setSelected(true);
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView != null) {
            ((ImageView) customView.findViewById(R.id.image_view)).setSelected(false);
        }
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    public final BelwActivityTabsSub activity;

}
