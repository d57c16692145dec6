/*
 * Concrete binding; ListScreenBinding maps the RecyclerView and ProgressBar from slots 1 and 2.
 */
package binding;

import android.view.View;

import bindings.FragmentTabCategoryBinding;

public final class FragmentCategoryListBindingImpl extends FragmentTabCategoryBinding {

    public FragmentCategoryListBindingImpl(View root) {
        super(root);
    }
}
