/*
 * Hands the lifecycle library a view model chosen by the kind fixed at construction, passing the
 * Application to those that take it.
 */
package viewmodels;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import viewmodel.WallpaperViewModel;

/**
 * Builds the app's view models; kind picks which: 0 category tab, 1 start screen, 2 more apps,
 * 3 wallpaper detail, 4 wallpaper list.
 */
public class ViewModelFactory implements ViewModelProvider.Factory {

    private final Application application;
    private final int kind;

    public ViewModelFactory(Application application, int kind) {
        this.application = application;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Only kind is read, not modelClass, so each caller must pass the kind matching the class
        // it requests.
        switch (kind) {
            case 0:
                return (T) new TabCategoryViewModel(application);
            case 1:
                return (T) new FirstViewModel(application);
            case 2:
                return (T) new MoreViewModel();
            case 3:
                return (T) new WallpaperViewModel(application);
            // Any kind outside 0 to 3, such as 4 or -1, lands here.
            default:
                return (T) new TabClassViewModel(application);
        }
    }
}
