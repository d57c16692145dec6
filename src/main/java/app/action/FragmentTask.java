package app.action;

import android.view.View;

import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentMore;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentWpsbg;

/**
 * Fragment work by mode: 9 shows the "more apps" list once TaskRunner has filled it (main
 * thread), 10 reads the detail fragment's favourite state off the main thread and shows it.
 */
public final class FragmentTask implements Runnable {
    public final Object target;
    public final int mode;

    public FragmentTask(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 9: {
                BlapFragmentMore fragment = (BlapFragmentMore) target;
                fragment.adapter.notifyDataSetChanged();
                fragment.binding.progress.setVisibility(View.GONE);
                break;
            }
            default: {
                BlapFragmentWpsbg fragment = (BlapFragmentWpsbg) target;
                if (fragment.viewModel == null) {
                    return;
                }
                boolean favorite = fragment.viewModel.isFavorite(fragment.fileName);
                fragment.handler.post(() -> fragment.binding.imageFavorite.setSelected(favorite));
                break;
            }
        }
    }
}
