/*
 * Tab fragment whose updateItemCount does nothing, so page counts use whatever value itemCount
 * already holds.
 */
package top.sexy.beauty.wallpapers.belta.activity.bblp;

public class BlapFragmentSearchResult
extends BlapFragmentTabClass {
    @Override
    public final void updateItemCount() {
    }

    public BlapFragmentSearchResult() {
    }

    public BlapFragmentSearchResult(int index) {
    }
}
