/*
 * Tab fragment that overrides onSaveInstanceState with an empty body, so it writes nothing to the
 * bundle; the index constructor ignores its argument.
 */
package top.sexy.beauty.wallpapers.belta.activity.bblp;

import android.os.Bundle;

public class BlapFragmentFlapNewSub
extends BlapFragmentTabClass {
    public BlapFragmentFlapNewSub() {
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
    }

    public BlapFragmentFlapNewSub(int index) {
    }
}
