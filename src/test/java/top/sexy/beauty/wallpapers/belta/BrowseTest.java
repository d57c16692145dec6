/*
 * Exercises browsing end to end under Robolectric: the main tabs and drawer, the classic paged
 * grid and the M2 scrolling grid, categories, search and opening a wallpaper. Tests change one
 * served setting with setting, open the app through openTabs, then wait with loaded or waitFor
 * while the main looper runs and the local servers answer. Several tests set fragment fields and
 * run page tasks directly to reach edge cases, such as a page at a block boundary or a server that
 * fails every request, and then check how the fragment recovers.
 */
package top.sexy.beauty.wallpapers.belta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.core.view.GravityCompat;


import com.android.volley.NetworkDispatcher;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.ui.tasks.TabClassPageTask;
import server.ContentServer;
import top.sexy.beauty.wallpapers.belta.activity.BelwActivityFavor;
import top.sexy.beauty.wallpapers.belta.activity.BelwActivityMore;
import top.sexy.beauty.wallpapers.belta.activity.BelwActivitySearchResult;
import top.sexy.beauty.wallpapers.belta.activity.BelwActivitySearchResultM2;
import top.sexy.beauty.wallpapers.belta.activity.BelwActivityTabs;
import top.sexy.beauty.wallpapers.belta.activity.BelwActivityTabsSub;
import top.sexy.beauty.wallpapers.belta.activity.BelwActivityWpsbg;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentFlapHot;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentTabCategory;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentTabClass;
import top.sexy.beauty.wallpapers.belta.activity.bblpm2.BlapFragmentTabClassM2;
import top.sexy.beauty.wallpapers.belta.moda.ModaWpsm;

/** Browsing: main tabs, classic and M2 grids, categories, search, a wallpaper tap. */
public class BrowseTest extends AppTest {

