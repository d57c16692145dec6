/*
 * Moves a class tab between pages and reloads it, with the step chosen by mode. Modes 1 and 2 step
 * forward and back. Each returns at once if a step is already running or the tab is paused, holds
 * isLoading while it runs and clears it at the end. Mode 3 recomputes the page count and reloads
 * the current page, wrapping to 0 when that page is now past the end. Mode 0 fully reloads the
 * current page, and any other mode does the same from page 0. When the tab reports pending changes
 * and its fragmentId is 2, both step modes hand off to mode 3 on a new single-thread executor.
 */
package app.ui.tasks;

import android.content.Context;

import java.util.concurrent.Executors;

import app.action.TaskRunner;

import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentTabClass;

public final class TabClassPageTask implements Runnable {
    public final int mode;
    public final BlapFragmentTabClass tab;
    
    public TabClassPageTask(final BlapFragmentTabClass tab, final int mode) {
        this.mode = mode;
        this.tab = tab;
    }
    
	@Override
    public final void run() {
        final BlapFragmentTabClass tab = this.tab;
        switch (this.mode) {
            default: {
                // Unlike mode 0, this path also resets the page to 0 and clears isLoading before
                // it reloads.
                tab.currentPage = 0;
                tab.isLoading = false;
                tab.updatePageCount();
                // The third argument is true only here and in mode 0; both then clear needsLoad
                // and call onRefreshed.
                tab.loadPage(tab.currentPage, 1, true);
                tab.showPage(tab.currentPage);
                tab.needsLoad = false;
                tab.onRefreshed();
                break;
            }
            case 3: {
                tab.isLoading = false;
                tab.updatePageCount();
                // If pageCount is now 4 and currentPage is 5, the page wraps to 0; a currentPage
                // of 3 would stay.
                if (tab.currentPage >= tab.pageCount) {
                    tab.currentPage = 0;
                }
                tab.loadPage(tab.currentPage, 1, false);
                tab.showPage(tab.currentPage);
                break;
            }
            case 2: {
                if (tab.isLoading || tab.paused) {
                    break;
                }
                tab.isLoading = true;
                // For fragmentId 3, the current page is reloaded and shown without moving.
                if (tab.fragmentId == 3) {
                    final int page = tab.currentPage;
                    tab.loadPage(page, 1, false);
                    tab.showPage(page);
                }
                else {
                    final int page = tab.currentPage;
                    if (page > 0) {
                        // The page is moved before the pending check, so the reload or show below
                        // acts on the earlier page.
                        tab.currentPage = page - 1;
                        if (tab.hasPendingChanges()) {
                            if (tab.fragmentId == 2) {
                                Executors.newSingleThreadExecutor().execute(new TabClassPageTask(tab, 3));
                            }
                            else {
                                tab.reloadAll();
                            }
                            tab.onRefreshed();
                        }
                        // Every 12th page is loaded again; the others are only shown.
                        else if (page * 9 % 108 == 0) {
                            // The test uses the page before the move: stepping back from page 12
                            // (12 * 9 = 108) loads page 11.
                            tab.loadPage(tab.currentPage, 1, false);
                        }
                        else {
                            tab.showPage(tab.currentPage);
                        }
                    }
                    else {
                        // At page 0 there is nothing earlier; the first arrival sets atFirstPage and
                        // posts to mainHandler, only while the tab still has a context.
                        if (!tab.atFirstPage) {
                            tab.atFirstPage = true;
                            final Context context = tab.getContext();
                            if (context != null) {
                                tab.mainHandler.post(new TaskRunner(15, tab, context));
                            }
                        }
                    }
                }
                // This runs on every path that got past the guard, so a later step is not blocked.
                tab.isLoading = false;
                break;
            }
            case 1: {
                if (tab.isLoading || tab.paused) {
                    break;
                }
                tab.isLoading = true;
                // Moving forward clears atFirstPage, so the next arrival at page 0 posts again.
                tab.atFirstPage = false;
                if (tab.fragmentId == 3) {
                    final int page = tab.currentPage;
                    tab.loadPage(page, 1, false);
                    tab.showPage(page);
                }
                else {
                    final int page = tab.currentPage;
                    // Moving on needs the current page to be below pageCount and different from
                    // selectedIndex; otherwise only the flags change.
                    if (page < tab.pageCount) {
                        final int selectedIndex = tab.selectedIndex;
                        if (page != selectedIndex) {
                            tab.currentPage = page + 1;
                            // Pending changes are handled as in the backward step: mode 3 on an
                            // executor for fragmentId 2, otherwise reloadAll.
                            if (tab.hasPendingChanges()) {
                                if (tab.fragmentId == 2) {
                                    Executors.newSingleThreadExecutor().execute(new TabClassPageTask(tab, 3));
                                }
                                else {
                                    tab.reloadAll();
                                }
                                tab.onRefreshed();
                            }
                            else {
                                final int nextPage = tab.currentPage;
                                // Every 12th page is loaded again; the others are only shown.
                                if (nextPage * 9 % 108 == 0) {
                                    tab.loadPage(tab.currentPage, 1, false);
                                }
                                else {
                                    tab.showPage(tab.currentPage);
                                }
                            }
                        }
                    }
                }
                tab.isLoading = false;
                break;
            }
            case 0: {
                // Mode 0 keeps the current page, unlike the default path, and leaves isLoading
                // unchanged.
                tab.updatePageCount();
                tab.loadPage(tab.currentPage, 1, true);
                tab.showPage(tab.currentPage);
                tab.needsLoad = false;
                tab.onRefreshed();
                break;
            }
        }
    }
}
