/*
 * Base fragment for wallpaper tabs. It shows nine wallpapers per page in a three-column grid with
 * previous and next buttons. configure sets the fragment id and sort, and must run before
 * onCreateView, which reads the id to decide whether titles show. Every onResume calls loadData,
 * which creates the view model once and then queues either the first load or a refresh on a
 * background executor. loadPage chooses the data source by id: favorites (id 5) are read straight
 * from the local database, and every other id goes through ItemLoader. View updates are posted to
 * the main-thread handler as TabClassViewTask or PageShowTask runnables, and subclasses override
 * hooks such as updateItemCount, hasPendingChanges and onRefreshed.
 */
package top.sexy.beauty.wallpapers.belta.activity.bblp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.ads.BaseAdView;
import com.google.android.material.textfield.TextInputEditText;

import app.action.ItemClickListener;
import app.action.ScreenClickListener;
import app.action.TaskRunner;

import app.binding.ScrollListBinding;

import app.ui.tasks.DialogOptionClickListener;
import app.ui.tasks.RatingClickListener;
import app.ui.tasks.SearchDialogClickListener;
import app.ui.tasks.TabClassPageTask;
import app.ui.tasks.TabClassViewTask;

import app.wallpaper.handlers.DialogDismissListener;

import ads.BannerHolder;

import jobs.AdSetupTask;

import adapters.TabClassAdapter;

import database.WallpaperDao;

import data.ItemLoader;

import viewmodels.TabClassViewModel;
import viewmodels.ViewModelFactory;

import top.sexy.beauty.wallpapers.belta.AppState;
import top.sexy.beauty.wallpapers.belta.CompatHelper;
import top.sexy.beauty.wallpapers.belta.R;
import top.sexy.beauty.wallpapers.belta.UnlockCountdownTimer;
import top.sexy.beauty.wallpapers.belta.activity.BelwActivityWpsbg;
import top.sexy.beauty.wallpapers.belta.activity.bblpm2.BlapFragmentTabClassM2;
import top.sexy.beauty.wallpapers.belta.moda.ModaWpsm;

