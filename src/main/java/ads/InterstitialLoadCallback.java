/*
 * Receives the result of an interstitial load for one manager. Success stores the ad, resets the
 * retry count and attaches an InterstitialCallback. Failure clears the ad and, only under retry
 * mode 2, schedules another load message.
 */
package ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import top.sexy.beauty.wallpapers.belta.AppState;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialManager manager;

    public InterstitialLoadCallback(InterstitialManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd ad) {
        super.onAdLoaded(ad);
        InterstitialManager m = manager;
        m.retryCount = 0;
        m.interstitialAd = ad;
        m.adLoaded = true;
        m.adReady = true;
        ad.setFullScreenContentCallback(new InterstitialCallback(this));
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError error) {
        super.onAdFailedToLoad(error);
        InterstitialManager m = manager;
        m.interstitialAd = null;
        m.adLoaded = false;
        if (AppState.modaSettings.getRetryMode() == 2) {
            if (m.retryCount < 3) {
                // Delays grow by 30000 ms per attempt: retryCount 0, 1 and 2 give 30000, 60000 and
                // 90000 ms. After three tries, each further failure waits a flat 90000 ms without
                // counting up.
                long delay = 30000L * (m.retryCount + 1);
                m.retryCount++;
                m.handler.sendEmptyMessageDelayed(0, delay);
            } else {
                m.handler.sendEmptyMessageDelayed(0, 90000L);
            }
        }
    }
}
