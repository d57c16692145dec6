/*
 * Concrete binding with no views or variables; PlainBinding maps and tags the root.
 */
package binding;

import android.view.View;

public final class NativeMediumBindingImpl extends PlainBinding {

    public NativeMediumBindingImpl(View root) {
        super(root);
    }
}
