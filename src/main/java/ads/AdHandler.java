/*
 * Handler that turns delayed message codes into interstitial actions on the manager it reaches
 * through a weak reference. Codes 0 and 6 ask the manager to load an ad, and code 3 shows the
 * loaded ad, or clears InterstitialManager.showPending when no ad is held. Code 2 marks the
 * interval as elapsed, and any other code does nothing.
 */
package ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.lang.ref.WeakReference;

public final class AdHandler extends Handler {
    public Activity activity;
    public WeakReference managerRef;

    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        // The manager is held weakly, so get() may return null once it is collected. The load and
        // show cases then do nothing, while code 2 still sets its static flag because it needs no
        // instance.
        InterstitialManager manager = (InterstitialManager) managerRef.get();

        switch (msg.what) {
            case 0: case 6:
                if (manager != null) {
                    manager.loadAd();
                }
                break;

            case 3:
                if (manager != null) {
                    Activity act = activity;
                    InterstitialAd ad = manager.interstitialAd;
                    if (ad != null) {
                        ad.show(act);
                    } else {
                        InterstitialManager.showPending = false;
                    }
                }
                break;

            case 2:
                InterstitialManager.intervalElapsed = true;
                break;
        }
    }

}
