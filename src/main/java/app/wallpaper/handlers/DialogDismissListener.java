/*
 * Dialog click listener whose action code decides whether the press closes the dialog: code 2
 * leaves it alone and every other code dismisses it.
 */
package app.wallpaper.handlers;

import android.content.DialogInterface;

/* Dialog click action handler. */
public final class DialogDismissListener implements DialogInterface.OnClickListener {

    public final int action;

    public DialogDismissListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2:
                // Action 2 returns without calling dismiss.
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
