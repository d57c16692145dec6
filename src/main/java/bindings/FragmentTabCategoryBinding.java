package bindings;

import android.view.View;

/**
 * Category list in the drawer.
 */
public abstract class FragmentTabCategoryBinding extends ListScreenBinding {

    public FragmentTabCategoryBinding(View root) {
        super(root);
    }
}
