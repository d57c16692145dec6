package app.action;

import android.view.View;

import top.sexy.beauty.wallpapers.belta.activity.bblpm2.BlapFragmentTabClassM2;

/**
 * Clicks on the M2 grid by mode; mode 2 is a tap on the empty view, which retries the list.
 */
public class ActionClickListener implements View.OnClickListener {
    public final BlapFragmentTabClassM2 fragment;
    public final int mode;

    public ActionClickListener(BlapFragmentTabClassM2 fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 2) {
            fragment.swipeBinding.emptyText.setVisibility(View.GONE);
            fragment.swipeBinding.emptyImage.setVisibility(View.GONE);
            fragment.onDataReady();
        }
    }
}
