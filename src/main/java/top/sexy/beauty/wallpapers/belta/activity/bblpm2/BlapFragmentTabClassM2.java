/*
 * Shows a paged grid of wallpapers for one tab inside a swipe-to-refresh layout, with native ads
 * served either from a pool or from a single ad slot. fragmentId selects the tab: it picks the
 * native ad unit, hides titles for tabs 4 and 5, and turns on a capped top-list expansion for tab
 * 1. loadData builds the view model on first use and reloads through onDataReady when needsLoad or
 * a subclass's pending flag asks for it; onRefreshed and hasPendingChanges are the hooks
 * subclasses override. Grid updates are posted to mainHandler, and fragmentId and sortColumn are
 * saved and restored with the instance state.
 */
package top.sexy.beauty.wallpapers.belta.activity.bblpm2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import app.action.ActionClickListener;
import app.action.TaskRunner;

import app.grid.GridRefreshListener;
import app.grid.GridScrollListener;
import app.grid.GridSpanLookup;
import app.grid.GridUiTask;
import app.grid.WallpaperGridAdapter;

import ads.NativeAdPool;
import ads.NativeAdSlot;
import ads.NativeAdSlotListener;
import ads.TaggedAdListener;

import java.util.LinkedList;
import java.util.List;

import app.binding.SwipeListBinding;

import viewmodels.TabClassViewModel;
import viewmodels.ViewModelFactory;

import top.sexy.beauty.wallpapers.belta.AppState;
import top.sexy.beauty.wallpapers.belta.CompatHelper;
import top.sexy.beauty.wallpapers.belta.R;
import top.sexy.beauty.wallpapers.belta.UnlockCountdownTimer;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentTabClass;

/**
 * onCreateView must run before setItems, clearItems, isListEmpty or refreshList, since they use
 * gridAdapter or swipeBinding without a null check; setupAds checks for them and returns early
 * instead.
 */
public class BlapFragmentTabClassM2 extends BlapFragmentTabClass {

    public GridLayoutManager layoutManager;
    public SwipeListBinding swipeBinding;
    public WallpaperGridAdapter gridAdapter;
    public NativeAdPool nativeAdPool;
    public NativeAdSlot nativeAdSlot;

    public int columnCount;
    public int spanCount;
    public int spacing;

    public boolean swipeEnabled = false;
    /**
     * Set once setupAds completes, even when no ad was requested, so the body of setupAds runs at
     * most once per fragment.
     */
    public boolean adsInitialized = false;
    public final GridScrollListener scrollListener = new GridScrollListener(this);

    @Override
    public final void loadData() {
        Activity activity = this.getActivity();
        if (activity != null) {
            // The view model and the top-list bump happen once per fragment; the reload and dialog
            // checks below run on every call.
            if (!this.viewModelReady) {
                ViewModelFactory factory = new ViewModelFactory(activity.getApplication(), 4);
                this.viewModel = new ViewModelProvider(this, factory).get(TabClassViewModel.class);
                this.viewModelReady = true;

                // Tab 1 only: at most three bumps in total, counted in AppState.clickCount, which
                // refreshList shares. Each bump raises the local top by 10 but never past the
                // stored remote_top. For example, local 20 with remote 45 gives 30, and local 40
                // with remote 45 gives 45. With no remote_top stored, the default -1 leaves the
                // local value unchanged.
                if (this.fragmentId == 1) {
                    int clicks = AppState.clickCount;
                    if (clicks < 3) {
                        AppState.clickCount = clicks + 1;
                        CompatHelper helper = CompatHelper.getInstance(activity);
                        int localTop = helper.getLocalTop();
                        SharedPreferences prefs = (SharedPreferences) CompatHelper.getInstance(activity).prefs;
                        int remoteTop = prefs.getInt("remote_top", -1);
                        if (localTop < remoteTop) {
                            int top = localTop + 10;
                            if (top >= remoteTop) {
                                top = remoteTop;
                            }
                            CompatHelper.getInstance(activity).setLocalTop(top);
                        }
                    }
                }
            }

            // A subclass's pending flag forces a reload even when needsLoad was clear; onDataReady
            // then clears both.
            if (this.hasPendingChanges()) {
                this.needsLoad = true;
            }
            if (this.needsLoad) {
                this.onDataReady();
            }
            // Each flag is cleared before its dialog is shown, so each raising of a flag produces
            // one dialog, in whichever fragment's loadData sees it first.
            if (UnlockCountdownTimer.classOneFinished) {
                UnlockCountdownTimer.classOneFinished = false;
                showRatingDialog(this);
            }
            if (UnlockCountdownTimer.unlockPending) {
                UnlockCountdownTimer.unlockPending = false;
                BlapFragmentTabClass.showMessageDialog(this);
            }
        }
    }

