/*
 * Holds one parsed list answer from the server: the total count and the wallpapers, each read back
 * through a getter.
 */
package top.sexy.beauty.wallpapers.belta.moda;

import java.util.List;

/**
 * A list answer: {"count":N,"list":[...]}.
 */
public class ModaWpsmList {

    private int count;
    private List<ModaWpsm> list;

    public List<ModaWpsm> getList() {
        return list;
    }

    public int getCount() {
        return count;
    }
}
