package adapters;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.action.ItemClickListener;

/**
 * A list cell made from a binding. A tap reports the item and the position its adapter bound it
 * with.
 */
public class BindingHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder
        implements View.OnClickListener {
    public final B binding;
    public ItemClickListener listener;
    public int position;
    public Object item;

    public BindingHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
        binding.getRoot().setOnClickListener(this);
    }

    public void bind(ItemClickListener listener, int position, Object item) {
        this.listener = listener;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(position, item);
    }
}
