/*
 * Turns the category list into data-bound rows. Each bind first stores the item on its holder for
 * taps, then sets the category variable and writes the title directly, then forces the pending
 * bindings to run at once. A null items list gives a count of zero, so no row is ever bound.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.action.ItemClickListener;
import app.binding.CategoryItemBinding;
import top.sexy.beauty.wallpapers.belta.R;
import top.sexy.beauty.wallpapers.belta.moda.ModaCategory;

/**
 * Category rows of the drawer list; CategoryRefreshTask fills items.
 */
public class TabCategoryAdapter extends RecyclerView.Adapter<BindingHolder<CategoryItemBinding>> {
    public ArrayList<ModaCategory> items;
    public ItemClickListener listener;

    @Override
    public BindingHolder<CategoryItemBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        CategoryItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.abel_adapter_category_list, parent, false);
        return new BindingHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(BindingHolder<CategoryItemBinding> holder, int position) {
        ModaCategory item = items.get(position);
        // A tap on this row reports the position it was bound at, so a row that moves without a
        // rebind reports its old position.
        holder.bind(listener, position, item);
        CategoryItemBinding binding = holder.binding;
        binding.category = item;
        binding.titleText.setText(item.getCategoryName());
        // category has no setter, so invalidateAll marks the icon for rebinding.
        binding.invalidateAll();
        // Applying the bindings at once keeps a recycled row from briefly showing the previous
        // category's icon.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
