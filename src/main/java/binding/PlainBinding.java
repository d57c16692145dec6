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
        this(root, ViewDataBinding.f0(root, 1, null, null));
    }

    /**
     * For bindings that also read views out of the mapped bindings array.
     */
    protected PlainBinding(View root, Object[] bindings) {
        super(null, root, 0);
        root.setTag(null);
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
