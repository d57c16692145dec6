/*
 * Closes an alert dialog when a view is clicked. Action code 1 also finishes the owning tabs
 * activity; every other code only dismisses.
 */
package app.wallpaper.handlers;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import top.sexy.beauty.wallpapers.belta.activity.BelwActivityTabs;

public final class DialogButtonListener implements View.OnClickListener {

    public DialogButtonListener(BelwActivityTabs activity, AlertDialog alertDialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                // The dismiss comes first, so the dialog is closed before the activity that owns
                // it is finished.
                activity.finish();
                break;
            case 2:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }

    public final BelwActivityTabs activity;
    public final AlertDialog dialog;
    public final int action;
}
