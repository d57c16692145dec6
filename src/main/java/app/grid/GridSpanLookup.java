/*
 * Span sizes come from the grid adapter's view type at each position, so they follow its ad
 * placement. With three columns, for example, an ad cell spans 3 and a wallpaper 1.
 */
package app.grid;

import androidx.recyclerview.widget.GridLayoutManager;

import top.sexy.beauty.wallpapers.belta.activity.bblpm2.BlapFragmentTabClassM2;

/**
 * An ad cell spans the whole row, a wallpaper cell one column.
 */
public class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final BlapFragmentTabClassM2 fragment;

    public GridSpanLookup(BlapFragmentTabClassM2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        if (fragment.gridAdapter.getItemViewType(position) == WallpaperGridAdapter.TYPE_AD) {
            return fragment.layoutManager.getSpanCount();
        }
        return 1;
    }
}
