/*
 * Click listener with two behaviours fixed by which constructor built it. Mode 0 looks up a public
 * method with the given name taking a View. It searches the view's Context and then each base
 * context down the wrapper chain, caches the first match with its context, and calls it on every
 * click. Mode 1 handles a rating dialog button. A rating of at least 3 opens this app's market
 * details page through the tab fragment, and anything lower shows a toast. Either way it then
 * dismisses the dialog and marks the app as rated through CompatHelper.
 */
package app.action;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import top.sexy.beauty.wallpapers.belta.CompatHelper;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentTabClass;

public final class ViewClickHandler implements View.OnClickListener {
    /**
     * 0 from the first constructor, 1 from the second; onClick treats every nonzero value as the
     * rating case.
     */
    public final int mode;
    public final View view;
    /**
     * Holds the handler method name in mode 0 and the activity in mode 1.
     */
    public final Object data;

    /**
     * Null until the first successful lookup; it is set together with handlerContext and both are
     * then reused.
     */
    public Method handlerMethod;
    public Context handlerContext;
    /**
     * tab and dialog are set only by the rating constructor and stay null in mode 0.
     */
    public BlapFragmentTabClass tab;
    public AlertDialog dialog;

    public ViewClickHandler(final View v, final String onClickMethod) {
        this.mode = 0;

        this.view = v;
        this.data = onClickMethod;
    }

    public ViewClickHandler(final BlapFragmentTabClass tab, final AppCompatRatingBar ratingBar, final FragmentActivity activity, final AlertDialog dialog) {
        this.mode = 1;
        this.tab = tab;
        this.view = ratingBar;
        this.data = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        switch (this.mode) {
            case 0: {
                final View view = this.view;
                final String onClickMethod = (String) this.data;

                // Resolve the named handler once by walking up the Context chain, then cache it.
                Method handlerMethod = this.handlerMethod;
                // The lookup runs only until a match is cached, so later clicks skip reflection.
                if (handlerMethod == null) {
                    Context context = view.getContext();
                    Method method = null;

                    while (context != null) {
                        try {
                            // Restricted contexts are skipped, but the walk still moves on to
                            // their base context.
                            if (!context.isRestricted()) {
                                method = context.getClass().getMethod(onClickMethod, View.class);

                                if (method != null) {
                                    handlerMethod = method;
                                    this.handlerContext = context;
                                    this.handlerMethod = handlerMethod;
                                    break;
                                }
                            }
                        } catch (final NoSuchMethodException e) {
                            // Failed to find method, keep searching up the hierarchy.
                        }

                        // For a theme wrapper around an activity, the wrapper is checked first and
                        // getBaseContext then yields the activity that may declare the method.
                        if (context instanceof ContextWrapper) {
                            context = ((ContextWrapper) context).getBaseContext();
                        } else {
                            // Can't search up the hierarchy, null out and fail.
                            context = null;
                        }
                    }

                    // Reached only after the whole chain was searched; the message names the view
                    // class and, when the view has an id, its resource entry name.
                    if (method == null) {
                        final int id = view.getId();
                        final String idText = id == View.NO_ID ? "" : " with id '" + view.getContext().getResources().getResourceEntryName(id) + "'";
                        throw new IllegalStateException("Could not find method " + onClickMethod + "(View) in a parent or ancestor Context for android:onClick "
                                + "attribute defined on view " + view.getClass() + idText);
                    }
                }

                try {
                    // Invoked on the context where the method was found, passing the clicked view
                    // v; errors thrown by the handler surface as the cause of the
                    // IllegalStateException.
                    handlerMethod.invoke(handlerContext, v);
                } catch (final IllegalAccessException e) {
                    throw new IllegalStateException("Could not execute non-public method for android:onClick", e);
                } catch (final InvocationTargetException e) {
                    throw new IllegalStateException("Could not execute method for android:onClick", e);
                }
                break;
            }
            default: {
                final AppCompatRatingBar ratingBar = (AppCompatRatingBar) this.view;
                final Activity activity = (Activity) this.data;
                // A rating of 3.0 or 4.5 opens the store page, while 2.5 shows the toast.
                if (ratingBar.getRating() >= 3) {
                    try {
                        final String appPackageName = activity.getPackageName();
                        // If nothing can open the market URI, the exception is caught and only
                        // logged.
                        tab.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(activity, "Thanks for your ratings", Toast.LENGTH_SHORT).show();
                }

                // Dismissing and marking the app rated happen in both branches, even when the
                // launch failed.
                dialog.dismiss();
                CompatHelper.getInstance(activity).setAppRated();
                break;
            }
        }
    }
}
