package app.grid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import ads.NativeAdPool;
import ads.NativeAdSlot;
import adapters.BindingHolder;
import adapters.TabClassAdapter;
import app.action.ItemClickListener;
import app.binding.WpsmItemBinding;
import top.sexy.beauty.wallpapers.belta.R;
import top.sexy.beauty.wallpapers.belta.activity.bblpm2.BlapFragmentTabClassM2;
import top.sexy.beauty.wallpapers.belta.moda.ModaWpsm;

/**
 * M2 grid: every loaded wallpaper in one list, and once a native ad is at hand, one full-width ad
 * cell after every nine wallpapers (positions 9, 19, 29, ...).
 */
public class WallpaperGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_WALLPAPER = 0;
    public static final int TYPE_AD = 1;

    public List items;
    public BlapFragmentTabClassM2 fragment;
    public ItemClickListener itemCallback;
    public NativeAdPool nativeAdPool;
    public NativeAdSlot nativeAdSlot;
    /** The ads the ad cells took from the pool, by ad cell (0 at position 9, 1 at 19, ...). */
    public final Map<Integer, NativeAd> poolAds = new HashMap<>();

    /**
     * Ad cells show while the slot holds an ad, or the pool has one queued or handed to a cell.
     */
    public boolean hasAds() {
        return (nativeAdSlot != null && nativeAdSlot.nativeAd != null) || (nativeAdPool != null
                && (!poolAds.isEmpty() || nativeAdPool.adQueue != null && !nativeAdPool.adQueue.isEmpty()));
    }

    /**
     * The index in items of the wallpaper at an adapter position: each group of ten positions
     * holds nine wallpapers and one ad.
     */
    public int itemIndex(int position) {
        return hasAds() ? position - position / 10 : position;
    }

    @Override
    public int getItemViewType(int position) {
        return hasAds() && position % 10 == 9 ? TYPE_AD : TYPE_WALLPAPER;
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        int count = items.size();
        return hasAds() ? count + count / 9 : count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_AD) {
            return new AdHolder(inflater.inflate(R.layout.blok_native_small, parent, false));
        }
        return TabClassAdapter.wallpaperCell(parent, fragment.fragmentId);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AdHolder) {
            bindAd((AdHolder) holder, position / 10);
            return;
        }
        // A tap reports the wallpaper's index in items.
        int index = itemIndex(position);
        TabClassAdapter.showWallpaper((BindingHolder<WpsmItemBinding>) holder, itemCallback, index,
                (ModaWpsm) items.get(index), fragment.showTitles);
    }

    /**
     * An ad cell shows the slot's ad, or with a pool the ad it took from the queue the first time
     * it was bound; a cell that takes one asks the pool to refill.
     */
    private void bindAd(AdHolder holder, int cell) {
        NativeAd ad = nativeAdSlot != null ? nativeAdSlot.nativeAd : poolAds.get(cell);
        if (ad == null && nativeAdPool != null) {
            ad = (NativeAd) nativeAdPool.adQueue.poll();
            if (ad != null) {
                poolAds.put(cell, ad);
            }
            if (nativeAdPool.adUnitId != null) {
                nativeAdPool.loadNativeAds();
            }
        }
        holder.nativeAd = ad;
        ((NativeAdView) holder.itemView).setNativeAd(ad);
    }

    /**
     * A native ad cell (R.layout.blok_native_small) and the ad it shows.
     */
    public static class AdHolder extends RecyclerView.ViewHolder {
        public NativeAd nativeAd;

        public AdHolder(View view) {
            super(view);
        }
    }
}
