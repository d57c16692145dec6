package adapters;

import android.view.LayoutInflater;
import android.view.View;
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
public class TabCategoryAdapter extends RecyclerView.Adapter<TabCategoryAdapter.Holder> {
    public ArrayList<ModaCategory> items;
    public ItemClickListener listener;

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        CategoryItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.abel_adapter_category_list, parent, false);
        return new Holder(this, binding);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ModaCategory item = items.get(position);
        CategoryItemBinding binding = holder.binding;
        binding.category = item;
        binding.titleText.setText(item.getCategoryName());
        // category has no setter, so invalidateAll marks the icon for rebinding.
        binding.d0();
        binding.a0();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TabCategoryAdapter adapter;
        public final CategoryItemBinding binding;

        public Holder(TabCategoryAdapter adapter, CategoryItemBinding binding) {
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
            adapter.listener.onItemClick(position, adapter.items.get(position));
        }
    }
}
