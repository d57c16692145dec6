package adapters;

import android.view.LayoutInflater;
import android.view.View;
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
public class MoreAdapter extends RecyclerView.Adapter<MoreAdapter.Holder> {
    public List<ModaMore> items;
    public BlapFragmentMore fragment;
    public ItemClickListener listener;

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        MoreItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.abel_adapter_more, parent, false);
        return new Holder(this, binding);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MoreItemBinding binding = holder.binding;
        binding.more = items.get(position);
        // more has no setter, so invalidateAll marks every view for rebinding.
        binding.d0();
        binding.a0();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final MoreAdapter adapter;
        public final MoreItemBinding binding;

        public Holder(MoreAdapter adapter, MoreItemBinding binding) {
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
