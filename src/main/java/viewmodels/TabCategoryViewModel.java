package viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import data.Repository;
import database.WallpaperDao;

/**
 * View model of the category list; its repository reads the local category table.
 */
public class TabCategoryViewModel extends AndroidViewModel {

    public final Repository repository;

    public TabCategoryViewModel(Application application) {
        super(application);
        this.repository = new Repository(new WallpaperDao(application));
    }
}
