package bindings;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import binding.PlainBinding;

/**
 * A list with a progress view over it, tagged binding_1 and binding_2 in the layout. It has no
 * bound variables.
 */
public abstract class ListScreenBinding extends PlainBinding {

    public final RecyclerView recyclerView;

    public final ProgressBar progress;

    public ListScreenBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 3, null, null));
    }

    private ListScreenBinding(View root, Object[] bindings) {
        super(root, bindings);
        this.recyclerView = (RecyclerView) bindings[1];
        this.progress = (ProgressBar) bindings[2];
        recyclerView.setTag(null);
        progress.setTag(null);
    }
}
