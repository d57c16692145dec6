/*
 * Builds the main three-tab wallpaper screen and sets up everything around it in one pass of
 * onCreate. It binds the layout, records a Mixpanel event, wires the toolbar and drawer toggle,
 * and adjusts unlock and feature state from stored preferences and AppState settings. It then
 * picks one of two fragment families by the list-style setting and feeds three fragments with
 * their titles to a pager adapter tied to the tab strip, opening on the middle tab. It may also
 * schedule interstitial handler messages and show an update dialog. Pressing back opens a rating
 * dialog instead of leaving, and the public static tab fields keep the fragments reachable beyond
 * this instance.
 */
package top.sexy.beauty.wallpapers.belta.activity;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.action.ScreenClickListener;

import binding.MainTabsBinding;

import app.wallpaper.handlers.ActionDialogListener;
import app.wallpaper.handlers.DialogButtonListener;
import app.wallpaper.handlers.DialogDismissListener;
import app.wallpaper.handlers.DrawerToggleListener;
import app.wallpaper.handlers.RatingClickListener;
import app.wallpaper.handlers.TabsTabSelectedListener;

import ads.InterstitialManager;

import com.google.android.material.tabs.TabLayout;

import adapters.TabsPagerAdapter;

import java.util.ArrayList;

import org.json.JSONObject;

import top.sexy.beauty.wallpapers.belta.AppState;
import top.sexy.beauty.wallpapers.belta.BelwUtil;
import top.sexy.beauty.wallpapers.belta.CompatHelper;
import top.sexy.beauty.wallpapers.belta.R;
import top.sexy.beauty.wallpapers.belta.UnlockCountdownTimer;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentFlapHot;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentFlapNew;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentFlapRandom;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentTabClass;
import top.sexy.beauty.wallpapers.belta.activity.bblpm2.BlapFragmentFlapHotM2;
import top.sexy.beauty.wallpapers.belta.activity.bblpm2.BlapFragmentFlapNewM2;
import top.sexy.beauty.wallpapers.belta.activity.bblpm2.BlapFragmentFlapRandomM2;

public class BelwActivityTabs extends BelwActivityMain {
    /**
     * Static, so each onCreate replaces all three; onOptionsItemSelected checks tabNew for null
     * before opening search.
     */
    public static BlapFragmentTabClass tabNew;
    public static BlapFragmentTabClass tabHot;
    public static BlapFragmentTabClass tabRandom;
    public MainTabsBinding mainBinding;
    /**
     * Kept in step with tabTitles: entry i of both lists is the same tab, in the order new, hot,
     * random, which tabIcons and tabTitleIds also follow.
     */
    public final ArrayList tabFragments = new ArrayList();
    public final ArrayList tabTitles = new ArrayList();
    /**
     * Indexed by tab position in the custom-view loop, so it needs at least as many entries as the
     * adapter has tabs.
     */
    public final int[] tabIcons = {R.drawable.ic_tab_new, R.drawable.ic_tab_hot, R.drawable.ic_tab_random};
    public final int[] tabTitleIds = {R.string.tab_title_new, R.string.tab_title_hot, R.string.tab_title_random};
    public Fragment currentFragment;
    public MixpanelAPI mixpanel;
    /**
     * Reset on every create and set only when the installed versionCode reaches the configured
     * reset code; when true, feature state and level are zeroed.
     */
    public boolean versionChanged = false;

