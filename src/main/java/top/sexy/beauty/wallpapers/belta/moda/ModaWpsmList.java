package top.sexy.beauty.wallpapers.belta.moda;

import java.util.List;

/**
 * A list answer: {"count":N,"list":[...]}.
 */
public class ModaWpsmList {

    private int count;
    private List<ModaWpsm> list;

    public List<ModaWpsm> a() {
        return list;
    }

    public int b() {
        return count;
    }
}
