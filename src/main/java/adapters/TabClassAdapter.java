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
 * Classic grid: items holds the loaded block of up to 108 wallpapers, pageItems the page of nine on
 * screen (PageShowTask fills it).
 */
public class TabClassAdapter extends RecyclerView.Adapter<BindingHolder<WpsmItemBinding>> {
    public List<ModaWpsm> items;
    public List<ModaWpsm> pageItems;
    public BlapFragmentTabClass fragment;
    public ItemClickListener itemCallback;
    public boolean showTitles;

    @Override
    public BindingHolder<WpsmItemBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        return wallpaperCell(parent, fragment.fragmentId);
    }

    @Override
    public void onBindViewHolder(BindingHolder<WpsmItemBinding> holder, int position) {
        // The position within the page is what the favourites screen reads back on return.
        showWallpaper(holder, itemCallback, position, pageItems.get(position), showTitles);
    }

    /**
     * A wallpaper cell. Tabs 4 and 5 have no tab bar, so their cells take the taller height.
     */
    public static BindingHolder<WpsmItemBinding> wallpaperCell(ViewGroup parent, int fragmentId) {
        WpsmItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.abel_adapter_wpsm_grid, parent, false);
        ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
        params.width = AppState.cellWidth;
        params.height = fragmentId == 4 || fragmentId == 5 ? AppState.tallCellHeight : AppState.cellHeight;
        binding.getRoot().setLayoutParams(params);
        return new BindingHolder<>(binding);
    }

    /**
     * Shows a wallpaper in a cell; a tap reports the given position.
     */
    public static void showWallpaper(BindingHolder<WpsmItemBinding> holder, ItemClickListener listener,
                                     int position, ModaWpsm item, boolean showTitles) {
        holder.bind(listener, position, item);
        WpsmItemBinding binding = holder.binding;
        binding.setWallpaper(item);
        if (showTitles) {
            binding.nameText.setText(item.getTitle());
            binding.nameText.setVisibility(View.VISIBLE);
        } else {
            binding.nameText.setVisibility(View.GONE);
        }
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return pageItems == null ? 0 : pageItems.size();
    }
}
