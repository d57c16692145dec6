/*
 * Concrete binding with no views or variables; PlainBinding maps and tags the root.
 */
package binding;

import android.view.View;

public final class ActivityWpsbgBackupBindingImpl extends PlainBinding {

    public ActivityWpsbgBackupBindingImpl(View root) {
        super(root);
    }
}
