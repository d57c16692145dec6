/*
 * A search-results grid tab whose refreshList stops the spinner and does not reload; all other
 * behaviour is inherited.
 */
package top.sexy.beauty.wallpapers.belta.activity.bblpm2;

public class BlapFragmentFlapSearchResultM2 extends BlapFragmentTabClassM2 {

    @Override
    public final void refreshList() {
        swipeBinding.swipeRefresh.setRefreshing(false);
    }

    public BlapFragmentFlapSearchResultM2() {
    }

    public BlapFragmentFlapSearchResultM2(int i) {
    }
}
