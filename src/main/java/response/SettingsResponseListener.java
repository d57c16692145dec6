package response;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.android.volley.Response;
import com.google.gson.Gson;

import java.util.Date;

import top.sexy.beauty.wallpapers.belta.AppOpenAdManager;
import top.sexy.beauty.wallpapers.belta.AppState;
import top.sexy.beauty.wallpapers.belta.BelwApplication;
import top.sexy.beauty.wallpapers.belta.BelwUtil;
import top.sexy.beauty.wallpapers.belta.CompatHelper;
import top.sexy.beauty.wallpapers.belta.NbelOkHttp;
import top.sexy.beauty.wallpapers.belta.activity.BelwActivityTabs;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentFirst;
import top.sexy.beauty.wallpapers.belta.moda.ModaSettings;

/**
 * Success side of the settings request to a server. On first run both servers are asked, and
 * only the first answer is used: a later one finds the splash done or the app open ad showing.
 */
public class SettingsResponseListener implements Response.Listener<String> {

    public final NbelOkHttp http;
    public final int server;
    public final Activity activity;

    public SettingsResponseListener(NbelOkHttp http, int server, Activity activity) {
        this.http = http;
        this.server = server;
        this.activity = activity;
    }

    /**
     * Stores the settings and the answering server, then opens the main tabs, after the app open
     * ad when a fresh one is loaded (FullScreenAdListener opens the tabs when it closes).
     */
    @Override
    public void onResponse(String body) {
        if (BlapFragmentFirst.splashShown || AppState.adShowing) {
            return;
        }
        ModaSettings settings;
        try {
            settings = new Gson().fromJson(body, ModaSettings.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (settings == null) {
            return;
        }
        AppState.modaSettings = settings;
        AppState.serverIndex = server;
        ((SharedPreferences) CompatHelper.getInstance(activity).prefs).edit()
                .putInt("belcw_fastest_server_index", server)
                .putInt("remote_top", settings.getRemoteTop())
                .putBoolean("blok_open_disable", settings.isBlokOpenDisable())
                .apply();
        BelwUtil.applyWallpaperLimit(activity);

        BelwApplication application = (BelwApplication) activity.getApplication();
        AppOpenAdManager manager = application.adManager;
        // The same conditions as BelwApplication.onStart: an ad loaded under four hours ago.
        if (manager != null && manager.appOpenAd != null && !manager.isShowing
                && new Date().getTime() - manager.loadTimeMillis < 14400000L
                && !AppState.adClicked && !AppState.appOpenAdDisabled) {
            application.onStart(ProcessLifecycleOwner.get());
        } else {
            BlapFragmentFirst.splashShown = true;
            Intent intent = new Intent(activity, BelwActivityTabs.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
    }
}
