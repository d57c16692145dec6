package bindings;

import android.view.View;

import binding.PlainBinding;

/**
 * Splash screen binding: the fragment only needs its root.
 */
public abstract class FragmentFirstBinding extends PlainBinding {

    public FragmentFirstBinding(View root) {
        super(root);
    }
}
