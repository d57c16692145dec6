/*
 * Keeps a queue of preloaded native ads topped up to maxPoolSize. loadNativeAds asks for the
 * missing count in one request and sets loading, which NativeAdLoadListener and TaggedAdListener
 * clear once pendingCount reaches zero. The fields are public and set by callers; context,
 * activity, adQueue and adUnitId must be assigned before the first load.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.LinkedList;

public final class NativeAdPool {

    public final void loadNativeAds() {
        // loading blocks overlapping requests, so calls made while a request is running return
        // without effect.
        if (loading) return;
        final int queued = adQueue.size();
        if (queued >= maxPoolSize) return;

        loading = true;

        AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);

        builder.forNativeAd(new NativeAdLoadListener(this));

        // The videos start without sound
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder
                .withAdListener(new TaggedAdListener(this, 2))
                .build();

        // Request only as many as the pool lacks
        pendingCount = maxPoolSize - queued;

        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAds(adRequest, pendingCount); // <-- ask for N ads at once
    }

    public LinkedList adQueue;
    public Context context;
    public Activity activity;
    public int maxPoolSize;
    public boolean loading;
    public int pendingCount;
    public int loadedCount;
    public int tabId;
    public String adUnitId;

}
