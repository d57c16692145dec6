/*
 * Turns a dialog button press into one of three launches, chosen by the action code given at
 * construction. Code 0 dismisses the dialog and opens the store listing for the app's market id.
 * Code 1 and every other code open the system app-details settings screen for this package, and
 * dismiss only once that screen has started. The context must be the type the chosen code casts it
 * to: a tabs activity for 0, a wallpaper activity for 1, or any context otherwise. Exceptions from
 * starting an activity are printed and swallowed.
 */
package app.wallpaper.handlers;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import top.sexy.beauty.wallpapers.belta.activity.BelwActivityTabs;
import top.sexy.beauty.wallpapers.belta.activity.BelwActivityWpsbg;
import top.sexy.beauty.wallpapers.belta.AppState;

/* Dialog click action handler. */
public final class ActionDialogListener implements DialogInterface.OnClickListener {

    public final Context context;
    /**
     * Selects the branch in onClick; every value other than 0 and 1 takes the default branch.
     */
    public final int action;

    public ActionDialogListener(Context activity, int action) {
        this.action = action;
        this.context = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: {
                BelwActivityTabs activity = (BelwActivityTabs) context;
                // Dismissed before the launch, so the dialog closes even when no store app can
                // handle the intent.
                dialog.dismiss();
                String marketId = AppState.getMarketId();
                // Falls back to this app's own package when no market id is set
                String id = marketId == null || marketId.replaceAll(" ", "").equals("") ? activity.getPackageName() : marketId;
                // A market id of only spaces is stripped to an empty string and also falls back,
                // so the URI ends with the package name.
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=" + id)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 1: {
                BelwActivityWpsbg activity = (BelwActivityWpsbg) context;
                try {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                    // Reached only after a successful start; if startActivity throws, the catch
                    // skips this and the dialog stays shown.
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                try {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // Uses the context as given with no cast, so this branch works from any
                    // context.
                    intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                    context.startActivity(intent);
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