    @Override
    public final void setItems(List items) {
        WallpaperGridAdapter adapter = gridAdapter;
        List current = adapter.items;
        if (current == null) {
            adapter.items = items;
        } else {
            current.addAll(items);
        }
    }

    @Override
    public final void clearItems() {
        WallpaperGridAdapter adapter = gridAdapter;
        List current = adapter.items;
        if (current != null) {
            current.clear();
            adapter.items = null;
        }
    }

    @Override
    public final void onDataReady() {
        currentPage = 0;
        needsLoad = false;
        onRefreshed();
        loadPage(currentPage, 0, true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.swipeBinding = DataBindingUtil.inflate(inflater, R.layout.fbel_fragment_wpsm_m2, container, false);
        // Three spans per row; GridSpanLookup decides how many spans each cell takes.
        this.layoutManager = new GridLayoutManager(this.getContext(), 3);
        this.layoutManager.setSpanSizeLookup(new GridSpanLookup(this));
        this.swipeBinding.recyclerView.setLayoutManager(this.layoutManager);
        // Tabs 4 and 5 show no titles.
        if (this.fragmentId == 5 || this.fragmentId == 4) {
            showTitles = false;
        }
        // The adapter receives this fragment and the item callback before it is attached to the
        // grid.
        WallpaperGridAdapter adapter = new WallpaperGridAdapter();
        adapter.fragment = this;
        adapter.itemCallback = this.itemCallback;
        this.gridAdapter = adapter;
        this.swipeBinding.recyclerView.setAdapter(this.gridAdapter);
        this.swipeBinding.recyclerView.addOnScrollListener(this.scrollListener);
        this.swipeBinding.emptyImage.setOnClickListener(new ActionClickListener(this, 2));
        this.swipeBinding.swipeRefresh.setOnRefreshListener(new GridRefreshListener(this));
        return this.swipeBinding.getRoot();
    }

    @Override
    public final void showNoResults(String message) {
        // These four post their view work to mainHandler rather than touching views on the
        // caller's thread.
        this.mainHandler.post(new TaskRunner(16, this, message));
    }

    @Override
    public final void notifyDataChanged() {
        this.mainHandler.post(new GridUiTask(this, 1));
    }

    @Override
    public final void notifyEmpty() {
        this.mainHandler.post(new GridUiTask(this, 3));
    }

    @Override
    public final void postRefresh() {
        this.mainHandler.post(new GridUiTask(this, 2));
    }

    @Override
    public final boolean isListEmpty() {
        // A list that was never set, or was dropped by clearItems, counts as empty, just like an
        // empty list.
        List items = gridAdapter.items;
        return items == null || items.isEmpty();
    }

    /**
     * Default hook: there is no pending flag to clear.
     */
    @Override
    public void onRefreshed() {
    }

    /**
     * By default there is no subclass flag, so only needsLoad triggers a reload in loadData.
     */
    @Override
    public boolean hasPendingChanges() {
        return false;
    }

    public final void setupAds() {
        // Returns early without marking ads as set up until the view and the activity exist, so a
        // later call can try again.
        if (adsInitialized || swipeBinding == null || gridAdapter == null) {
            return;
        }

        FragmentActivity activity = this.getActivity();
        Context context = this.getContext();
        if (activity == null || context == null) {
            return;
        }

        // Mode 0 uses a NativeAdPool, and any other value uses a single NativeAdSlot.
        if (AppState.modaSettings.nativeAdMode() == 0) {
            int tabId = this.fragmentId;
            NativeAdPool pool = new NativeAdPool();
            pool.adUnitId = null;
            pool.maxPoolSize = 0;
            pool.loadedCount = 0;
            pool.loading = false;
            pool.adQueue = new LinkedList<>();
            pool.activity = activity;
            pool.context = context;
            pool.tabId = tabId;
            nativeAdPool = pool;
            // The pool size is read from settings after the fields are reset.
            pool.maxPoolSize = AppState.modaSettings.nativeAdPoolSize();
            // With ads disabled or the switch off, the pool stays empty but is still given to the
            // adapter.
            if (!AppState.adsDisabled && AppState.modaSettings.nativeAdSwitch() == 1) {
                // Each tab has its own native ad unit
                switch (pool.tabId) {
                    case 1:
                        pool.adUnitId = AppState.modaSettings.firstTabNativeAdId();
                        break;
                    case 2:
                        pool.adUnitId = AppState.modaSettings.secondTabNativeAdId();
                        break;
                    case 3:
                        pool.adUnitId = AppState.modaSettings.thirdTabNativeAdId();
                        break;
                    case 4:
                        pool.adUnitId = AppState.modaSettings.fourthTabNativeAdId();
                        break;
                    case 5:
                        pool.adUnitId = AppState.modaSettings.fifthTabNativeAdId();
                        break;
                    default:
                        break;
                }
                // Tab ids outside 1 to 5 leave the unit id null, so nothing is loaded.
                if (pool.adUnitId != null) {
                    pool.loadNativeAds();
                }
            }
            gridAdapter.nativeAdPool = nativeAdPool;
        } else {
            int tabId = this.fragmentId;
            NativeAdSlot slot = new NativeAdSlot();
            slot.adUnitId = null;
            slot.activity = activity;
            nativeAdSlot = slot;
            if (!AppState.adsDisabled && AppState.modaSettings.nativeAdSwitch() == 1) {
                switch (tabId) {
                    case 1:
                        slot.adUnitId = AppState.modaSettings.firstTabNativeAdId();
                        break;
                    case 2:
                        slot.adUnitId = AppState.modaSettings.secondTabNativeAdId();
                        break;
                    case 3:
                        slot.adUnitId = AppState.modaSettings.thirdTabNativeAdId();
                        break;
                    case 4:
                        slot.adUnitId = AppState.modaSettings.fourthTabNativeAdId();
                        break;
                    case 5:
                        slot.adUnitId = AppState.modaSettings.fifthTabNativeAdId();
                        break;
                    default:
                        break;
                }
                String adUnitId = slot.adUnitId;
                if (adUnitId != null) {
                    // Native ad video starts muted; NativeAdSlotListener receives the loaded ad,
                    // and TaggedAdListener is attached as the loader's ad listener.
                    AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
                    builder.forNativeAd(new NativeAdSlotListener(slot));
                    VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
                    builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
                    builder.withAdListener(new TaggedAdListener(slot, 1)).build().loadAd(new AdRequest.Builder().build());
                }
            }
            gridAdapter.nativeAdSlot = nativeAdSlot;
        }

        adsInitialized = true;
    }

    /**
     * Tab 1 reloads only when its capped bump actually raises the local top. After three bumps
     * shared with loadData, or once the local top reaches remote_top, a call only stops the
     * spinner. Every other tab always reloads.
     */
    public void refreshList() {
        Context context = this.getContext();
        if (context != null) {
            if (this.fragmentId == 1) {
                int clicks = AppState.clickCount;
                if (clicks < 3) {
                    AppState.clickCount = clicks + 1;
                    CompatHelper helper = CompatHelper.getInstance(context);
                    int localTop = helper.getLocalTop();
                    SharedPreferences prefs = (SharedPreferences) CompatHelper.getInstance(context).prefs;
                    int remoteTop = prefs.getInt("remote_top", -1);
                    if (localTop < remoteTop) {
                        int top = localTop + 10;
                        if (top >= remoteTop) {
                            top = remoteTop;
                        }
                        CompatHelper.getInstance(context).setLocalTop(top);
                        onDataReady();
                        swipeBinding.swipeRefresh.setRefreshing(false);
                    }
                }
            } else {
                onDataReady();
            }
        }
        // Stops the spinner on every path, including when the fragment has no context.
        this.swipeBinding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // These keys are read back in onViewStateRestored.
        outState.putInt("mFragmentID", this.fragmentId);
        outState.putString("mOrderBy", this.sortColumn);
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // With no saved bundle, the current fragmentId and sortColumn are kept.
        if (savedInstanceState != null) {
            this.sortColumn = savedInstanceState.getString("mOrderBy");
            this.fragmentId = savedInstanceState.getInt("mFragmentID");
        }
    }

    /**
     * Releases the banner, the single native ad and every queued native ad before the superclass
     * teardown; the ads the grid's cells took from the pool go with the queued ones.
     */
    @Override
    public final void onDestroy() {
        if (bannerHolder != null) {
            BaseAdView adView = bannerHolder.adView;
            if (adView != null) {
                adView.destroy();
            }
        }

        if (nativeAdSlot != null && nativeAdSlot.nativeAd != null) {
            nativeAdSlot.nativeAd.destroy();
        }

        // nativeAdPool is assigned only in setupAds after gridAdapter was checked, so the adapter
        // read below is non-null.
        if (nativeAdPool != null) {
            LinkedList<NativeAd> queue = nativeAdPool.adQueue;
            if (queue != null && queue.size() > 0) {
                // Queued ads are destroyed but left in the queue.
                for (int i = 0; i < queue.size(); i++) {
                    if (queue.get(i) != null) {
                        queue.get(i).destroy();
                    }
                }
            }
            for (NativeAd ad : gridAdapter.poolAds.values()) {
                ad.destroy();
            }
        }

        super.onDestroy();
    }
}
