/*
 * Concrete binding; ListScreenBinding reads the recycler and progress views from slots 1 and 2.
 */
package binding;

import android.view.View;

import bindings.FragmentMoreBinding;

public final class FragmentMoreBindingImpl extends FragmentMoreBinding {

    public FragmentMoreBindingImpl(View root) {
        super(root);
    }
}