    /** Serves the default settings with one key changed. */
    protected void setting(String key, Object value) throws Exception {
        // The regex swaps the text after every "key": up to the next comma or line end, so the
        // file must write keys with one space after the colon; value is inserted as written, so a
        // string value needs its own quotes.
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/data/settings.json")),
                StandardCharsets.UTF_8).replaceAll("\"" + key + "\": [^,\\n]*", "\"" + key + "\": " + value);
        // All servers get the same text, whichever one the app is using.
        servers.forEach(s -> s.setSettings(json));
    }

    protected static List<ModaWpsm> loaded(BlapFragmentTabClass tab) {
        // Waits until the adapter has a page and no load is running, then returns its whole list,
        // not just the shown page.
        waitFor("the list", () -> tab.adapter != null && tab.adapter.pageItems != null && !tab.paused);
        return tab.adapter.items;
    }

    protected static Intent started(Activity activity) {
        // Takes the next started intent off Robolectric's queue, so each call sees a newer start;
        // null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static void search(Activity activity, int menuItem, String text) {
        shadowOf(activity).clickMenuItem(menuItem);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.search_box)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the positive button posted so the search has started before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mainTabsOpenOnHotWithDrawerAndUpdateNotice() throws Exception {
        // An update version code of 1 makes the app show its update dialog, whose positive button
        // below opens the store page.
        setting("updateVersionCode", 1);
        BelwActivityTabs tabs = openTabs();
        assertEquals("Hot", tabs.getSupportActionBar().getTitle());
        // Item 1 is Hot, the middle of New, Hot and Random.
        assertEquals(1, tabs.mainBinding.viewPager.getCurrentItem());
        assertTrue(BelwActivityTabs.tabHot instanceof BlapFragmentFlapHot);
        assertNotNull(tabs.mainBinding.tabLayout.getTabAt(2).getCustomView());
        assertTrue(UnlockCountdownTimer.countdownRunning);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=" + tabs.getPackageName(), started(tabs).getDataString());
        tabs.mainBinding.tabLayout.getTabAt(0).select();
        assertEquals("New", tabs.getSupportActionBar().getTitle());
        // Opened without animation, so the drawer icon shows full progress at once.
        tabs.mainBinding.drawerLayout.openDrawer(GravityCompat.START, false);
        assertEquals(1f, ((DrawerArrowDrawable) tabs.mainBinding.toolbar.getNavigationIcon()).getProgress(), 0f);
        tabs.mainBinding.drawerMore.performClick();
        assertEquals(BelwActivityMore.class.getName(), started(tabs).getComponent().getClassName());
        tabs.mainBinding.drawerFavorites.performClick();
        assertEquals(BelwActivityFavor.class.getName(), started(tabs).getComponent().getClassName());
    }

    @Test
    public void classicGridShowsNineAPageAndSteps() {
        openTabs();
        BlapFragmentTabClass hot = BelwActivityTabs.tabHot;
        List<ModaWpsm> items = loaded(hot);
        // 27 wallpapers make three pages of nine: 0 to 8, 9 to 17 and 18 to 26.
        assertEquals(27, items.size());
        assertEquals(items.subList(0, 9), hot.adapter.pageItems);
        assertTrue("banner built", hot.bannerShown);
        hot.binding.nextButton.performClick();
        waitFor("page 2", () -> hot.adapter.pageItems.equals(items.subList(9, 18)));
        hot.binding.prevButton.performClick();
        waitFor("page 1", () -> hot.adapter.pageItems.equals(items.subList(0, 9)));
        // New is limited to the local top, which rose from none (-1) to 9 on its first load.
        assertEquals(9, loaded(BelwActivityTabs.tabNew).size());
        // All requests go through one queue: its four network threads are the only ones.
        waitFor("one request queue", () -> Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread instanceof NetworkDispatcher).count() == 4);
    }

    @Test
    public void pageArithmeticAtTheListEndAndBlockEdges() {
        openTabs();
        BlapFragmentTabClass hot = BelwActivityTabs.tabHot;
        loaded(hot);
        hot.currentPage = 2;
        // Running the task directly performs one step forward (1) on the fragment's current page.
        new TabClassPageTask(hot, 1).run();
        assertEquals("27 wallpapers make exactly three pages", 2, hot.currentPage);
        // As after a full first block of 108: page 12 starts the next block, which is empty here.
        hot.pageCount = 12;
        hot.selectedIndex = -1;
        hot.currentPage = 11;
        // Page 12 starts at 12 × 9 = 108, so this step must load the block there instead of
        // stepping inside the loaded one.
        new TabClassPageTask(hot, 1).run();
        assertTrue("page 12 loads the block at 108", hot.paused);
        loaded(hot);
        // The new block is empty, so the page falls back to 11.
        assertEquals(11, hot.currentPage);
        new TabClassPageTask(hot, 1).run();
        assertFalse(hot.paused);
        assertEquals(11, hot.currentPage);
        // Direction 2 steps back; from page 11 it stays inside the loaded block.
        new TabClassPageTask(hot, 2).run();
        assertFalse("no reload inside a block", hot.paused);
        hot.currentPage = 12;
        // Stepping back from 12 crosses to the block before 108, so it reloads the first block and
        // lands on its last page, 11.
        new TabClassPageTask(hot, 2).run();
        assertTrue("back across the edge reloads the first block", hot.paused);
        assertEquals(11, hot.currentPage);
        loaded(hot);
    }

    @Test
    public void classicListGivesUpAfterThreeTriesAndStepsAgain() throws Exception {
        openTabs();
        BlapFragmentTabClass hot = BelwActivityTabs.tabHot;
        loaded(hot);
        loaded(BelwActivityTabs.tabNew);
        loaded(BelwActivityTabs.tabRandom);
        int index = AppState.serverIndex;
        // Stops the server the app is using and puts one on its port that fails, counting only the
        // Hot list requests, which ask for orderby=ratings.
        servers.get(index).stop();
        AtomicInteger hits = new AtomicInteger();
        startFailingServer(18080 + index, "/list.php?orderby=ratings&", hits);
        hot.reloadAll();
        // Giving up leaves the page at -1 with no load running.
        waitFor("the Hot tab to give up", () -> hot.currentPage == -1 && !hot.paused);
        assertEquals("three tries", 3, hits.get());
        failingServers.get(0).stop(0);
        // A working server is back on the same port; the next button must then load page 0 from
        // scratch.
        servers.set(index, ContentServer.start(18080 + index));
        hot.binding.nextButton.performClick();
        waitFor("page 1 again", () -> hot.currentPage == 0 && hot.adapter.pageItems.size() == 9);
    }

    @Test
    public void m2GridLoadsMoreRefreshesAndRetriesWhenEmpty() throws Exception {
        setting("listStyle", 2);
        openTabs();
        BlapFragmentTabClassM2 hot = (BlapFragmentTabClassM2) BelwActivityTabs.tabHot;
        waitFor("the list", () -> hot.gridAdapter.items != null && !hot.paused);
        assertEquals(27, hot.gridAdapter.items.size());
        assertNotNull(hot.gridAdapter.nativeAdPool);
        // Scrolling to the end of the grid starts the next load at once.
        hot.swipeBinding.recyclerView.scrollBy(0, 10000);
        assertTrue("loads more", hot.paused);
        waitFor("more", () -> !hot.paused);
        hot.refreshList();
        assertTrue("reloads", hot.paused);
        waitFor("refresh", () -> !hot.paused);
        assertEquals(27, hot.gridAdapter.items.size());
        // This condition matches no wallpaper, so the result screen shows its empty image.
        Intent intent = new Intent().putExtra("searchWpsmKeywordsSql", "title LIKE '%zzz%'");
        BlapFragmentTabClassM2 none = launch(BelwActivitySearchResultM2.class, intent).searchResultFragment;
        waitFor("the empty view", () -> none.swipeBinding.emptyImage.getVisibility() == View.VISIBLE);
        // Clicking the empty image must start a new load, which again finds nothing.
        none.swipeBinding.emptyImage.performClick();
        assertTrue("retried", none.paused);
        waitFor("the retry", () -> !none.paused && none.swipeBinding.emptyImage.getVisibility() == View.VISIBLE);
    }

    @Test
    public void newTabLocalTopRisesByTenUpToTheRemoteTop() throws Exception {
        setting("listStyle", 2);
        CompatHelper prefs = CompatHelper.getInstance(RuntimeEnvironment.getApplication());
        // Starts the local top at 85, so the first load raises it by ten.
        prefs.setLocalTop(85);
        openTabs();
        BlapFragmentTabClassM2 newTab = (BlapFragmentTabClassM2) BelwActivityTabs.tabNew;
        waitFor("the list", () -> newTab.gridAdapter.items != null && !newTab.paused);
        assertEquals(95, prefs.getLocalTop());
        newTab.refreshList();
        assertTrue("reloads", newTab.paused);
        // 95 + 10 = 105 exceeds the remote top, so it stops at 100; the raise alone has already
        // started the reload.
        assertEquals(100, prefs.getLocalTop());
        waitFor("the reload", () -> !newTab.paused);
        // At 100 there is nothing to raise, so refreshList starts no load.
        newTab.refreshList();
        assertFalse("no rise, no reload", newTab.paused);
    }

    @Test
    public void categoryListFiltersByPermissionAndOpensItsTabs() {
        BelwActivityTabs tabs = openTabs();
        BlapFragmentTabCategory list = (BlapFragmentTabCategory) tabs.getSupportFragmentManager()
                .findFragmentById(R.id.category_fragment);
        waitFor("the categories", () -> list.adapter.items != null);
        // Permission level 1 lists animal (0), city (1) and nature (0), not art (2).
        assertEquals(3, list.adapter.items.size());
        // Position 1 of the filtered list is city.
        list.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = started(tabs);
        assertEquals("city", intent.getStringExtra("category"));
        BelwActivityTabsSub sub = launch(BelwActivityTabsSub.class, intent);
        assertEquals(sub.getString(R.string.category_city), sub.getSupportActionBar().getTitle());
        // Tab index 1 of the category's own tabs loads nine wallpapers.
        assertEquals(9, loaded((BlapFragmentTabClass) sub.tabFragments.get(1)).size());
    }

    @Test
    public void searchOpensResultsAndSearchesAgainInPlace() {
        BelwActivityTabs tabs = openTabs();
        // From " A, Red's sky" only red and sky remain, lower-cased and joined with OR into the
        // SQL checked below.
        search(tabs, R.id.menu_search, " A, Red's sky");
        Intent intent = started(tabs);
        assertEquals("title LIKE '%red%' OR title LIKE '%sky%'", intent.getStringExtra("searchWpsmKeywordsSql"));
        BelwActivitySearchResult results = launch(BelwActivitySearchResult.class, intent);
        BlapFragmentTabClass tab = results.searchResultFragment;
        assertEquals(5, loaded(tab).size());
        // Searching from the results screen reloads the same fragment instead of opening another.
        search(results, R.id.search_item, "fox");
        waitFor("two foxes", () -> tab.adapter.items.size() == 2);
        search(results, R.id.search_item, "zzz");
        TextView empty = tab.binding.emptyText;
        waitFor("no results", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals("No wallpapers found.", empty.getText().toString());
        // A one-letter keyword brings up the short-keyword toast.
        search(results, R.id.search_item, "a");
        assertEquals(results.getString(R.string.search_keyword_short), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wallpaperTapOpensDetail() {
        openTabs();
        BlapFragmentTabClass hot = BelwActivityTabs.tabHot;
        List<ModaWpsm> items = loaded(hot);
        waitFor("cells", () -> hot.binding.recyclerView.findViewHolderForAdapterPosition(1) != null);
        // Position 1 picks the second wallpaper, so the intent carries its filename and position
        // 1; the Hot tab sends fragment id 2.
        hot.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = started(hot.getActivity());
        assertEquals(BelwActivityWpsbg.class.getName(), intent.getComponent().getClassName());
        assertEquals(items.get(1).getFilename(), intent.getStringExtra("filename"));
        assertEquals(1, intent.getIntExtra("position", -1));
        assertEquals(2, intent.getIntExtra("fragmentID", -1));
    }
}
