package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import database.WallpaperDao;

/**
 * View model of the wallpaper detail screen: the wallpaper's favourite state.
 */
public class WallpaperViewModel extends AndroidViewModel {

    private final WallpaperDao dao;

    public WallpaperViewModel(Application application) {
        super(application);
        this.dao = new WallpaperDao(application);
    }

    /**
     * Whether the wallpaper is a favourite. It reads the database, so call it off the main thread.
     */
    public boolean isFavorite(String filename) {
        return dao.isFavorite(filename);
    }

    public void setFavorite(String filename, boolean favorite) {
        dao.setFavorite(filename, favorite);
    }
}
