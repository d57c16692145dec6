/*
 * Reloads a category tab's grid from the local database. Mode 0 only posts a new task with mode 1
 * to the tab's handler, so the query and adapter update run wherever that handler runs. Any
 * nonzero mode does the work directly. It reads every category row whose permission is at most the
 * current permission level, builds one ModaCategory per row, gives the list to the adapter and
 * hides the progress view.
 */
package app.ui.tasks;

import android.database.Cursor;
import android.view.View;

import java.util.ArrayList;

import adapters.TabCategoryAdapter;
import database.WallpaperDao;
import top.sexy.beauty.wallpapers.belta.AppState;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentTabCategory;
import top.sexy.beauty.wallpapers.belta.moda.ModaCategory;

public final class CategoryRefreshTask implements Runnable {
    public final int mode;
    public final BlapFragmentTabCategory tab;
    
    public CategoryRefreshTask(final BlapFragmentTabCategory tab, final int mode) {
        this.mode = mode;
        this.tab = tab;
    }
    
	@Override
    public final void run() {
        if (this.mode != 0) {
            final BlapFragmentTabCategory tab = this.tab;
            final TabCategoryAdapter adapter = tab.adapter;
            final WallpaperDao dao = (WallpaperDao) tab.viewModel.repository.source;
            final ArrayList<ModaCategory> categories;
            // Database reads are serialized on the WallpaperDao class monitor; the cursor is
            // opened and closed inside it.
            synchronized (WallpaperDao.class) {
                categories = new ArrayList<>();
                final StringBuilder sb = new StringBuilder();
                sb.append("SELECT * FROM category WHERE permission<=");
                // The level is appended as a number; with level 2 the query is "SELECT * FROM
                // category WHERE permission<=2;".
                sb.append(AppState.modaSettings.getPermissionLevel());
                sb.append(";");
                final Cursor cursor = dao.db.rawQuery(sb.toString(), null);
                while (cursor.moveToNext()) {
                    final ModaCategory modaCategory = new ModaCategory();
                    // Column indexes are looked up by name on every row; categoryName and
                    // categoryIcon are read as ints, not strings.
                    modaCategory.setCategory(cursor.getString(cursor.getColumnIndex("category")));
                    modaCategory.setCategoryName(cursor.getInt(cursor.getColumnIndex("categoryName")));
                    modaCategory.setCategoryIcon(cursor.getInt(cursor.getColumnIndex("categoryIcon")));
                    modaCategory.setPermission(cursor.getInt(cursor.getColumnIndex("permission")));
                    categories.add(modaCategory);
                }
                cursor.close();
            }
            // The list is replaced wholesale, so an empty result leaves an empty grid.
            adapter.items = categories;
            adapter.notifyDataSetChanged();
            // The progress view is hidden after the notify, whether the result is empty or not.
            tab.binding.progress.setVisibility(View.GONE);
        }
        else {
            final BlapFragmentTabCategory tab = this.tab;
            // The reposted task carries mode 1, so it runs the query branch instead of reposting
            // again.
            tab.handler.post(new CategoryRefreshTask(tab, 1));
        }
    }
}
