/*
 * Holds a preferences object plus an int tag, and offers two font loaders and a few preference
 * accessors. The font loaders copy a stream or a raw resource into a temp file from
 * TypefaceCompatUtil, build a Typeface from that file, then delete the file. getInstance lazily
 * builds one shared helper over the private "LalPreferences" store with kind 0. The setters and
 * getLocalTop read and write keys in that store.
 */
package top.sexy.beauty.wallpapers.belta;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;

import androidx.core.graphics.TypefaceCompatUtil;

import java.io.File;
import java.io.InputStream;

/**
 * Behaviour depends on kind and on the type of prefs. Each method casts prefs to the type it
 * expects, so calling a method meant for another constructor throws ClassCastException.
 */
public class CompatHelper {
    public final Object prefs;
    public final int kind;

    public CompatHelper(Object delegate, int kind) {
        this.kind = kind;
        this.prefs = delegate;
    }

    /**
     * Returns null when no temp file can be obtained, when the copy reports failure, or when
     * Typeface creation throws a RuntimeException.
     */
    public Typeface createTypefaceFromStream(Context context, InputStream inputStream) {
        Typeface typeface = null;
        File file = TypefaceCompatUtil.getTempFile(context);
        if (file == null) {
            return null;
        } else {
            try {
                if (TypefaceCompatUtil.copyToFile(file, inputStream)) {
                    typeface = Typeface.createFromFile(file.getPath());
                }
            } catch (RuntimeException runtimeexception) {
                return null;
            } finally {
                // Runs even after the early return in the catch, so the temp file is removed on
                // success and on failure alike.
                file.delete();
            }
            return typeface;
        }
    }

    public Typeface createTypefaceFromResources(Context context, Resources resources, int resourceId, String fileName, int style) {
        Typeface typeface = null;
        File file = TypefaceCompatUtil.getTempFile(context);
        if (file == null) {
            return null;
        } else {
            try {
                // Same steps as createTypefaceFromStream, except that the bytes come from the raw
                // resource with this id.
                if (TypefaceCompatUtil.copyToFile(file, resources, resourceId)) {
                    typeface = Typeface.createFromFile(file.getPath());
                }
            } catch (RuntimeException runtimeexception) {
                return null;
            } finally {
                file.delete();
            }
            return typeface;
        }
    }

    public static CompatHelper getInstance(Context context) {
        // Double-checked locking: the outer check skips the lock once instance is set. The inner
        // check stops two threads that both saw null from each creating a helper. Because instance
        // is volatile, other threads see the object fully built.
        if (instance == null) {
            synchronized (CompatHelper.class) {
                if (instance == null) {
                    instance = new CompatHelper(context);
                }
            }
        }
        return instance;
    }

    public CompatHelper(Context context) {
        this.kind = 0;
        this.prefs = context.getSharedPreferences("LalPreferences", Context.MODE_PRIVATE);
    }

    public final void setWpsmLimit(int value) {
        final SharedPreferences preferences = (SharedPreferences) prefs;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("wpsm_limit", value);
        // apply updates the in-memory values at once and writes to disk asynchronously, so a later
        // read through the same store sees the new value.
        editor.apply();
    }

    public final void setAppRated() {
        final SharedPreferences preferences = (SharedPreferences) prefs;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("app_belw_rated", true);
        editor.apply();
    }

    public final void setNeedCheckWpsbgClickedCount(boolean value) {
        final SharedPreferences preferences = (SharedPreferences) prefs;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("needCheckWpsbgClickedCount", value);
        editor.apply();
    }

    public final void setLocalTop(int value) {
        final SharedPreferences preferences = (SharedPreferences) prefs;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("local_top", value);
        editor.apply();
    }

    public final int getLocalTop() {
        // -1 is the result when local_top was never stored, so a stored -1 cannot be told apart
        // from an unset key.
        return ((SharedPreferences) prefs).getInt("local_top", -1);
    }

    public static volatile CompatHelper instance;

}
