package jobs;

import top.sexy.beauty.wallpapers.belta.activity.bblpm2.BlapFragmentTabClassM2;

/**
 * Sets up the M2 grid's native ads on the main thread.
 */
public class AdSetupTask implements Runnable {
    public final BlapFragmentTabClassM2 fragment;
    public final int kind;

    public AdSetupTask(BlapFragmentTabClassM2 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        fragment.setupAds();
    }
}
