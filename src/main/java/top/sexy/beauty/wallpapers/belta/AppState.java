/*
 * Process-wide mutable state kept in static fields: remote settings, ad flags, unlock timer state,
 * and screen and grid cell sizes, each holding its default until other code sets it.
 */
package top.sexy.beauty.wallpapers.belta;

import top.sexy.beauty.wallpapers.belta.moda.ModaSettings;

public abstract class AppState {

    public static ModaSettings modaSettings = new ModaSettings();

    public static boolean firstLaunch = true;

    public static int serverIndex;

    public static UnlockCountdownTimer appTimer;
    public static boolean pendingUnlock;
    public static boolean pendingSettings;

    public static int screenWidth = 480;
    public static int screenHeight = 800;

    public static int cellWidth = 240;
    public static int cellHeight = 160;

    public static int tallCellWidth = 240;
    public static int tallCellHeight = 160;

    public static boolean adsDisabled = false;
    public static boolean adClicked = false;
    public static boolean appOpenAdDisabled = false;

    /**
     * Set true while an app open ad is on screen, and cleared by FullScreenAdListener when the ad
     * closes or fails to show.
     */
    public static boolean adShowing = false;

    public static String packageName;

    public static int clickCount = 0;

    /** Package promoted by the update notice; null or blank means this app itself. */
    public static String getMarketId() {
        return modaSettings.getMarketId();
    }

}
