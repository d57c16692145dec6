package top.sexy.beauty.wallpapers.belta;

import top.sexy.beauty.wallpapers.belta.moda.ModaSettings;

/**
 * Process-wide mutable state kept in static fields. It lasts only as long as the process.
 */
public abstract class AppState {

    public static ModaSettings modaSettings = new ModaSettings();
    /** The same settings object as modaSettings; the settings listener sets both. */
    public static ModaSettings config = modaSettings;

    public static boolean firstLaunch = true;

    public static int screenCounter;

    public static UnlockCountdownTimer appTimer;
    public static boolean pendingUnlock;
    public static boolean pendingSettings;

    public static int smallScreenWidth = 480;
    public static int largeScreenWidth = 800;

    public static int smallScreenDensity = 240;
    public static int smallScreenDensityAlt = 160;

    public static int largeScreenDensity = 240;
    public static int largeScreenDensityAlt = 160;

    public static boolean adsEnabled = false;
    public static boolean adClicked = false;
    public static boolean blockOpenDisabled = false;

    public static boolean adShowing = false;

    /**
     * Set in BelwApplication.onCreate before Fresco is configured with it.
     */
    public static String packageName;

    public static int clickCount = 0;

    /** Package promoted by the update notice; null or blank means this app itself. */
    public static String getMarketId() {
        return modaSettings.getMarketId();
    }

}
