/*
 * Adapts a list of more-apps entries to data-bound rows. onCreateViewHolder inflates a row
 * binding, onBindViewHolder puts the entry on it and on its holder for taps, and getItemCount
 * sizes the list. The owner sets items, fragment and listener before the list shows.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.action.ItemClickListener;
import app.binding.MoreItemBinding;
import top.sexy.beauty.wallpapers.belta.R;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentMore;
import top.sexy.beauty.wallpapers.belta.moda.ModaMore;

/**
 * Rows of the more-apps list. A null items list (failed download) shows nothing.
 */
public class MoreAdapter extends RecyclerView.Adapter<BindingHolder<MoreItemBinding>> {
    /**
     * May stay null; getItemCount then returns 0, so onBindViewHolder never reads it.
     */
    public List<ModaMore> items;
    public BlapFragmentMore fragment;
    public ItemClickListener listener;

    @Override
    public BindingHolder<MoreItemBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        MoreItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.abel_adapter_more, parent, false);
        return new BindingHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(BindingHolder<MoreItemBinding> holder, int position) {
        MoreItemBinding binding = holder.binding;
        binding.more = items.get(position);
        // The holder keeps this position and entry, so a tap on the row reports them to listener.
        holder.bind(listener, position, binding.more);
        // more has no setter, so invalidateAll marks every view for rebinding.
        binding.invalidateAll();
        // Runs the bindings now rather than on the next frame, so a recycled row does not show its
        // previous entry.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
