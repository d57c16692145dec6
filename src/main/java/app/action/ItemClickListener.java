package app.action;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import ads.InterstitialManager;
import top.sexy.beauty.wallpapers.belta.activity.BelwActivityTabsSub;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentMore;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentTabCategory;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentTabClass;
import top.sexy.beauty.wallpapers.belta.moda.ModaCategory;
import top.sexy.beauty.wallpapers.belta.moda.ModaMore;
import top.sexy.beauty.wallpapers.belta.moda.ModaWpsm;

/**
 * Tap on a list row, by mode: 6 a "more apps" row opens that app's store page, 7 a category opens
 * its own tabs screen, 8 a wallpaper opens the detail screen, after the interstitial when one is
 * due and loaded.
 */
public final class ItemClickListener {
    public final Object target;
    public final int mode;

    public ItemClickListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    public void onItemClick(int position, Object item) {
        switch (mode) {
            case 6: {
                BlapFragmentMore fragment = (BlapFragmentMore) target;
                fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + ((ModaMore) item).getPackageName())));
                break;
            }
            case 7: {
                BlapFragmentTabCategory fragment = (BlapFragmentTabCategory) target;
                ModaCategory category = (ModaCategory) item;
                Intent intent = new Intent(fragment.getContext(), BelwActivityTabsSub.class);
                intent.putExtra("moda_c_title_id", category.getCategoryName());
                intent.putExtra("category", category.getCategory());
                fragment.startActivity(intent);
                break;
            }
            default: {
                BlapFragmentTabClass tab = (BlapFragmentTabClass) target;
                Activity activity = tab.getActivity();
                if (activity == null) {
                    return;
                }
                ModaWpsm wallpaper = (ModaWpsm) item;
                InterstitialManager manager = InterstitialManager.getInstance(activity.getApplicationContext());
                // The interval flag marks an interstitial as due; InterstitialCallback opens the
                // wallpaper once the ad closes or fails to show.
                if (InterstitialManager.intervalElapsed && manager.interstitialAd != null) {
                    manager.pendingTab = tab;
                    manager.currentActivity = activity;
                    manager.pendingWallpaper = wallpaper;
                    manager.pendingPosition = position;
                    InterstitialManager.showPending = true;
                    manager.handler.activity = activity;
                    manager.handler.sendEmptyMessage(3);
                } else {
                    tab.openWallpaper(activity, wallpaper, position);
                }
                break;
            }
        }
    }
}
