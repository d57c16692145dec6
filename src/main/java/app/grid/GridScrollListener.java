package app.grid;

import androidx.recyclerview.widget.RecyclerView;

import top.sexy.beauty.wallpapers.belta.activity.bblpm2.BlapFragmentTabClassM2;

/**
 * More on scroll: scrolling down to within six cells of the end loads the next items, unless a
 * load is running (paused).
 */
public class GridScrollListener extends RecyclerView.OnScrollListener {
    public final BlapFragmentTabClassM2 fragment;

    public GridScrollListener(BlapFragmentTabClassM2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0 || fragment.paused) {
            return;
        }
        int last = fragment.layoutManager.findLastVisibleItemPosition();
        if (last >= fragment.gridAdapter.getItemCount() - 6) {
            // M2's currentPage is the number of items loaded so far, so it is the next offset.
            fragment.loadPage(fragment.currentPage, 0, false);
        }
    }
}
