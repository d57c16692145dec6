package top.sexy.beauty.wallpapers.belta;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import app.ui.tasks.TabClassViewTask;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentTabClass;
import top.sexy.beauty.wallpapers.belta.moda.ModaWpsmList;

public final class WpsmListResponseListener implements Response.Listener, Response.ErrorListener {
    public final int page;
    public final BlapFragmentTabClass tab;
    public final NbelOkHttp http;
    public final String url;
    public final int attempt;

    public WpsmListResponseListener(NbelOkHttp http, BlapFragmentTabClass tab, int page, int attempt, String url) {
        this.http = http;
        this.tab = tab;
        this.page = page;
        this.attempt = attempt;
        this.url = url;
    }

    /**
     * Refresh and load-finished run first, whatever the outcome. Each 9 items count as a page and
     * a remainder adds one: 20 items add 2 + 1 = 3 pages. selectedIndex moves to the last page
     * when a partial page exists or a short block ends the list. A parsed count getCount() under 1 steps
     * currentPage back instead. A parse failure retries while attempt is below 2, else steps
     * currentPage back. The no-results message shows only when nothing loaded and the list is
     * empty.
     */
    @Override
    public final void onResponse(Object obj) {
        boolean loaded = false;
        String response = (String) obj;
        int requestedPage = this.page;

        final BlapFragmentTabClass currentTab = this.tab;
        currentTab.postRefresh();
        currentTab.onLoadFinished();
        if (response != null) {
            try {
                ModaWpsmList modaWpsmList = new Gson().fromJson(response, ModaWpsmList.class);

                if (modaWpsmList != null && modaWpsmList.getCount() > 0) {
                    if (modaWpsmList.getList() != null && !modaWpsmList.getList().isEmpty()) {
                        if (!currentTab.bannerShown) {
                            currentTab.mainHandler.post(new TabClassViewTask(currentTab, 0));
                        }
                        loaded = true;
                        int size = modaWpsmList.getList().size();
                        int pages = size / 9;
                        boolean extraPage = false;
                        int remainder = size % 9;
                        if (remainder != 0) {
                            extraPage = true;
                            pages++;
                        }
                        currentTab.pageCount += pages;
                        if (extraPage || size < 108) {
                            currentTab.selectedIndex = currentTab.pageCount - 1;
                        }

                        currentTab.setItems(modaWpsmList.getList());
                        currentTab.showPage(requestedPage);

                    }
                } else if (modaWpsmList != null) {
                    currentTab.currentPage --;
                    currentTab.selectedIndex = currentTab.pageCount - 1;
                }
            } catch (Exception e) {
                final BlapFragmentTabClass currentTab1 = this.tab;
                currentTab1.postRefresh();
                int attempt = this.attempt;
                final String url = this.url;
                if (attempt < 2 ) {
                    this.http.doGetWpsmListLink(tab, url, attempt + 1, page);
                } else {
                    currentTab1.currentPage--;
                    currentTab1.paused = false;
                }
                e.printStackTrace();
            }
        }
        if (!loaded && currentTab.isListEmpty()) {
            currentTab.showNoResults("No wallpapers found.");
        }
        currentTab.paused = false;
    }

    /**
     * Retries only while attempt is below 2; otherwise currentPage steps back and paused is cleared.
     */
    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        final BlapFragmentTabClass currentTab = this.tab;
        currentTab.postRefresh();
        int attempt = this.attempt;
        final String url = this.url;
        if ( attempt < 2) {
            this.http.doGetWpsmListLink(tab, url, attempt + 1, page);
        } else {
            currentTab.currentPage--;
            currentTab.paused = false;
        }
    }

    /**
     * Same fields as the other constructor, with attempt first and page last.
     */
    public WpsmListResponseListener(NbelOkHttp http, BlapFragmentTabClass tab, int attempt, String url, int page) {
        this.http = http;
        this.tab = tab;
        this.attempt = attempt;
        this.url = url;
        this.page = page;
    }
}
