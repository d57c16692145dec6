/*
 * Builds the schema the first time the database is opened. It creates the wps table and the
 * category table, then seeds the category table with four rows.
 */
package db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import top.sexy.beauty.wallpapers.belta.R;

/**
 * Creates the favourites table wps and the category table, and seeds the categories.
 */
public class WpsDbHelper extends SQLiteOpenHelper {

    public WpsDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // With filename UNIQUE, each wallpaper has at most one row, which WallpaperDao.setFavorite
        // relies on when it updates first and inserts only when no row matched.
        db.execSQL("CREATE TABLE wps(_id INTEGER PRIMARY KEY AUTOINCREMENT, filename TEXT UNIQUE, favorite TEXT)");
        db.execSQL("CREATE TABLE category(_id INTEGER PRIMARY KEY AUTOINCREMENT, category TEXT, "
                + "categoryName INTEGER, categoryIcon INTEGER, permission INTEGER)");
        // categoryName and categoryIcon hold resource ids stored as plain integers, and
        // ModaCategory reads them back as string and drawable ids.
        insertCategory(db, "animal", R.string.category_animal, R.drawable.category_animal, 0);
        insertCategory(db, "city", R.string.category_city, R.drawable.category_city, 1);
        insertCategory(db, "nature", R.string.category_nature, R.drawable.category_nature, 0);
        insertCategory(db, "art", R.string.category_art, R.drawable.category_art, 2);
    }

    private static void insertCategory(SQLiteDatabase db, String category, int name, int icon, int permission) {
        ContentValues values = new ContentValues();
        values.put("category", category);
        values.put("categoryName", name);
        values.put("categoryIcon", icon);
        values.put("permission", permission);
        // insert returns -1 on failure, which is ignored here, so a failed seed row is simply
        // missing.
        db.insert("category", null, values);
    }

    /**
     * Left empty, so raising the version keeps the existing tables and data and seeds nothing new.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
