package listener;

import top.sexy.beauty.wallpapers.belta.AppOpenAdManager;

/**
 * Handed with the app open ad manager to FullScreenAdListener when an app open ad is shown.
 */
public class AdShowListener {

    public final AppOpenAdManager manager;

    public AdShowListener(AppOpenAdManager manager) {
        this.manager = manager;
    }
}
