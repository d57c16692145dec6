/*
 * Declares the native entry points that fetch settings, lists and images, and derives unlock and
 * watermark limits from stored preferences into AppState.modaSettings. The natives bind to the
 * library loaded in the static block, which runs when the class loads and therefore before any of
 * them can be called. isAllUnlocked gates the stored unlock on a click count, and
 * applyWallpaperLimit feeds that result into the limits.
 */
package top.sexy.beauty.wallpapers.belta;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.drawee.view.SimpleDraweeView;

import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentTabClass;
import top.sexy.beauty.wallpapers.belta.drawee.BelcwPhotoDraweeView;

public class BelwUtil {

    static volatile BelwUtil mInstance;

    /**
     * Lazy singleton with double-checked locking on a volatile field, so all callers share one
     * instance for the native calls.
     */
    public static BelwUtil getInstance() {
        if (mInstance == null) {
            synchronized (BelwUtil.class) {
                if (mInstance == null) {
                    mInstance = new BelwUtil();
                }
            }
        }
        return mInstance;
    }

    public native String npwLoadSettingsLink(Activity activity, NbelOkHttp http, String path, int server, int fallbackServer, int attempt);

    public native String npwLoadMoreLink(Context context, NbelOkHttp http, String path);

    public native String npwLoadWpsmList(Context context, BlapFragmentTabClass fragment, NbelOkHttp http, String path, int attempt, int page, int fragmentId, int server, boolean refresh);

    public native String npwLoadMoreIcon(Context context, SimpleDraweeView view, String url);

    public native String npwDownloadWpsbg(Context context, BelcwPhotoDraweeView view, String path, int server);

    public native String npwDownloadWpsm(Context context, SimpleDraweeView view, String path, int server);

    public native String npwLoadPlusRatingLink(Context context, NbelOkHttp http, String path, int server);

    public native String npwUntieName(Context context, String path, int server);


    /**
     * Returns the stored unlock flag, except when the flag is set and the settings require a
     * positive click count: then fewer recorded clicks returns false and marks that the count must
     * be checked again. Example: with 5 clicks required, 3 recorded gives false, while 5 recorded
     * clears the check flag and returns true.
     */
    public static boolean isAllUnlocked(Context context) {
        CompatHelper helper = CompatHelper.getInstance(context);
        if (((SharedPreferences) helper.prefs).getBoolean("is_bok_unlocked_all", false)
                && AppState.modaSettings.getWpsmUnlockClicksCount() > 0) {
            int clickedCount = ((SharedPreferences) helper.prefs).getInt("wpsbg_clicked_count", 0);
            int requiredCount = AppState.modaSettings.getWpsmUnlockClicksCount();
            CompatHelper checkHelper = CompatHelper.getInstance(context);
            if (clickedCount < requiredCount) {
                checkHelper.setNeedCheckWpsbgClickedCount(true);
                return false;
            }
            checkHelper.setNeedCheckWpsbgClickedCount(false);
        }

        return ((SharedPreferences) helper.prefs).getBoolean("is_bok_unlocked_all", false);
    }

    /**
     * Picks watermark limits from the stored wpsm_limit mode and the unlock state. Unlocking
     * raises the watermark from 2 to 3. Mode 1 fixes the premium watermark at -1, and every other
     * mode sets it equal to the watermark. The locked-premium value is the negated watermark in
     * modes 1 and 2, and 0 otherwise. Example: mode 2 while locked gives 2, 2 and -2.
     */
    public static void applyWallpaperLimit(Context context) {
        int limit = ((SharedPreferences) CompatHelper.getInstance(context).prefs).getInt("wpsm_limit", -1);
        boolean allUnlocked = isAllUnlocked(context);

        if (limit == 1) {
            if (allUnlocked) {
                AppState.modaSettings.setMaxWaterMark(3);
                AppState.modaSettings.setMaxPremiumWaterMark(-1);
                AppState.modaSettings.setMaxLockPremiumWpsm(-3);
            } else {
                AppState.modaSettings.setMaxWaterMark(2);
                AppState.modaSettings.setMaxPremiumWaterMark(-1);
                AppState.modaSettings.setMaxLockPremiumWpsm(-2);
            }
        } else if (limit == 2) {
            if (allUnlocked) {
                AppState.modaSettings.setMaxWaterMark(3);
                AppState.modaSettings.setMaxPremiumWaterMark(3);
                AppState.modaSettings.setMaxLockPremiumWpsm(-3);
            } else {
                AppState.modaSettings.setMaxWaterMark(2);
                AppState.modaSettings.setMaxPremiumWaterMark(2);
                AppState.modaSettings.setMaxLockPremiumWpsm(-2);
            }
        } else {
            if (allUnlocked) {
                AppState.modaSettings.setMaxWaterMark(3);
                AppState.modaSettings.setMaxPremiumWaterMark(3);
            } else {
                AppState.modaSettings.setMaxWaterMark(2);
                AppState.modaSettings.setMaxPremiumWaterMark(2);
            }
            AppState.modaSettings.setMaxLockPremiumWpsm(0);
        }
    }

    static {
        // A missing library throws UnsatisfiedLinkError here, and the class then fails to
        // initialize.
        System.loadLibrary("test");
    }
}
