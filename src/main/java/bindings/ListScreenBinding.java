package bindings;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list with a progress view over it, tagged binding_1 and binding_2 in the layout. It has no
 * bound variables.
 */
public abstract class ListScreenBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final ProgressBar progress;

    public long dirtyFlags = -1L;

    public ListScreenBinding(View root) {
        this(root, ViewDataBinding.f0(root, 3, null, null));
    }

    private ListScreenBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.recyclerView = (RecyclerView) bindings[1];
        this.progress = (ProgressBar) bindings[2];
        root.setTag(null);
        recyclerView.setTag(null);
        progress.setTag(null);
        h0(root);
        d0();
    }

    @Override
    public final void Z() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean c0() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void d0() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        g0();
    }
}
