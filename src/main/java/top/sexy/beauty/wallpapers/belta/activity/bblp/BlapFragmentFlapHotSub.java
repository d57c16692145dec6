/*
 * Tab fragment with no behavior of its own; the index constructor ignores its argument.
 */
package top.sexy.beauty.wallpapers.belta.activity.bblp;

public class BlapFragmentFlapHotSub
extends BlapFragmentTabClass {
    public BlapFragmentFlapHotSub() {
    }

    public BlapFragmentFlapHotSub(int index) {
    }
}
