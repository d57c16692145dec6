/*
 * Shows a secondary three-tab screen whose title id comes from the launching intent. It always
 * uses the Sub fragment variants with fixed order columns, so no setting changes its content.
 * Fragments and titles go to a pager adapter bound to the tab strip, each tab gets an icon view,
 * the middle tab is selected, and the toolbar up arrow closes the screen.
 */
package top.sexy.beauty.wallpapers.belta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.ActionBar;

import app.wallpaper.handlers.TabsSubTabSelectedListener;

import com.google.android.material.tabs.TabLayout;

import adapters.TabsPagerAdapter;

import java.util.ArrayList;

import top.sexy.beauty.wallpapers.belta.R;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentFlapHotSub;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentFlapNewSub;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentFlapRandomSub;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentTabClass;

public class BelwActivityTabsSub extends BelwActivityMain {
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public final ArrayList tabTitles = new ArrayList();
    public final int[] tabIcons = {R.drawable.ic_tab_new, R.drawable.ic_tab_hot, R.drawable.ic_tab_random};
    /**
     * Matches tabTitles index by index; both must hold one entry per tab before the adapter is
     * built.
     */
    public final ArrayList tabFragments = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.belcw_activity_tabs);
        Intent intent = getIntent();
        int titleId = -1;
        if (intent != null) {
            // Falls back to -1 when there is no intent or the extra is absent, and the value goes
            // to the action bar title unchanged.
            titleId = intent.getIntExtra("moda_c_title_id", -1);
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        this.tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        this.viewPager = (ViewPager) findViewById(R.id.view_pager);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.show();
            actionBar.setTitle(titleId);
        }
        // Unlike the main screen, sort mode and list style are not consulted: the columns are
        // always "_id", "ratings" and "rand()", numbered 1 to 3.
        BlapFragmentTabClass tabNew = new BlapFragmentFlapNewSub(0);
        tabNew.configure("_id", 1);
        this.tabFragments.add(tabNew);
        this.tabTitles.add(getString(R.string.tab_title_new));

        BlapFragmentTabClass tabHot = new BlapFragmentFlapHotSub(0);
        tabHot.configure("ratings", 2);
        this.tabFragments.add(tabHot);
        this.tabTitles.add(getString(R.string.tab_title_hot));

        BlapFragmentTabClass tabRandom = new BlapFragmentFlapRandomSub(0);
        tabRandom.configure("rand()", 3);
        this.tabFragments.add(tabRandom);
        this.tabTitles.add(getString(R.string.tab_title_random));
        TabsPagerAdapter adapter = new TabsPagerAdapter(this.tabFragments, this.tabTitles, getSupportFragmentManager());
        this.viewPager.setAdapter(adapter);
        // A limit of 3 covers all three pages, so none is destroyed while the screen is open.
        this.viewPager.setOffscreenPageLimit(3);
        this.tabLayout.setupWithViewPager(this.viewPager);
        // Opens on the hot tab, index 1, before the tab views are customised.
        this.viewPager.setCurrentItem(1);
        // Tab count follows the adapter set up above; tabIcons is read by the same index, so it
        // must have an entry for each tab.
        for (int i = 0; i < this.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = this.tabLayout.getTabAt(i);
            if (tab != null) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_tab, null);
                ((ImageView) view.findViewById(R.id.image_view)).setImageResource(this.tabIcons[i]);
                tab.setCustomView(view);
            }
        }
        // Added after page 1 is selected, so only later tab changes reach this listener.
        this.tabLayout.addOnTabSelectedListener(new TabsSubTabSelectedListener(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
