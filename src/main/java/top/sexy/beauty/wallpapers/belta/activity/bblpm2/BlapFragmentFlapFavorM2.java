/*
 * A grid tab whose refreshList only stops the spinner without reloading; everything else is
 * inherited.
 */
package top.sexy.beauty.wallpapers.belta.activity.bblpm2;

public class BlapFragmentFlapFavorM2 extends BlapFragmentTabClassM2 {

    @Override
    public final void refreshList() {
        swipeBinding.swipeRefresh.setRefreshing(false);
    }

    public BlapFragmentFlapFavorM2() {
    }

    public BlapFragmentFlapFavorM2(int i) {
    }
}
