/*
 * Runs one of six UI or network actions chosen by mode, with arg and extra cast to whatever that
 * mode expects. Mode 1 marks the favourite icon, and 14 and 16 show an empty-state message. Mode
 * 15 shows a toast, and any other mode sends a rating request for a file name. Mode 6 downloads
 * and parses a JSON app list, then posts the result to the fragment's handler, which sets it on
 * the adapter and runs FragmentTask mode 9.
 */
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
    /**
     * Chooses the branch in run; fields are final and set once by the constructor.
     */
    public final int mode;
    /**
     * The types arg and extra must have depend on mode: 1 takes the activity and a Boolean, 6 the
     * fragment and a Context, 14 and 16 a fragment and a String, 15 only a Context, and the
     * default a file name and a Context; a mismatch throws ClassCastException inside run.
     */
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
                ((BelwActivityWpsbg) this.arg).binding.imageFavorite.setSelected((Boolean) this.extra);
                break;

            case 6:
                final BlapFragmentMore fragment = (BlapFragmentMore) this.arg;
                final Context context = (Context) this.extra;

                final MoreAdapter moreAdapter = fragment.adapter;

                // Stays null if the download returns null. Once a response arrives it becomes an
                // empty list before parsing, so a parse failure posts an empty list rather than
                // null.
                ArrayList<ModaMore> newList = null;
                try {
                    NbelOkHttp nbelOkHttp = new NbelOkHttp();
                    final String json = BelwUtil.getInstance().npwLoadMoreLink(context, nbelOkHttp, "apps.json");
                    if (json != null) {
                        newList = new ArrayList<>();
                        final ModaMoreList moreList;
                        final Gson gson = new Gson();
                        moreList = gson.fromJson(json, ModaMoreList.class);
                        final String currentPackageName = context.getPackageName();
                        if (moreList != null && moreList.getAppCount() > 0) {
                            // Skip this app itself from the list of other apps
                            for (ModaMore more : (List<ModaMore>) moreList.getApps()) {
                                // Drops both entries without a package name and the entry for this
                                // app, so three apps where one is this package and one has no
                                // package name leave one.
                                if (more.getPackageName() != null && !more.getPackageName().equals(currentPackageName)) {
                                    newList.add(more);
                                }
                            }
                        }

                    }
                } catch (Exception e) {
                    // Any failure, including malformed JSON, is only logged and the posted list
                    // keeps whatever was added so far.
                    e.printStackTrace();
                }

                // Handed to the adapter on the main thread, just before it is notified.
                final ArrayList<ModaMore> list = newList;
                fragment.handler.post(() -> {
                    moreAdapter.items = list;
                    // Runs after items is replaced, so mode 9 sees the new list.
                    new FragmentTask(fragment, 9).run();
                });
                break;

            case 14:
                final BlapFragmentTabClass tab = (BlapFragmentTabClass) this.arg;
                tab.binding.emptyText.setText((String) this.extra);
                tab.binding.emptyText.setVisibility(View.VISIBLE);
                break;

            case 15:
                // arg is ignored in this mode.
                Toast.makeText((Context) this.extra, "This is the first page.", Toast.LENGTH_SHORT).show();
                break;

            case 16:
                final BlapFragmentTabClassM2 grid = (BlapFragmentTabClassM2) this.arg;
                grid.swipeBinding.emptyText.setText((String) this.extra);
                grid.swipeBinding.emptyText.setVisibility(View.VISIBLE);
                // Unlike mode 14, the empty image is shown as well.
                grid.swipeBinding.emptyImage.setVisibility(View.VISIBLE);
                break;

            default:
                final String file = (String) this.arg;
                final Context ratingContext = (Context) this.extra;
                // A file "a.jpg" gives "settings/add_remote_rating.php?filename=a.jpg".
                String path = "settings/add_remote_rating.php?filename=" + file;
                final NbelOkHttp http = NbelOkHttp.getInstance();
                final BelwUtil belwUtil = BelwUtil.getInstance();
                // AppState.serverIndex is read when run executes, not when the task is built.
                belwUtil.npwLoadPlusRatingLink(ratingContext, http, path, AppState.serverIndex);
                break;
        }
    }
}
