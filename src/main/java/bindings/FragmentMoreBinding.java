/*
 * Passes the root to ListScreenBinding, which maps the recycler and progress views.
 */
package bindings;

import android.view.View;

/**
 * More apps list.
 */
public abstract class FragmentMoreBinding extends ListScreenBinding {

    public FragmentMoreBinding(View root) {
        super(root);
    }
}
