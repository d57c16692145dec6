/*
 * Syncs tab icons with the selection on the main tabs screen. The ImageView with id image_view in
 * a tab's custom view follows that tab's selected state. On selection the listener also sets the
 * activity title from tabTitleIds and sets currentFragment from tabFragments, both indexed by tab
 * position.
 */
package app.wallpaper.handlers;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import top.sexy.beauty.wallpapers.belta.R;
import top.sexy.beauty.wallpapers.belta.activity.BelwActivityTabs;

public final class TabsTabSelectedListener implements TabLayout.OnTabSelectedListener {

    public TabsTabSelectedListener(BelwActivityTabs activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView != null) {
            ((ImageView) customView.findViewById(R.id.image_view)).setSelected(false);
        }
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        View customView = tab.getCustomView();
        if (customView != null) {
            ((ImageView) customView.findViewById(R.id.image_view)).setSelected(true);
        }
        // The position indexes both collections, so each needs an entry for every tab: position 2
        // takes the third title and the third fragment.
        activity.setTitle(activity.tabTitleIds[position]);
        // The entry is cast to Fragment, so tabFragments must hold fragments at every tab
        // position.
        activity.currentFragment = (Fragment) activity.tabFragments.get(position);
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    public final BelwActivityTabs activity;

}
