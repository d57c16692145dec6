package top.sexy.beauty.wallpapers.belta;

import android.app.Activity;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import callback.PlusRatingsErrorListener;
import listener.PlusRatingsListener;
import response.SettingsResponseListener;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentTabClass;
import top.sexy.beauty.wallpapers.belta.activity.bblpm2.BlapFragmentTabClassM2;

/**
 * Singleton that issues Volley GET requests and passes the results to separate listener classes.
 */
public class NbelOkHttp {

    static volatile NbelOkHttp mInstance;

    public static NbelOkHttp getInstance() {
        if (mInstance == null) {
            synchronized (NbelOkHttp.class) {
                if (mInstance == null) {
                    mInstance = new NbelOkHttp();
                }
            }
        }
        return mInstance;
    }

    /** The one request queue that all requests share, started with the application on first use. */
    RequestQueue requestQueue;

    synchronized RequestQueue queue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    public void doGetSettingsLink(Activity activity, String url, int server, int fallbackServer, int attempt) {
        queue(activity).add(new StringRequest(url,
                new SettingsResponseListener(this, server, activity),
                new SettingsLoadErrorListener(this, attempt, activity, server, fallbackServer)));
    }


    public void doGetPlusRatingsLink(Context context, String url) {
        queue(context).add(new StringRequest(url,
                new PlusRatingsListener(this),
                new PlusRatingsErrorListener(this)));
    }


    /**
     * Does nothing when the fragment is null or not attached to a context. The fragment is marked
     * paused and refreshed before the request so progress is visible. The same listener class
     * handles success and error, and the two constructor overloads select which.
     */
    public void doGetWpsmListLinkM2(BlapFragmentTabClassM2 fragment, String url, int attempt, int offset, boolean refresh) {
        if (fragment != null) {
            Context context = fragment.getContext();
            if (context != null) {
                fragment.paused = true;
                fragment.notifyDataChanged();
                queue(context).add(new StringRequest(
                        url,
                        new WpsmListM2ResponseListener(this, fragment, refresh, attempt, url, offset),
                        new WpsmListM2ResponseListener(this, fragment, attempt, url, offset, refresh)));
            }
        }
    }


    /**
     * Same flow as the M2 variant, for a classic tab and its listener.
     */
    public void doGetWpsmListLink(BlapFragmentTabClass fragment, String url, int attempt, int page) {
        if (fragment != null) {
            Context context = fragment.getContext();
            if (context != null) {
                fragment.paused = true;
                fragment.notifyDataChanged();
                queue(context).add(new StringRequest(
                        url,
                        new WpsmListResponseListener(this, fragment, page, attempt, url),
                        new WpsmListResponseListener(this, fragment, attempt, url, page)));
            }
        }
    }

}
