package data;

import android.app.Activity;
import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import top.sexy.beauty.wallpapers.belta.AppState;
import top.sexy.beauty.wallpapers.belta.BelwUtil;
import top.sexy.beauty.wallpapers.belta.CompatHelper;
import top.sexy.beauty.wallpapers.belta.NbelOkHttp;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentTabClass;

/**
 * Loads a fragment's wallpapers: the local favourites through dao, the server lists through
 * loadItems.
 */
public class ItemLoader {

    public final Object dao;

    public ItemLoader(Object dao) {
        this.dao = dao;
    }

    /**
     * Requests one block of 108 wallpapers from the list endpoint. The native call only queues the
     * request, so this may run on a worker thread. For paged (classic) loads the listener is
     * given the page to show, otherwise the offset.
     */
    public static void loadItems(BlapFragmentTabClass f, String sortColumn, int offset, int page, boolean search,
                                 int paged, boolean refresh) {
        Context context = f.getContext();
        if (context == null) {
            return;
        }
        String where = search && f.lastQuery != null ? f.lastQuery : "";
        String category = null;
        Activity activity = f.getActivity();
        if (activity != null) {
            category = activity.getIntent().getStringExtra("category");
        }
        // Tab New (id 1) is limited to the local top id, which rises toward the remote one.
        int top = f.fragmentId == 1 ? CompatHelper.getInstance(context).getLocalTop() : -1;
        String path = "list.php?orderby=" + encode(sortColumn)
                + "&order=" + encode(f.sortOrder)
                + "&where=" + encode(where)
                + "&category=" + encode(category == null ? "" : category)
                + "&offset=" + offset
                + "&limit=108"
                + "&top=" + top
                + "&wm=" + AppState.modaSettings.getMaxWaterMark()
                + "&pwm=" + AppState.modaSettings.getMaxPremiumWaterMark();
        BelwUtil.getInstance().npwLoadWpsmList(context, f, NbelOkHttp.getInstance(), path, 0,
                paged == 1 ? page : offset, f.fragmentId, AppState.serverIndex, refresh);
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
