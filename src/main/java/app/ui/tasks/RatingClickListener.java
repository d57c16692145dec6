package app.ui.tasks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRatingBar;

import androidx.appcompat.app.AlertDialog;

import top.sexy.beauty.wallpapers.belta.BelwUtil;
import top.sexy.beauty.wallpapers.belta.CompatHelper;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentFlapHot;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentFlapNew;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentFlapRandom;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentTabClass;
import top.sexy.beauty.wallpapers.belta.activity.bblpm2.BlapFragmentFlapHotM2;
import top.sexy.beauty.wallpapers.belta.activity.bblpm2.BlapFragmentFlapNewM2;
import top.sexy.beauty.wallpapers.belta.activity.bblpm2.BlapFragmentFlapRandomM2;

public final class RatingClickListener implements View.OnClickListener {
    public final Context context;
    public final AlertDialog dialog;
    public final AppCompatRatingBar ratingBar;
    public final BlapFragmentTabClass tab;
    public final BlapFragmentTabClass nextTab;
    
    public RatingClickListener(final BlapFragmentTabClass tab, final AppCompatRatingBar ratingBar, final Context context, final AlertDialog dialog, final BlapFragmentTabClass nextTab) {
        this.tab = tab;
        this.ratingBar = ratingBar;
        this.context = context;
        this.dialog = dialog;
        this.nextTab = nextTab;
    }
    
    @Override
    public final void onClick(final View view) {
        // The threshold is inclusive: a rating of exactly 3.0 takes the store path, and 2.5 does
        // not.
        if (this.ratingBar.getRating() >= 3.0f) {
            try {
                final String packageName = this.context.getPackageName();
                final BlapFragmentTabClass tab = this.tab;
                final StringBuilder sb = new StringBuilder();
                sb.append("market://details?id=");
                sb.append(packageName);
                tab.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sb.toString())));
            }
            catch (Exception ex) {
                // A failure to start the store intent is only printed, and the limit below is
                // still stored as 2.
                ex.printStackTrace();
            }
            CompatHelper.getInstance(this.context).setWpsmLimit(2);
        }
        else {
            CompatHelper.getInstance(this.context).setWpsmLimit(0);
            Toast.makeText(this.context, "Thanks for your ratings", Toast.LENGTH_SHORT).show();
        }
        this.dialog.dismiss();
        // setAppRated runs on both branches, after the limit for that branch has been stored.
        CompatHelper.getInstance(this.context).setAppRated();
        BelwUtil.getInstance();
        BelwUtil.applyWallpaperLimit(this.context);
        BlapFragmentFlapNew.needsRefresh = true;
        BlapFragmentFlapHot.needsRefresh = true;
        BlapFragmentFlapRandom.needsRefresh = true;
        BlapFragmentFlapNewM2.refreshPending = true;
        BlapFragmentFlapHotM2.refreshPending = true;
        BlapFragmentFlapRandomM2.refreshPending = true;
        this.nextTab.onDataReady();
    }
}
