/*
 * Concrete binding with no views or variables; PlainBinding maps and tags the root.
 */
package binding;

import android.view.View;

public final class ActivitySearchResultBindingImpl extends PlainBinding {

    public ActivitySearchResultBindingImpl(View root) {
        super(root);
    }
}
