/*
 * Concrete binding; PlainBinding tags the root and tracks a single dirty flag.
 */
package binding;

import android.view.View;

import bindings.FragmentFirstBinding;

public final class FragmentFirstBindingImpl extends FragmentFirstBinding {

    public FragmentFirstBindingImpl(View root) {
        super(root);
    }
}
