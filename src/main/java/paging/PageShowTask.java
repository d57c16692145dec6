package paging;

import java.util.ArrayList;
import java.util.List;

import adapters.TabClassAdapter;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentTabClass;
import top.sexy.beauty.wallpapers.belta.moda.ModaWpsm;

/**
 * Shows one page of nine from the loaded block of 108 (twelve pages); page 13, for example, is
 * items 9 to 17 of the block that starts at 108.
 */
public class PageShowTask implements Runnable {
    public final int page;
    public final int kind;
    public final BlapFragmentTabClass tab;

    public PageShowTask(int page, int kind, BlapFragmentTabClass tab) {
        this.page = page;
        this.kind = kind;
        this.tab = tab;
    }

    @Override
    public void run() {
        TabClassAdapter adapter = tab.adapter;
        List<ModaWpsm> items = adapter.items;
        List<ModaWpsm> pageItems = new ArrayList<>();
        int start = page * 9 % 108;
        if (items != null && start < items.size()) {
            int end = Math.min(start + 9, items.size());
            pageItems.addAll(items.subList(start, end));
        }
        adapter.pageItems = pageItems;
        adapter.notifyDataSetChanged();
    }
}
