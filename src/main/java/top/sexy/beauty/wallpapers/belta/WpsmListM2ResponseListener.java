/*
 * Handles the result of one wallpaper-list request for an M2 tab. A body is parsed with Gson into
 * a ModaWpsmList, whose items are added to the tab. A network error or a parse failure re-issues
 * the same request through doGetWpsmListLinkM2 with attempt + 1, so starting from attempt 0 at
 * most three requests are made. The tab's paused flag is cleared once a body parses or the retries
 * run out.
 */
package top.sexy.beauty.wallpapers.belta;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import app.grid.GridUiTask;
import top.sexy.beauty.wallpapers.belta.activity.bblpm2.BlapFragmentTabClassM2;
import top.sexy.beauty.wallpapers.belta.moda.ModaWpsmList;

public final class WpsmListM2ResponseListener implements Response.Listener, Response.ErrorListener {
    public final int attempt;
    public final BlapFragmentTabClassM2 tab;
    public final NbelOkHttp http;
    public final String url;
    public final int offset;
    public final boolean refresh;


    public WpsmListM2ResponseListener(NbelOkHttp http, BlapFragmentTabClassM2 tab,
                                      boolean refresh, int attempt, String url, int offset) {
        this.http = http;
        this.tab = tab;
        this.refresh = refresh;
        this.attempt = attempt;
        this.url = url;
        this.offset = offset;
    }

    /**
     * currentPage grows by the item count, not by pages: 12 items add 12. clearItems runs before
     * setItems only for a refresh. View task 0 is posted only when no refresh is pending, and task
     * 4 after the items are set. A null response stops after onLoadFinished and leaves paused
     * unchanged. A parse failure retries while attempt is below 2, else clears paused.
     */
    @Override
    public final void onResponse(Object obj) {
        // A non-String response throws ClassCastException here, before the tab is touched.
        String response = (String) obj;
        final BlapFragmentTabClassM2 currentTab = this.tab;

        // Runs before the null check, so every response, even a null one, triggers a refresh and
        // onLoadFinished on the tab.
        currentTab.postRefresh();
        currentTab.onLoadFinished();
        if (response != null) {
            try {
                ModaWpsmList modaWpsmList = new Gson().fromJson(response, ModaWpsmList.class);

                // Needs both a positive count and a non-empty list. A count of 5 with an empty
                // list falls through to the empty-list branch.
                if (modaWpsmList != null && modaWpsmList.getCount() > 0
                        && modaWpsmList.getList() != null && !modaWpsmList.getList().isEmpty()) {
                    if (!currentTab.bannerShown) {
                        currentTab.mainHandler.post(new GridUiTask(currentTab, 0));
                    }
                    currentTab.setupAds();
                    int size = modaWpsmList.getList().size();
                    currentTab.currentPage += size;

                    if (this.refresh) {
                        currentTab.clearItems();
                    }

                    currentTab.setItems(modaWpsmList.getList());
                    currentTab.mainHandler.post(new GridUiTask(currentTab, 4));

                } else if (currentTab.isListEmpty()) {
                    currentTab.showNoResults("No wallpapers found.");
                }

                currentTab.postRefresh();
                // Reached only when parsing and all the tab updates above finished without
                // throwing.
                currentTab.paused = false;
            } catch (Exception e) {
                // Any exception in the try lands here and is handled like a bad body, including
                // one thrown by the tab's own methods.
                currentTab.postRefresh();
                int attempt = this.attempt;
                final String url = this.url;
                final int offset = this.offset;
                // Attempts 0, 1 and 2 give three requests at most. Each retry reuses url, offset
                // and refresh, so it repeats the same load.
                if (attempt < 2 ) {
                    this.http.doGetWpsmListLinkM2(tab, url, attempt + 1, offset, this.refresh);
                } else {
                    currentTab.paused = false;
                }
                e.printStackTrace();
            }
        }
    }

    /**
     * Retries while attempt is below 2, keeping refresh and offset; otherwise only clears paused.
     */
    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        final BlapFragmentTabClassM2 currentTab = this.tab;

        currentTab.postRefresh();
        int attempt = this.attempt;
        final String url = this.url;
        // Same retry limit as a parse failure, but on this path onLoadFinished is never called.
        if ( attempt < 2) {
            final int offset = this.offset;
            this.http.doGetWpsmListLinkM2(tab, url, attempt + 1, offset, this.refresh);
        } else {
            currentTab.paused = false;
        }
    }

    /**
     * Sets the same fields as the first constructor, with refresh moved to the last parameter.
     */
    public WpsmListM2ResponseListener(NbelOkHttp http, BlapFragmentTabClassM2 tab,
                                      int attempt, String url, int offset, boolean refresh) {
        this.http = http;
        this.tab = tab;
        this.attempt = attempt;
        this.url = url;
        this.offset = offset;
        this.refresh = refresh;
    }
}
