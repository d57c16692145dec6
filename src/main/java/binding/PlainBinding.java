package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of a layout that has no bound variables and no views the code reads: it only tags the
 * root, so that DataBindingUtil finds the binding again.
 */
public abstract class PlainBinding extends ViewDataBinding {

    public long dirtyFlags = -1L;

    public PlainBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 1, null, null));
    }

    /**
     * For bindings that also read views out of the mapped bindings array.
     */
    protected PlainBinding(View root, Object[] bindings) {
        super(null, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
