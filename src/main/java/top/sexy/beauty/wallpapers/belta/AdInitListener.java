/*
 * Receives the Mobile Ads SDK initialization callback passed in BelwApplication.onCreate and
 * ignores the status it reports.
 */
package top.sexy.beauty.wallpapers.belta;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus status) {}
}
