/*
 * A grid tab that reloads when the static refreshPending is set; loadData reads the flag and
 * onRefreshed clears it on each restart.
 */
package top.sexy.beauty.wallpapers.belta.activity.bblpm2;

public class BlapFragmentFlapRandomM2 extends BlapFragmentTabClassM2 {

    public static boolean refreshPending;

    @Override
    public final boolean hasPendingChanges() {
        return refreshPending;
    }

    @Override
    public final void onRefreshed() {
        refreshPending = false;
    }

    public BlapFragmentFlapRandomM2() {
    }

    public BlapFragmentFlapRandomM2(int i) {
    }
}
