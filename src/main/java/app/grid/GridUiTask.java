package app.grid;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import ads.BannerHolder;
import app.binding.SwipeListBinding;
import top.sexy.beauty.wallpapers.belta.activity.bblpm2.BlapFragmentTabClassM2;

/**
 * View changes on the M2 grid, run on the main thread: 0 builds and loads the banner, 1 shows the
 * loading views, 2 hides them, 3 hides the empty views, 4 redraws the grid.
 */
public class GridUiTask implements Runnable {
    public final BlapFragmentTabClassM2 fragment;
    public final int kind;

    public GridUiTask(BlapFragmentTabClassM2 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        SwipeListBinding binding = fragment.swipeBinding;
        switch (kind) {
            case 0: {
                // Built only while the fragment has an activity and a binding; bannerShown is
                // set only when it is built.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null && binding != null) {
                    fragment.bannerHolder = new BannerHolder(activity, binding.getRoot(), fragment.fragmentId);
                    fragment.bannerHolder.loadBanner();
                    fragment.bannerShown = true;
                }
                break;
            }
            case 1:
                binding.loadingGroup.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.loadingGroup.setVisibility(View.GONE);
                break;
            case 3:
                binding.emptyText.setVisibility(View.GONE);
                binding.emptyImage.setVisibility(View.GONE);
                break;
            case 4:
                fragment.gridAdapter.notifyDataSetChanged();
                break;
        }
    }
}
