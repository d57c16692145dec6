/*
 * Tab fragment with no behavior of its own; the index constructor ignores its argument.
 */
package top.sexy.beauty.wallpapers.belta.activity.bblp;

public class BlapFragmentFlapRandomSub
extends BlapFragmentTabClass {
    public BlapFragmentFlapRandomSub() {
    }

    public BlapFragmentFlapRandomSub(int index) {
    }
}
