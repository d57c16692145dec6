package data;

/**
 * Holds the data source a view model reads from (a WallpaperDao).
 */
public class Repository {

    public final Object source;

    public Repository(Object source) {
        this.source = source;
    }
}
