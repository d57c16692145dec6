/*
 * Tab fragment that takes its item count from the view model's count of favorites.
 */
package top.sexy.beauty.wallpapers.belta.activity.bblp;

public class BlapFragmentFavor extends BlapFragmentTabClass {
    @Override
    public final void updateItemCount() {
        this.itemCount = this.viewModel.countFavorites();
    }
}