import paging.PageShowTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public class BlapFragmentTabClass
extends Fragment {
    public static final int DEFAULT_TYPE = 0;
    public TabClassAdapter adapter;
    /**
     * Selects the data source and behavior: 4 and 5 hide titles, 5 reads favorites, 1 raises the
     * local top limit, and 2 uses its own refresh task.
     */
    public int fragmentId;
    public BannerHolder bannerHolder;
    public ScrollListBinding binding;
    public boolean atFirstPage = false;
    public String lastQuery;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Checked first in loadData; while it is true, every resume queues the initial page task.
     */
    public boolean needsLoad = true;
    public boolean paused = false;
    public int selectedIndex = -1;
    /**
     * Set by configure, where a negative sort seed replaces it with a random-order function.
     */
    public String sortColumn;
    /**
     * configure always resets this to DESC.
     */
    public String sortOrder = "DESC";
    public boolean isLoading = false;
    /**
     * Filled by updateItemCount in subclasses and turned into pageCount by updatePageCount.
     */
    public int itemCount = 0;
    public int pageCount = 0;
    public int currentPage = 0;
    public boolean showTitles = true;
    /**
     * Makes loadData create the view model, and run the id 1 top-limit step, only once per
     * instance.
     */
    public boolean viewModelReady = false;
    public boolean adLoaded = false;
    /** Set once the banner has been built, so a later list response does not build it again. */
    public boolean bannerShown = false;
    /**
     * A single listener instance is shared by both the previous and the next buttons.
     */
    public final ScreenClickListener clickListener = new ScreenClickListener(this, 3);
    public TabClassViewModel viewModel;
    public final ItemClickListener itemCallback = new ItemClickListener(this, 8);

    /**
     * Does nothing when the fragment is not attached, because getContext then returns null.
     */
    public static void showMessageDialog(BlapFragmentTabClass tab) {
        Context context = tab.getContext();
        if (context != null) {
            AlertDialog appDialog = new AlertDialog.Builder(context).create();
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_message, null, false);
            ((TextView)view.findViewById(R.id.dialog_ok_option)).setOnClickListener(new DialogOptionClickListener(appDialog, context, tab, 1));
            appDialog.setView(view);
            appDialog.show();
        }
    }

    /**
     * openResults is passed unchanged to the search click listener.
     */
    public static void showSearchDialog(BlapFragmentTabClass tab, Context context, boolean openResults) {
        // Unlike the other dialogs, this one uses the context it is given and does no null check.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_search, null);
        TextInputEditText textInputEditText = (TextInputEditText)view.findViewById(R.id.search_box);
        AlertDialog.Builder appDialogBuilder = new AlertDialog.Builder(context);
        appDialogBuilder.setView(view);
        // The entered text is read from the field by the listener when Search is pressed, not at
        // this point.
        appDialogBuilder.setPositiveButton("Search", new SearchDialogClickListener(tab, textInputEditText, openResults, context));
        appDialogBuilder.setNegativeButton("No", new DialogDismissListener(2));
        appDialogBuilder.show();
    }

    public void clearItems() {
        TabClassAdapter tabClassAdapter = this.adapter;
        // Assigns new empty lists instead of clearing the old ones, so any other holder of the old
        // lists keeps its contents.
        tabClassAdapter.items = new ArrayList<>();
        tabClassAdapter.pageItems = new ArrayList<>();
        this.adapter.notifyDataSetChanged();
    }

    public void postRefresh() {
        // Posted so the view work runs on the main thread even when a background task calls this.
        this.mainHandler.post(new TabClassViewTask(this, 2));
    }

    /**
     * By default there is nothing to refresh, so loadData only loads while needsLoad is true.
     */
    public boolean hasPendingChanges() {
        return false;
    }

    /**
     * Hook for subclasses; the default leaves itemCount unchanged.
     */
    public void updateItemCount() {
    }

    public final void updatePageCount() {
        this.updateItemCount();
        // Rounds up to whole pages: 20 items give 20 % 9 = 2, so 2 + 1 = 3 pages; 18 items give 2
        // pages; 0 items give 0 pages.
        int count = this.itemCount;
        // nine wallpapers per page
        count = count % 9 != 0 ? count / 9 + 1 : count / 9;
        this.pageCount = count;
    }

    /**
     * For paged loads (paged == 1), start is a page number; otherwise it is passed on as the
     * offset. Id 5 reads favorites here, and all other ids go through ItemLoader.
     */
    public final void loadPage(int start, int paged, boolean refresh) {
        TabClassViewModel tabClassViewModel = this.viewModel;
        int id = this.fragmentId;
        String column = this.sortColumn;
        String order = this.sortOrder;
        ItemLoader loader = tabClassViewModel.loader;
        // paged loads start at the beginning of the 108-item block containing the page
        int offset;
        if (paged == 1) {
            // Integer division rounds down to a 108-item block; for example, page 13 gives 117 /
            // 108 = 1, so the offset is 108, and page 5 gives 45 / 108 = 0, so the offset is 0.
            offset = start * 9 / 108 * 108;
        } else {
            offset = start;
        }
        // Id 4 goes to ItemLoader with true as its fifth argument, while other non-favorite ids
        // pass false.
        if (id != 4) {
            if (id != 5) {
                ItemLoader.loadItems(this, column, offset, start, false, paged, refresh);
            } else {
                ArrayList<ModaWpsm> list;
                if (paged == 1) {
                    WallpaperDao wallpaperDao = (WallpaperDao) loader.dao;
                    // Holds the WallpaperDao class lock while the query runs and the cursor is
                    // read.
                    synchronized (WallpaperDao.class) {
                        list = new ArrayList<>();
                        // LIMIT takes the offset and at most 108 rows, which is one block of twelve
                        // pages.
                        String query = "SELECT DISTINCT filename FROM wps WHERE LENGTH(favorite)>0 ORDER BY " + column + " " + order
                                + " LIMIT " + offset + ",108";
                        // The sort column and order are placed directly into the SQL text, so they
                        // must be valid SQLite expressions such as random().
                        Cursor cursor = wallpaperDao.db.rawQuery(query, null);
                        while (cursor.moveToNext()) {
                            ModaWpsm modaWpsm = new ModaWpsm();
                            modaWpsm.setFilename(cursor.getString(0));
                            list.add(modaWpsm);
                        }
                        // The cursor is closed before the lock is released.
                        cursor.close();
                    }
                } else {
                    // Non-paged favorite loads go through findAll with the same sort, and the
                    // offset is not used.
                    list = ((WallpaperDao) loader.dao).findAll(column, order);
                }
                // An empty result leaves the adapter's current items unchanged instead of clearing
                // them.
                if (!list.isEmpty()) {
                    this.setItems(list);
                    // The ad setup is posted only for the BlapFragmentTabClassM2 subclass, and
                    // only while its ad is not loaded yet.
                    if (this instanceof BlapFragmentTabClassM2) {
                        BlapFragmentTabClassM2 grid = (BlapFragmentTabClassM2) this;
                        if (!grid.adLoaded) {
                            grid.mainHandler.post(new AdSetupTask(grid, 0));
                        }
                    }
                }
            }
        } else {
            ItemLoader.loadItems(this, column, offset, start, true, paged, refresh);
        }
    }

    /**
     * Called first on every list response: the no-results text hides until the response shows it
     * again.
     */
    public void onLoadFinished() {
        this.notifyEmpty();
    }

    public void notifyEmpty() {
        // Posts TabClassViewTask in mode 3 to the main thread.
        this.mainHandler.post(new TabClassViewTask(this, 3));
    }

    public final void configure(String sortColumn, int fragmentId) {
        this.fragmentId = fragmentId;
        this.sortColumn = sortColumn;
        // A negative sort seed switches to random order. Favorites (id 5) get random(), which
        // SQLite accepts because loadPage queries the local database for that id, and other ids
        // get rand().
        if (AppState.modaSettings.getSortSeed() < 0) {
            this.sortColumn = fragmentId == 5 ? "random()" : "rand()";
        }
        this.sortOrder = "DESC";
        this.showTitles = true;
    }

    public boolean isListEmpty() {
        List<ModaWpsm> list = this.adapter.items;
        // Treats a null list the same as an empty one.
        return list == null || list.isEmpty();
    }

    public void loadData() {
        Activity activity = this.getActivity();
        if (activity != null) {
            if (!this.viewModelReady) {
                ViewModelFactory viewModelFactory = new ViewModelFactory(activity.getApplication(), 4);
                this.viewModel = new ViewModelProvider(this, viewModelFactory).get(TabClassViewModel.class);
                this.viewModelReady = true;
                // For id 1, the static clickCount limits this step to the first three view-model
                // creations in the process.
                if (this.fragmentId == 1) {
                    int clicks = AppState.clickCount;
                    if (clicks < 3) {
                        AppState.clickCount = clicks + 1;
                        // raise the local top limit by ten, capped at the remote one
                        int localTop = CompatHelper.getInstance(activity).getLocalTop();
                        int remoteTop = ((SharedPreferences) CompatHelper.getInstance(activity).prefs).getInt("remote_top", -1);
                        // For example, a local top of 20 and a remote top of 25 gives 30, which is
                        // capped to 25. A missing remote value (-1) skips this step whenever the
                        // local top is -1 or more.
                        if (localTop < remoteTop) {
                            localTop += 10;
                            int top = localTop < remoteTop ? localTop : remoteTop;
                            CompatHelper.getInstance(activity).setLocalTop(top);
                        }
                    }
                }
            }
            // Pending changes are checked only when no initial load is needed.
            if (this.needsLoad) {
                Executors.newSingleThreadExecutor().execute(new TabClassPageTask(this, 0));
            } else if (this.hasPendingChanges()) {
                // Id 2 refreshes with TabClassPageTask mode 3, and other ids reload through mode
                // 4.
                if (this.fragmentId == 2) {
                    Executors.newSingleThreadExecutor().execute(new TabClassPageTask(this, 3));
                } else {
                    this.reloadAll();
                }
                // Called right after the refresh is queued, so subclasses can clear their
                // needsRefresh flag before the task finishes.
                this.onRefreshed();
            }
            // Each flag is cleared before its dialog is shown, so each dialog appears once per
            // setting of the flag.
            if (UnlockCountdownTimer.classOneFinished) {
                UnlockCountdownTimer.classOneFinished = false;
                this.showRatingDialog(this);
            }
            if (UnlockCountdownTimer.unlockPending) {
                UnlockCountdownTimer.unlockPending = false;
                BlapFragmentTabClass.showMessageDialog(this);
            }
        }
    }

    public void onDataReady() {
    }

    public final void reloadAll() {
        // Runs TabClassPageTask in mode 4 on a new single-thread executor.
        Executors.newSingleThreadExecutor().execute(new TabClassPageTask(this, 4));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.fbel_fragment_wpsm, viewGroup, false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.getContext(), 3);
        this.binding.recyclerView.setLayoutManager(gridLayoutManager);
        // fragmentId must already be set by configure, because it is read here to decide whether
        // titles show.
        int id = this.fragmentId;
        // Ids 4 and 5 always hide titles, so any earlier showTitles value is overridden for them.
        if (id == 5 || id == 4) {
            this.showTitles = false;
        }
        boolean titles = this.showTitles;
        TabClassAdapter tabClassAdapter = new TabClassAdapter();
        tabClassAdapter.fragment = this;
        tabClassAdapter.itemCallback = this.itemCallback;
        tabClassAdapter.showTitles = titles;
        this.adapter = tabClassAdapter;
        this.binding.recyclerView.setAdapter(tabClassAdapter);
        View prevButton = this.binding.prevButton;
        ScreenClickListener listener = this.clickListener;
        prevButton.setOnClickListener(listener);
        this.binding.nextButton.setOnClickListener(listener);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // The banner's ad view is destroyed before super.onDestroy; this is skipped when there is
        // no holder or no view.
        BannerHolder bannerHolder = this.bannerHolder;
        if (bannerHolder != null) {
            BaseAdView adView = bannerHolder.adView;
            if (adView != null) {
                adView.destroy();
            }
        }
        super.onDestroy();
    }

    /**
     * Hook called by loadData after pending changes are queued; the default does nothing.
     */
    public void onRefreshed() {
    }

    /**
     * Does nothing when the given tab has no context.
     */
    public final void showRatingDialog(BlapFragmentTabClass tab) {
        Context context = tab.getContext();
        if (context != null) {
            AlertDialog appDialog = new AlertDialog.Builder(context).create();
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_rating, null, false);
            TextView okOption = (TextView)view.findViewById(R.id.dialog_ok_option);
            // The ok option, mode 2, is the only choice left visible once the app is marked as
            // rated.
            okOption.setOnClickListener(new DialogOptionClickListener(appDialog, context, tab, 2));
            AppCompatRatingBar ratingBar = (AppCompatRatingBar)view.findViewById(R.id.rating_bar);
            ratingBar.setStepSize(1.0f);
            TextView rateView = (TextView)view.findViewById(R.id.rating);
            TextView notNowView = (TextView)view.findViewById(R.id.not_now);
            Group group = (Group)view.findViewById(R.id.rating_elements);
            // already rated: only the ok option is shown
            if (((SharedPreferences) CompatHelper.getInstance(context).prefs).getBoolean("app_belw_rated", false)) {
                group.setVisibility(View.GONE);
            } else {
                okOption.setVisibility(View.GONE);
            }
            // The rating listener gets both this fragment and tab.
            rateView.setOnClickListener(new RatingClickListener(this, ratingBar, context, appDialog, tab));
            notNowView.setOnClickListener(new DialogOptionClickListener(appDialog, context, tab, 0));
            appDialog.setView(view);
            appDialog.show();
        }
    }

    public void showNoResults(String message) {
        this.mainHandler.post(new TaskRunner(14, this, "No wallpapers found."));
    }

    /**
     * Posts TabClassViewTask in mode 1 to the main thread.
     */
    public void notifyDataChanged() {
        this.mainHandler.post(new TabClassViewTask(this, 1));
    }

    public final void showPage(int page) {
        // PageShowTask is built with the page and mode 3, and then posted to the main thread.
        this.mainHandler.post(new PageShowTask(page, 3, this));
    }

    public final void openWallpaper(Activity activity, ModaWpsm wallpaper, int position) {
        Intent intent = new Intent(activity, BelwActivityWpsbg.class);
        intent.putExtra("filename", wallpaper.getFilename());
        intent.putExtra("position", position);
        intent.putExtra("fragmentID", this.fragmentId);
        // Favorites are opened with request code 1 so the result comes back to the activity; other
        // tabs start the viewer without asking for a result.
        if (this.fragmentId == 5) {
            ActivityCompat.startActivityForResult(activity, intent, 1, null);
        } else {
            ContextCompat.startActivity(activity, intent, null);
        }
    }

    public void setItems(List<ModaWpsm> list) {
        // Replaces the list reference only and does not notify the adapter.
        this.adapter.items = list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // adClicked is reset before loadData runs, on every resume.
        AppState.adClicked = false;
        this.loadData();
    }
}
