package app.action;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.constraintlayout.motion.widget.ViewTransition;

import com.facebook.imagepipeline.core.PriorityThreadFactory;
import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalListeners;
import com.google.common.cache.RemovalNotification;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import compat.AsyncHandlerFactory;
import fonts.TypefaceCallback;
import listing.MoreAppsAdapter;
import top.sexy.beauty.wallpapers.belta.AppState;
import top.sexy.beauty.wallpapers.belta.BelwUtil;
import top.sexy.beauty.wallpapers.belta.NbelOkHttp;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentMore;
import top.sexy.beauty.wallpapers.belta.moda.ModaMore;
import top.sexy.beauty.wallpapers.belta.moda.ModaMoreList;

/**
 * Runnable whose meaning of arg and extra depends on mode. Any mode outside 0–6 takes the default
 * branch.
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
            case 0:
                final SerialTaskExecutor executor = (SerialTaskExecutor) this.arg;
                final Runnable runnable = (Runnable) this.extra;
                try {
                    runnable.run();
                } finally {
                    executor.scheduleNext();
                }
                break;

            case 1:
                ViewTransition.a((ViewTransition) this.arg, (View[]) this.extra);
                break;

            case 2:
                ((TypefaceCallback) this.arg).onFontRetrieved((Typeface) this.extra);
                break;

            case 3:
                final Context context = (Context) this.extra;
                Handler mHandler;
                // On API 28 and up the handler comes from AsyncHandlerFactory. Older versions get
                // a plain Handler on the main looper.
                if (Build.VERSION.SDK_INT >= 28) {
                    mHandler = AsyncHandlerFactory.createAsync(Looper.getMainLooper());
                } else {
                    mHandler = new Handler(Looper.getMainLooper());
                }
                final Random random = new Random();
                final long artProfileCompilationDelayMs = 5000L;
                // nextInt(1000) adds 0–999 ms, so the task runs 5000–5999 ms later.
                final long delay = artProfileCompilationDelayMs + random.nextInt(Math.max(1000, (int) 1));
                mHandler.postDelayed(new ContextTask(context, 1), delay);
                break;

            case 4:
                PriorityThreadFactory.a((PriorityThreadFactory) this.arg, (Runnable) this.extra);
                break;

            case 5:
                RemovalListeners.a((RemovalListener) this.arg, (RemovalNotification) this.extra);
                break;

            case 6:
                final BlapFragmentMore that = (BlapFragmentMore) this.arg;
                final Context ctx = (Context) this.extra;

                final MoreAppsAdapter moreAdapter = that.adapter;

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

                // Assigned on this thread. Only the following post goes through the fragment's
                // handler.
                moreAdapter.items = newList;

                that.handler.post(new androidx.activity.d_2(that, 9));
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
