package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.action.ItemClickListener;
import app.binding.WpsmItemBinding;
import top.sexy.beauty.wallpapers.belta.AppState;
import top.sexy.beauty.wallpapers.belta.R;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentTabClass;
import top.sexy.beauty.wallpapers.belta.moda.ModaWpsm;

/**
 * Classic grid: items holds the loaded block of up to 108 wallpapers, pending the page of nine on
 * screen (PageShowTask fills it).
 */
public class TabClassAdapter extends RecyclerView.Adapter<TabClassAdapter.Holder> {
    public List<ModaWpsm> items;
    public List<ModaWpsm> pending;
    public BlapFragmentTabClass fragment;
    public ItemClickListener itemCallback;
    public boolean showTitles;

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        WpsmItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.abel_adapter_wpsm_grid, parent, false);
        // Tabs 4 and 5 have no tab bar, so their cells take the taller height.
        ViewGroup.LayoutParams params = binding.j.getLayoutParams();
        params.width = AppState.smallScreenDensity;
        int id = fragment.fragmentId;
        params.height = id == 4 || id == 5 ? AppState.largeScreenDensityAlt : AppState.smallScreenDensityAlt;
        binding.j.setLayoutParams(params);
        return new Holder(this, binding);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ModaWpsm item = pending.get(position);
        WpsmItemBinding binding = holder.binding;
        binding.setWallpaper(item);
        if (showTitles) {
            binding.nameText.setText(item.getTitle());
            binding.nameText.setVisibility(View.VISIBLE);
        } else {
            binding.nameText.setVisibility(View.GONE);
        }
        binding.a0();
    }

    @Override
    public int getItemCount() {
        return pending == null ? 0 : pending.size();
    }

    /**
     * A wallpaper cell; a tap reports its position within the page.
     */
    public static class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TabClassAdapter adapter;
        public final WpsmItemBinding binding;

        public Holder(TabClassAdapter adapter, WpsmItemBinding binding) {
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
            // The position within the page is what the favourites screen reads back on return.
            adapter.itemCallback.onItemClick(position, adapter.pending.get(position));
        }
    }
}
