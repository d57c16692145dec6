/*
 * Places one large banner ad into a container view once that view has been laid out, choosing the
 * ad unit from settings by a type code. The constructor finds the title and container views and
 * sets the title's visibility from the ad label level. loadBanner must then be called to request
 * anything. The AdView it creates reports to a TaggedAdListener with kind 0, whose failure
 * handling does nothing for that kind.
 */
package ads;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import top.sexy.beauty.wallpapers.belta.AppState;
import top.sexy.beauty.wallpapers.belta.R;

public final class BannerHolder {
    /**
     * Stays null until the first global layout after loadBanner, because it is assigned inside the
     * layout callback and not in loadBanner itself.
     */
    public AdView adView;
    public boolean bannerReady = false;
    public String adUnitId = null;
    public final Context context;
    public final TextView titleView;
    public final FrameLayout bannerContainer;
    public final int bannerType;

    public BannerHolder(Context context, @NonNull View adLayout, int type) {
        this.context = context;
        titleView = adLayout.findViewById(R.id.adTitle);
        bannerContainer = adLayout.findViewById(R.id.bannerContainer);

        // A label level of 1 or more shows the title; 0 or a negative level hides it with GONE, so
        // it takes no space.
        if (AppState.modaSettings.getAdLabelLevel() > 0) {
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }

        // bannerType picks which unit id loadBanner reads: 1 to 5 and 9 each map to their own
        // getter; any other value keeps adUnitId as it was, null on the first call, so nothing
        // loads.
        bannerType = type;
    }

    /// Loads a banner ad.
    public void loadBanner() {
        // Returns while AppState.adsDisabled is true, and also unless banner mode is 1.
        if (AppState.adsDisabled) return;
        if (AppState.modaSettings.getBannerMode() != 1) return;

        switch (bannerType) {
            case 1:
                adUnitId = AppState.modaSettings.getBannerUnitId1();
                break;
            case 2:
                adUnitId = AppState.modaSettings.getBannerUnitId2();
                break;
            case 3:
                adUnitId = AppState.modaSettings.getBannerUnitId3();
                break;
            case 4:
                adUnitId = AppState.modaSettings.getBannerUnitId4();
                break;
            case 5:
                adUnitId = AppState.modaSettings.getBannerUnitId5();
                break;
            case 9:
                adUnitId = AppState.modaSettings.getBannerUnitId9();
                break;
                default:
                    break;
        }
        // Both null and empty ids stop here, before any listener is registered, so a type without
        // a configured unit never adds a view.
        if (adUnitId == null || adUnitId.isEmpty()) return;

        // Waits until the layout is measured
        bannerContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    // The listener removes itself on its first call, so one loadBanner call adds
                    // one AdView; calling loadBanner again registers another listener, which adds
                    // another AdView.
                    @Override
                    @SuppressWarnings("deprecation") // removeGlobalOnLayoutListener, for older devices
                    public void onGlobalLayout() {
                        // Remove the listener immediately
                        bannerContainer.getViewTreeObserver()
                                .removeGlobalOnLayoutListener(this);

                        // Create the AdView
                        adView = new AdView(context);
                        // adUnitId is read when the layout fires, so the AdView uses the value
                        // that loadBanner last stored.
                        adView.setAdUnitId(adUnitId);
                        adView.setAdSize(AdSize.LARGE_BANNER);
                        // Kind 0 tells TaggedAdListener that this target is a banner, whose load
                        // failures it ignores.
                        adView.setAdListener(new TaggedAdListener(BannerHolder.this, 0));
                        adView.loadAd(new AdRequest.Builder().build());

                        // The view is added after loadAd has started, so the container holds it
                        // while the request is still running.
                        bannerContainer.addView(adView);
                    }
                });

    }

}
