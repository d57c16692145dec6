/*
 * Concrete binding with no views or variables; PlainBinding maps and tags the root.
 */
package binding;

import android.view.View;

public final class NativeSmallBindingImpl extends PlainBinding {

    public NativeSmallBindingImpl(View root) {
        super(root);
    }
}
