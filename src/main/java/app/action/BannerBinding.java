package app.action;

import ads.BannerHolder;

/**
 * Made by BannerHolder for itself; it keeps the holder it was made for.
 */
public class BannerBinding {
    public final BannerHolder holder;

    public BannerBinding(BannerHolder holder) {
        this.holder = holder;
    }
}
