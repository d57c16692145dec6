package app.action;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import adapters.MoreAdapter;
import top.sexy.beauty.wallpapers.belta.AppState;
import top.sexy.beauty.wallpapers.belta.BelwUtil;
import top.sexy.beauty.wallpapers.belta.NbelOkHttp;
import top.sexy.beauty.wallpapers.belta.activity.BelwActivityWpsbg;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentMore;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentTabClass;
import top.sexy.beauty.wallpapers.belta.activity.bblpm2.BlapFragmentTabClassM2;
import top.sexy.beauty.wallpapers.belta.moda.ModaMore;
import top.sexy.beauty.wallpapers.belta.moda.ModaMoreList;

/**
 * Runnable whose meaning of arg and extra depends on mode. Any mode other than 1, 6 and 14 to 16
 * takes the default branch.
 */
public final class TaskRunner implements Runnable {
    public final int mode;
    public final Object arg;
    public final Object extra;


    public TaskRunner(final int mode, final Object arg, final Object extra) {
        this.mode = mode;
        this.arg = arg;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 1:
                // The detail screen's favourite icon shows whether the file is a favourite.
                ((BelwActivityWpsbg) this.arg).binding.imageView2.setSelected((Boolean) this.extra);
                break;

            case 6:
                final BlapFragmentMore that = (BlapFragmentMore) this.arg;
                final Context ctx = (Context) this.extra;

                final MoreAdapter moreAdapter = that.adapter;

                // Stays null when the download returns null or anything throws, and the adapter
                // then receives null rather than an empty list.
                ArrayList<ModaMore> newList = null;
                try {
                    NbelOkHttp nbelOkHttp = new NbelOkHttp();
                    final String json = BelwUtil.getInstance().npwLoadMoreLink(ctx, nbelOkHttp, "apps.json");
                    if (json != null) {
                        newList = new ArrayList<>();
                        final ModaMoreList mpl;
                        final Gson gson = new Gson();
                        mpl = gson.fromJson(json, ModaMoreList.class);
                        final String currentPackageName = ctx.getPackageName();
                        // A null or empty parsed list leaves newList empty but non-null.
                        if (mpl != null && mpl.getAppCount() > 0) {
                            // Skip this app itself from the list of other apps
                            for (ModaMore more : (List<ModaMore>) mpl.getApps()) {
                                // Entries with no package name are dropped along with this app's
                                // own entry.
                                if (more.getPackageName() != null && !more.getPackageName().equals(currentPackageName)) {
                                    newList.add(more);
                                }
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Handed to the adapter on the main thread, just before it is notified.
                final ArrayList<ModaMore> list = newList;
                that.handler.post(() -> {
                    moreAdapter.items = list;
                    new FragmentTask(that, 9).run();
                });
                break;

            case 14:
                final BlapFragmentTabClass tab = (BlapFragmentTabClass) this.arg;
                tab.binding.emptyText.setText((String) this.extra);
                tab.binding.emptyText.setVisibility(View.VISIBLE);
                break;

            case 15:
                Toast.makeText((Context) this.extra, "This is the first page.", Toast.LENGTH_SHORT).show();
                break;

            case 16:
                final BlapFragmentTabClassM2 grid = (BlapFragmentTabClassM2) this.arg;
                grid.binding2.emptyText.setText((String) this.extra);
                grid.binding2.emptyText.setVisibility(View.VISIBLE);
                grid.binding2.emptyImage.setVisibility(View.VISIBLE);
                break;

            default:
                final String file = (String) this.arg;
                final Context co = (Context) this.extra;
                String partLink = "settings/add_remote_rating.php?filename=" + file;
                final NbelOkHttp okHttp = NbelOkHttp.getInstance();
                final BelwUtil belwUtil = BelwUtil.getInstance();
                belwUtil.npwLoadPlusRatingLink(co, okHttp, partLink, AppState.screenCounter);
                break;
        }
    }
}
