package db;

import android.database.sqlite.SQLiteDatabase;

/**
 * The app's one local database (wps.db), built by BelwApplication.getDatabase.
 */
public class WpsDatabase {

    public static volatile WpsDatabase instance;

    public SQLiteDatabase db;
}
