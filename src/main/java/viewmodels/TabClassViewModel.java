/*
 * Gives the wallpaper-list screens one ItemLoader built on its own WallpaperDao, and counts
 * favourites through that same DAO.
 */
package viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import data.ItemLoader;
import database.WallpaperDao;

/**
 * View model of the wallpaper lists (tabs, search results, favourites).
 */
public class TabClassViewModel extends AndroidViewModel {

    public final ItemLoader loader;

    public TabClassViewModel(Application application) {
        super(application);
        this.loader = new ItemLoader(new WallpaperDao(application));
    }

    public int countFavorites() {
        // The cast relies on loader.dao being the WallpaperDao the constructor passed in.
        return ((WallpaperDao) loader.dao).countFavorites();
    }
}
