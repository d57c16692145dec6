package app.grid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ads.NativeAdPool;
import ads.NativeAdSlot;
import app.action.ItemClickListener;
import app.binding.WpsmItemBinding;
import top.sexy.beauty.wallpapers.belta.AppState;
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

    /**
     * Ad cells show while the slot holds an ad or the pool has one queued.
     */
    public boolean hasAds() {
        return (nativeAdSlot != null && nativeAdSlot.nativeAd != null)
                || (nativeAdPool != null && nativeAdPool.adQueue != null && !nativeAdPool.adQueue.isEmpty());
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
        WpsmItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.abel_adapter_wpsm_grid, parent, false);
        // Tabs 4 and 5 have no tab bar, so their cells take the taller height.
        ViewGroup.LayoutParams params = binding.j.getLayoutParams();
        params.width = AppState.smallScreenDensity;
        int id = fragment.fragmentId;
        params.height = id == 4 || id == 5 ? AppState.largeScreenDensityAlt : AppState.smallScreenDensityAlt;
        binding.j.setLayoutParams(params);
        return new WallpaperHolder(this, binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof WallpaperHolder)) {
            // The ad cell shows its placeholder; there is nothing to bind.
            return;
        }
        ModaWpsm item = (ModaWpsm) items.get(itemIndex(position));
        WpsmItemBinding binding = ((WallpaperHolder) holder).binding;
        binding.setWallpaper(item);
        if (fragment.showTitles) {
            binding.nameText.setText(item.getTitle());
            binding.nameText.setVisibility(View.VISIBLE);
        } else {
            binding.nameText.setVisibility(View.GONE);
        }
        binding.a0();
    }

    /**
     * A wallpaper cell; a tap reports the wallpaper's index in items.
     */
    public static class WallpaperHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final WallpaperGridAdapter adapter;
        public final WpsmItemBinding binding;

        public WallpaperHolder(WallpaperGridAdapter adapter, WpsmItemBinding binding) {
            super(binding.j);
            this.adapter = adapter;
            this.binding = binding;
            binding.j.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            int index = adapter.itemIndex(position);
            adapter.itemCallback.onItemClick(index, adapter.items.get(index));
        }
    }

    /**
     * A native ad cell (R.layout.blok_native_small).
     */
    public static class AdHolder extends RecyclerView.ViewHolder {
        public AdHolder(View view) {
            super(view);
        }
    }
}
