/*
 * Handles a tap on one option of a dialog shown from a class tab. Each option dismisses the
 * dialog, stores a limit through CompatHelper and reapplies the wallpaper limit through BelwUtil.
 * It then marks all six flap list fragments as needing a refresh and calls onDataReady on the tab.
 * Option 0 stores limit 0, while option 1 and any other value store 2, so the three branches
 * differ only in that one number.
 */
package app.ui.tasks;

import android.content.Context;
import android.view.View;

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

public final class DialogOptionClickListener implements View.OnClickListener {
    public final Context context;
    public final AlertDialog dialog;
    public final int option;
    public final BlapFragmentTabClass tab;
    
    public DialogOptionClickListener(final AlertDialog dialog, final Context context, final BlapFragmentTabClass tab, final int option) {
        this.option = option;
        this.dialog = dialog;
        this.context = context;
        this.tab = tab;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (this.option) {
            default: {
                this.dialog.dismiss();
                // Option values other than 0 and 1 fall into this branch and store the same limit
                // as option 1.
                CompatHelper.getInstance(this.context).setWpsmLimit(2);
                // The instance returned here is discarded; applyWallpaperLimit is then called
                // statically with the context.
                BelwUtil.getInstance();
                // The limit is stored just above, before this call, and the refresh flags are set
                // after it.
                BelwUtil.applyWallpaperLimit(this.context);
                // All six flags are set before onDataReady is called on the tab.
                BlapFragmentFlapNew.needsRefresh = true;
                BlapFragmentFlapHot.needsRefresh = true;
                BlapFragmentFlapRandom.needsRefresh = true;
                BlapFragmentFlapNewM2.refreshPending = true;
                BlapFragmentFlapHotM2.refreshPending = true;
                BlapFragmentFlapRandomM2.refreshPending = true;
                this.tab.onDataReady();
                break;
            }
            case 1: {
                this.dialog.dismiss();
                CompatHelper.getInstance(this.context).setWpsmLimit(2);
                BelwUtil.getInstance();
                BelwUtil.applyWallpaperLimit(this.context);
                BlapFragmentFlapNew.needsRefresh = true;
                BlapFragmentFlapHot.needsRefresh = true;
                BlapFragmentFlapRandom.needsRefresh = true;
                BlapFragmentFlapNewM2.refreshPending = true;
                BlapFragmentFlapHotM2.refreshPending = true;
                BlapFragmentFlapRandomM2.refreshPending = true;
                this.tab.onDataReady();
                break;
            }
            case 0: {
                this.dialog.dismiss();
                // This is the only branch that stores 0.
                CompatHelper.getInstance(this.context).setWpsmLimit(0);
                BelwUtil.getInstance();
                BelwUtil.applyWallpaperLimit(this.context);
                BlapFragmentFlapNew.needsRefresh = true;
                BlapFragmentFlapHot.needsRefresh = true;
                BlapFragmentFlapRandom.needsRefresh = true;
                BlapFragmentFlapNewM2.refreshPending = true;
                BlapFragmentFlapHotM2.refreshPending = true;
                BlapFragmentFlapRandomM2.refreshPending = true;
                this.tab.onDataReady();
                break;
            }
        }
    }
}
