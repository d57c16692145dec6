package app.ui.tasks;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import ads.BannerHolder;

import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentTabClass;

/**
 * View changes on a class tab by mode: 0 builds and loads the banner, 1 shows the loading views, 2
 * hides them, others hide the empty text.
 */
public final class TabClassViewTask implements Runnable {
    public final int mode;
    public final BlapFragmentTabClass tab;
    
    public TabClassViewTask(final BlapFragmentTabClass tab, final int mode) {
        this.mode = mode;
        this.tab = tab;
    }
    
	@Override
    public final void run() {
        switch (this.mode) {
            default: {
                this.tab.binding.emptyText.setVisibility(View.GONE);
                break;
            }
            case 2: {
                this.tab.binding.loadingGroup.setVisibility(View.GONE);
                break;
            }
            case 1: {
                this.tab.binding.loadingGroup.setVisibility(View.VISIBLE);
                break;
            }
            case 0: {
                // The banner is built only while the fragment has an activity and a binding;
                // bannerShown is set only when it is built.
                final FragmentActivity activity = this.tab.getActivity();
                if (activity != null) {
                    final androidx.databinding.ViewDataBinding binding = this.tab.binding;
                    if (binding == null) {
                        return;
                    }
                    final int fragmentId = this.tab.fragmentId;
                    final View container = binding.getRoot();
                    (this.tab.bannerHolder = new BannerHolder(activity, container, fragmentId)).loadBanner();
                    this.tab.bannerShown = true;
                }
                break;
            }
        }
    }
}
