package viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import data.Repository;
import database.WallpaperDao;

/**
 * View model of the start screen; creating it opens (and on first run creates) the local
 * database.
 */
public class FirstViewModel extends AndroidViewModel {

    public final Repository repository;

    public FirstViewModel(Application application) {
        super(application);
        this.repository = new Repository(new WallpaperDao(application));
    }
}