    public final ScreenClickListener stateListener = new ScreenClickListener(this, 1);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mainBinding = DataBindingUtil.setContentView(this, R.layout.belcw_activity_tabs);
        // Look up or create the Mixpanel instance for the application context
        MixpanelAPI instance = MixpanelAPI.getInstance(this, "YOUR_MIXPANEL_TOKEN");
        this.mixpanel = instance;
        // Any failure while building or tracking the event is printed and swallowed so that screen
        // setup still continues.
        try {
            JSONObject properties = new JSONObject();
            properties.put("Signup Type", "Referral");
            MixpanelAPI mixpanel = this.mixpanel;
            // "Signed Up" is tracked only while tracking is not opted out.
            if (!mixpanel.hasOptedOutTracking()) {
                mixpanel.track("Signed Up", properties);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setSupportActionBar(this.mainBinding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.show();
            // This first title, for tab 0, is replaced further down by the title of tab 1, which
            // is the page actually shown at start.
            actionBar.setTitle(this.tabTitleIds[0]);
            DrawerToggleListener toggle = new DrawerToggleListener(this, this.mainBinding.drawerLayout, this.mainBinding.toolbar);
            // Sync the drawer indicator with the current state of the start drawer
            toggle.syncState();
            this.mainBinding.drawerLayout.addDrawerListener(toggle);
        }
        this.mainBinding.setClickListener(this.stateListener);
        // Unlock handling runs only when the unlock level is zero or more. After the first class
        // is finished, a negative stored remainder marks everything unlocked, a positive one only
        // raises the countdown flag if it is down, and zero changes nothing; the wallpaper limit
        // is applied in all three cases.
        if (AppState.modaSettings.getUnlockLevel() >= 0) {
            if (((SharedPreferences) CompatHelper.getInstance(this).prefs).getBoolean("class_one_finished", false)) {
                long unlockMillis = ((SharedPreferences) CompatHelper.getInstance(this).prefs).getLong("belcw_millis_until_finished", 0L);
                if (unlockMillis < 0) {
                    ((SharedPreferences) CompatHelper.getInstance(this).prefs).edit().putBoolean("is_bok_unlocked_all", true).apply();
                } else if (unlockMillis > 0 && !UnlockCountdownTimer.countdownRunning) {
                    UnlockCountdownTimer.countdownRunning = true;
                }
                BelwUtil.getInstance().applyWallpaperLimit(this);
            } else if (AppState.modaSettings.getCountdownFlag() > 0 && !UnlockCountdownTimer.countdownRunning) {
                UnlockCountdownTimer.countdownRunning = true;
            }
        }
        try {
            this.versionChanged = false;
            // Example: reset code 20 and installed code 25 sets versionChanged; a reset code of 0
            // never does, whatever is installed.
            int verCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            if (AppState.modaSettings.getResetVersionCode() > 0 && verCode >= AppState.modaSettings.getResetVersionCode()) {
                this.versionChanged = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Our own package not being found is turned into an unchecked exception, which ends
            // onCreate.
            throw new RuntimeException(e);
        }
        if (this.versionChanged) {
            AppState.modaSettings.setFeatureState(0);
            AppState.modaSettings.setFeatureLevel(0);
        }
        // A positive sort mode swaps both order columns, "_id" to "latest" here and "ratings" to
        // "best" for the hot tab.
        String newOrderColumn = "_id";
        if (AppState.modaSettings.getSortMode() > 0) {
            newOrderColumn = "latest";
        }
        // List style 1 picks the bblp fragments and any other value the M2 variants; both get the
        // same configure arguments, the second being the tab's number 1 to 3.
        if (AppState.modaSettings.getListStyle() == 1) {
            tabNew = new BlapFragmentFlapNew(0);
            tabNew.configure(newOrderColumn, 1);
        } else {
            tabNew = new BlapFragmentFlapNewM2(0);
            tabNew.configure(newOrderColumn, 1);
        }
        tabFragments.add(tabNew);
        tabTitles.add(getString(R.string.tab_title_new));

        String hotOrderColumn = "ratings";
        if (AppState.modaSettings.getSortMode() > 0) {
            hotOrderColumn = "best";
        }
        if (AppState.modaSettings.getListStyle() == 1) {
            tabHot = new BlapFragmentFlapHot(0);
            tabHot.configure(hotOrderColumn, 2);
        } else {
            tabHot = new BlapFragmentFlapHotM2(0);
            tabHot.configure(hotOrderColumn, 2);
        }
        tabFragments.add(tabHot);
        tabTitles.add(getString(R.string.tab_title_hot));

        if (AppState.modaSettings.getListStyle() == 1) {
            tabRandom = new BlapFragmentFlapRandom(0);
            tabRandom.configure("rand()", 3);
        } else {
            tabRandom = new BlapFragmentFlapRandomM2(0);
            tabRandom.configure("rand()", 3);
        }
        tabFragments.add(tabRandom);
        tabTitles.add(getString(R.string.tab_title_random));
        TabsPagerAdapter adapter = new TabsPagerAdapter(this.tabFragments, this.tabTitles, getSupportFragmentManager());
        this.mainBinding.viewPager.setAdapter(adapter);
        // With three pages and a limit of 3, every page stays within the limit, so no tab is torn
        // down when switching.
        this.mainBinding.viewPager.setOffscreenPageLimit(3);
        this.mainBinding.tabLayout.setupWithViewPager(this.mainBinding.viewPager);
        // The tab count comes from the adapter through setupWithViewPager, so this loop must run
        // after it; each tab's default view is replaced by an inflated icon view.
        for (int i = 0; i < this.mainBinding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = this.mainBinding.tabLayout.getTabAt(i);
            if (tab != null) {
                View tabView = LayoutInflater.from(this).inflate(R.layout.item_tab, null);
                ((ImageView) tabView.findViewById(R.id.image_view)).setImageResource(this.tabIcons[i]);
                tab.setCustomView(tabView);
            }
        }
        // Opens on the hot tab (index 1), with currentFragment set to match that page.
        this.currentFragment = (Fragment) this.tabFragments.get(1);
        this.mainBinding.viewPager.setCurrentItem(1);
        setTitle(this.tabTitleIds[1]);
        // Registered after the initial selection, so the listener only sees later tab changes.
        this.mainBinding.tabLayout.addOnTabSelectedListener(new TabsTabSelectedListener(this));
        // Scheduling runs only if the manager is not already requesting. It resets the counters,
        // then posts message 2 after intervalMs and message 6 fifteen seconds earlier, clamped at
        // zero: intervalMs 60000 gives 60000 and 45000, while 10000 gives 10000 and 0.
        if (AppState.modaSettings.getInterstitialSetting() > 0) {
            InterstitialManager interstitialManager = InterstitialManager.getInstance(getApplicationContext());
            if (!interstitialManager.requesting) {
                interstitialManager.requesting = true;
                InterstitialManager.intervalElapsed = false;
                InterstitialManager.interstitialCount = 0;
                interstitialManager.retryCount = 0;
                interstitialManager.handler.removeMessages(2);
                interstitialManager.handler.sendEmptyMessageDelayed(2, InterstitialManager.intervalMs);
                int earlyDelay = InterstitialManager.intervalMs - 15000;
                long delay = earlyDelay < 0 ? 0 : earlyDelay;
                interstitialManager.handler.sendEmptyMessageDelayed(6, delay);
            }
        }
        try {
            int currentVersionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            // Shown when the configured update code is at or above the installed one, so update 30
            // with installed 30 still shows it; errors are printed and ignored.
            if (AppState.modaSettings.getUpdateVersionCode() >= currentVersionCode) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setTitle("Notice");
                alertDialog.setMessage(AppState.modaSettings.getUpdateMessage());
                alertDialog.setPositiveButton("Download", new ActionDialogListener(this, 0));
                alertDialog.setNegativeButton("Cancel", new DialogDismissListener(0));
                alertDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key opens the rating / exit dialog
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The back key is consumed by returning true, so this activity is not finished here;
            // each button gets the dialog together with its own action code.
            final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_popup_rating, null, false);
            TextView textViewCancel = (TextView) contentView.findViewById(R.id.popupCancel);
            TextView textViewLater = (TextView) contentView.findViewById(R.id.popupLater);
            textViewCancel.setOnClickListener(new DialogButtonListener(this, alertDialog, 1));
            textViewLater.setOnClickListener(new DialogButtonListener(this, alertDialog, 2));
            final AppCompatRatingBar ratingBar = (AppCompatRatingBar) contentView.findViewById(R.id.rating_bar);
            // Step size 1 keeps the chosen rating to whole stars.
            ratingBar.setStepSize(1.0f);
            TextView textViewRate = (TextView) contentView.findViewById(R.id.popupRate);
            TextView textViewNever = (TextView) contentView.findViewById(R.id.popupNever);
            Group rateGroup = (Group) contentView.findViewById(R.id.group);
            // Once the app is rated, the rating controls are hidden and only the other
            // buttons remain.
            if (((SharedPreferences) CompatHelper.getInstance(this).prefs).getBoolean("app_belw_rated", false)) {
                rateGroup.setVisibility(View.GONE);
            }
            // The rate button is given the rating bar and the dialog so that it can act on the
            // value chosen.
            textViewRate.setOnClickListener(new RatingClickListener(this, ratingBar, alertDialog, 1));
            textViewNever.setOnClickListener(new DialogButtonListener(this, alertDialog, 3));
            alertDialog.setView(contentView);
            alertDialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Search opens only once tabNew exists; super is called for every item either way.
        if (item.getItemId() == R.id.menu_search && tabNew != null) {
            BlapFragmentTabClass.showSearchDialog(null, this, true);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void setTitle(int titleId) {
        // Routes title ids to the support action bar without calling super; if there is no action
        // bar, nothing changes.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(titleId);
        }
    }
}
