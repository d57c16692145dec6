package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Locale;

import top.sexy.beauty.wallpapers.belta.BelwApplication;
import top.sexy.beauty.wallpapers.belta.moda.ModaWpsm;

/**
 * Reads and writes the local tables of the app database. A favourite is a wps row whose favorite
 * column holds the time it was marked (zero-padded milliseconds, so it sorts as text); '' means
 * not a favourite. Reads and writes run under the WallpaperDao class lock, as the callers' own
 * queries do.
 */
public class WallpaperDao {

    public final SQLiteDatabase db;

    public WallpaperDao(Context context) {
        this.db = ((BelwApplication) context.getApplicationContext()).getDatabase().db;
    }

    /**
     * All favourites, ordered by the given column and order (e.g. "favorite", "DESC").
     */
    public ArrayList<ModaWpsm> findAll(String column, String order) {
        synchronized (WallpaperDao.class) {
            ArrayList<ModaWpsm> list = new ArrayList<>();
            Cursor cursor = db.rawQuery("SELECT DISTINCT filename FROM wps WHERE LENGTH(favorite)>0 ORDER BY "
                    + column + " " + order, null);
            while (cursor.moveToNext()) {
                ModaWpsm modaWpsm = new ModaWpsm();
                modaWpsm.setFilename(cursor.getString(0));
                list.add(modaWpsm);
            }
            cursor.close();
            return list;
        }
    }

    public int countFavorites() {
        synchronized (WallpaperDao.class) {
            Cursor cursor = db.rawQuery("SELECT COUNT(DISTINCT filename) FROM wps WHERE LENGTH(favorite)>0", null);
            int count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
            cursor.close();
            return count;
        }
    }

    public boolean isFavorite(String filename) {
        synchronized (WallpaperDao.class) {
            Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM wps WHERE filename=? AND LENGTH(favorite)>0",
                    new String[]{filename});
            boolean favorite = cursor.moveToFirst() && cursor.getInt(0) > 0;
            cursor.close();
            return favorite;
        }
    }

    /**
     * Marking inserts the row when it is missing; unmarking sets favorite to ''.
     */
    public void setFavorite(String filename, boolean favorite) {
        synchronized (WallpaperDao.class) {
            ContentValues values = new ContentValues();
            values.put("favorite", favorite
                    ? String.format(Locale.US, "%020d", System.currentTimeMillis()) : "");
            if (db.update("wps", values, "filename=?", new String[]{filename}) == 0 && favorite) {
                values.put("filename", filename);
                db.insert("wps", null, values);
            }
        }
    }
}
