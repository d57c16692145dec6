/*
 * Runs once per fragment instance, on the first resume that has an activity attached, and prepares
 * shared app state. It creates a view model, sets AppState.firstLaunch from the network country
 * code, and stores the screen size and grid cell sizes in AppState. It then reads the stored
 * server index, or picks a random server order, and asks BelwUtil to load the settings file. The
 * configured flag stops later resumes of the same instance from repeating this work. The
 * splashShown flag is reset every time the view is created.
 */
package top.sexy.beauty.wallpapers.belta.activity.bblp;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;


import data.ServerSelection;

import viewmodels.FirstViewModel;
import viewmodels.ViewModelFactory;

import top.sexy.beauty.wallpapers.belta.AppState;
import top.sexy.beauty.wallpapers.belta.BelwUtil;
import top.sexy.beauty.wallpapers.belta.CompatHelper;
import top.sexy.beauty.wallpapers.belta.NbelOkHttp;
import top.sexy.beauty.wallpapers.belta.R;

public class BlapFragmentFirst
extends Fragment {
    /**
     * Static, so it is shared by every instance; onCreateView sets it back to false.
     */
    public static boolean splashShown = false;
    /**
     * Set only at the end of the onResume setup, so that setup runs once per instance.
     */
    public boolean configured = false;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        splashShown = false;
        return DataBindingUtil.inflate(layoutInflater, R.layout.fbel_fragment_first, viewGroup, false).getRoot();
    }

    @Override
    public final void onResume() {
        super.onResume();
        FragmentActivity activity = this.getActivity();
        if (activity != null && !this.configured) {
            Application application = activity.getApplication();
            ViewModelFactory viewModelFactory = new ViewModelFactory(application, 1);
            // The result is not kept; ViewModelProvider creates the view model and holds it in
            // this fragment's store.
            new ViewModelProvider(this, viewModelFactory).get(FirstViewModel.class);
            // getNetworkCountryIso gives a lower-case ISO code, or an empty string when none is
            // known, so it is upper-cased before the comparison below.
            String country = ((TelephonyManager) activity.getSystemService("phone")).getNetworkCountryIso().toUpperCase().trim();
            // firstLaunch is true for TW, SG, IN, US, CN or an empty code, and false for any other
            // code.
            if (!(country.equals("TW") || country.equals("SG") || country.equals("IN") || country.equals("US") || country.equals("CN") || country.equals(""))) {
                AppState.firstLaunch = false;
            } else {
                AppState.firstLaunch = true;
            }
            Resources resources = activity.getResources();
            int statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android");
            // Fallback of 25dp rounded to pixels; for example, density 3.0 gives 75.5, which
            // truncates to 75.
            int statusBarHeight = (int)(resources.getDisplayMetrics().density * 25.0f + 0.5f);
            // getIdentifier returns 0 when the platform dimension is missing, and in that case the
            // fallback is kept.
            if (statusBarId > 0) {
                statusBarHeight = resources.getDimensionPixelSize(statusBarId);
            }
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            AppState.screenWidth = displayMetrics.widthPixels;
            AppState.screenHeight = displayMetrics.heightPixels;
            // Grid cell sizes: screen size minus status bar, bars and margins, split in three
            int marginsHeight = resources.getDimensionPixelSize(R.dimen.unit_activity_margin) * 6;
            int marginsWidth = resources.getDimensionPixelSize(R.dimen.unit_activity_margin) * 6;
            int navBarHeight = resources.getDimensionPixelSize(R.dimen.nav_bar_height);
            int tabLayoutHeight = resources.getDimensionPixelSize(R.dimen.tab_layout_height);
            int paddingBottom = resources.getDimensionPixelSize(R.dimen.main_padding_bottom);
            int gridWidth = AppState.screenWidth - marginsWidth;
            // For example, a screen height of 2000 with a status bar of 75, a nav bar of 150, tabs
            // of 120, margins of 96 and padding of 60 gives a grid height of 1499.
            int gridHeight = AppState.screenHeight - (statusBarHeight + navBarHeight + tabLayoutHeight + marginsHeight + paddingBottom);
            // On Android P and later, a status bar taller than 100px is not subtracted from the
            // grid height.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && statusBarHeight > 100) {
                gridHeight = AppState.screenHeight - (navBarHeight + tabLayoutHeight + marginsHeight + paddingBottom);
            }
            // The tall grid gets the tab layout height back on top of the normal grid height.
            int tallGridHeight = tabLayoutHeight + gridHeight;
            // For example, a width of 1080 with six margins of 16 gives a grid of 984 and a cell
            // width of 328.
            int cellWidth = AppState.cellWidth = (int)((float) gridWidth / 3.0f);
            AppState.cellHeight = (int)((float) gridHeight / 3.0f);
            AppState.tallCellWidth = cellWidth;
            AppState.tallCellHeight = (int)((float) tallGridHeight / 3.0f);
            // Use the stored fastest server, or a random server order when none is stored yet
            int server = ((SharedPreferences) CompatHelper.getInstance(activity).prefs).getInt("belcw_fastest_server_index", -1);
            NbelOkHttp http;
            BelwUtil belwUtil;
            int fallbackServer;
            // A negative value means no fastest server has been stored yet.
            if (server < 0) {
                List<Integer> list = Arrays.asList(new Integer[]{0, 1});
                // Copied into an ArrayList because Collections.shuffle needs a list it can
                // reorder, and the result is either [0,1] or [1,0].
                ArrayList<Integer> servers = new ArrayList<>(list);
                Collections.shuffle(servers);
                AppState.pendingUnlock = false;
                AppState.serverIndex = servers.get(0);
                ServerSelection.selectedServer = 0;
                fallbackServer = servers.get(0);
                server = servers.get(1);
                http = NbelOkHttp.getInstance();
                BelwUtil.getInstance().npwLoadSettingsLink(activity, http, "settings/settings.json", fallbackServer, server, 0);
                belwUtil = BelwUtil.getInstance();
            } else {
                AppState.pendingUnlock = false;
                AppState.serverIndex = server;
                ServerSelection.selectedServer = 0;
                // The other of the two servers becomes the fallback: a stored 1 gives 0, and any
                // other stored value gives 1.
                fallbackServer = server == 1 ? 0 : 1;
                http = NbelOkHttp.getInstance();
                belwUtil = BelwUtil.getInstance();
            }
            // Both branches reach this call with server first and fallbackServer second, so in the
            // no-stored-index case the settings are requested again with the shuffled order
            // reversed.
            belwUtil.npwLoadSettingsLink(activity, http, "settings/settings.json", server, fallbackServer, 0);
            this.configured = true;
        }
    }
}
