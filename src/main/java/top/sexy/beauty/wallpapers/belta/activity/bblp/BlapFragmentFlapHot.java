/*
 * Tab fragment that reports its static needsRefresh flag as pending changes, so the base loadData
 * reloads the tab and then clears the flag through onRefreshed.
 */
package top.sexy.beauty.wallpapers.belta.activity.bblp;

public class BlapFragmentFlapHot
extends BlapFragmentTabClass {
    public static boolean needsRefresh;

    @Override
    public final boolean hasPendingChanges() {
        return needsRefresh;
    }

    @Override
    public final void onRefreshed() {
        needsRefresh = false;
    }

    public BlapFragmentFlapHot() {
    }

    /**
     * The index argument is ignored.
     */
    public BlapFragmentFlapHot(int index) {
    }
}
