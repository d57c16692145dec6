package app.wallpaper.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRatingBar;

import androidx.appcompat.app.AlertDialog;

import top.sexy.beauty.wallpapers.belta.CompatHelper;
import top.sexy.beauty.wallpapers.belta.activity.BelwActivityTabs;

/**
 * Handles the submit click of a rating dialog. Ratings of three stars or more open the store page
 * for this package, and lower ratings show a thanks toast. In both cases the dialog is dismissed
 * and CompatHelper records the app as rated, so the rating is stored even when the store cannot be
 * opened. Both action branches run the same code, so the action value does not change behaviour.
 */
public final class RatingClickListener implements View.OnClickListener {

    public RatingClickListener(BelwActivityTabs activity, AppCompatRatingBar ratingBar, AlertDialog alertDialog, int action) {
        this.action = action;
        this.activity = activity;
        this.ratingBar = ratingBar;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // The threshold is inclusive: a rating of 3.0 opens the store, while 2.5 shows the
                // toast.
                if (ratingBar.getRating() >= 3.0F) {
                    try {
                        String packageName = activity.getPackageName();
                        activity.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("market://details?id=" + packageName)));
                    } catch (Exception e) {
                        // When no store app can handle the intent, the error is only printed, and
                        // the method still goes on to dismiss and record the rating.
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(activity, "Thanks for your ratings", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
                // Runs for every rating, after the dialog is closed.
                CompatHelper.getInstance(activity).setAppRated();
                break;
            default:
                if (ratingBar.getRating() >= 3.0F) {
                    try {
                        String packageName = activity.getPackageName();
                        activity.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("market://details?id=" + packageName)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(activity, "Thanks for your ratings", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
                CompatHelper.getInstance(activity).setAppRated();
                break;
        }
    }
    
    public final AppCompatRatingBar ratingBar;
    public final AlertDialog dialog;
    public final BelwActivityTabs activity;
    public final int action;
}
