package top.sexy.beauty.wallpapers.belta;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.o_2;
import androidx.appcompat.view.menu.q_2;
import androidx.appcompat.widget.K0_2;
import androidx.core.view.B_2;
import androidx.core.view.C0_2;
import androidx.core.view.D0_2;
import androidx.core.view.E0_2;
import androidx.core.view.F0;
import androidx.core.view.O0_2;
import androidx.core.view.e0_2;
import androidx.profileinstaller.ProfileInstallReceiver;

import app.action.P_2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

import z.p_2;

/**
 * Behaviour depends on kind and on the type of delegate. Each method casts delegate to the type it
 * expects, so calling a method meant for another constructor throws ClassCastException.
 */
public class CompatHelper implements B_2, K0_2, b0.d_2 {
    public final Object delegate;
    public final int kind;

    public CompatHelper(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * For kind 10, super.finalize() sits in finally so it still runs if the cast of delegate
     * throws.
     */
    @Override
    public final void finalize() throws Throwable {
        switch (kind) {
            case 10:
                try {
                    if (((D0.g_2) delegate) != null) {
                        ExecutorService executor = D0.g_2.g;
                    }
                } finally {
                    super.finalize();
                }
                break;
            default:
                super.finalize();
                break;
        }
    }

    /**
     * Kind 5 holds a ConcurrentHashMap, which createTypefaceFromFamily requires. Kind 6 holds an
     * insets builder chosen by SDK level (30+, 29, older). Any other kind gets an empty
     * ArrayDeque.
     */
    public CompatHelper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                this.delegate = new ConcurrentHashMap();
                return;
            case 6:
                if (Build.VERSION.SDK_INT >= 30) {
                    delegate = new E0_2();
                } else if (Build.VERSION.SDK_INT >= 29) {
                    delegate = new D0_2();
                } else {
                    delegate = new C0_2();
                }
                break;
            default:
                delegate = new ArrayDeque();
                return;
        }
    }

    /**
     * Kind 7: picks the emoji helper by SDK level, 28 and up versus older.
     */
    public CompatHelper() {
        this.kind = 7;
        if (Build.VERSION.SDK_INT >= 28) {
            this.delegate = new androidx.emoji2.text.d_2();
        } else {
            this.delegate = new androidx.emoji2.text.c_2();
        }
    }

    /**
     * Copies the stream into a temp file and loads the font from its path. Returns null when no
     * temp file is available, when the copy reports failure, or when Typeface throws a
     * RuntimeException. The file is deleted in every case, including the exception path.
     */
    public Typeface createTypefaceFromStream(Context context, InputStream inputStream) {
        Typeface typeface = null;
        File file = d1.b_2.w(context);
        if (file == null) {
            return null;
        } else {
            try {
                if (d1.b_2.o(file, inputStream)) {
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

    /**
     * Same temp-file scheme as createTypefaceFromStream, but the file is filled from the resource
     * id. fileName and style are not used here.
     */
    public Typeface createTypefaceFromResources(Context context, Resources resources, int resourceId, String fileName, int style) {
        Typeface typeface = null;
        File file = d1.b_2.w(context);
        if (file == null) {
            return null;
        } else {
            try {
                if (d1.b_2.n(file, resources, resourceId)) {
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

    /**
     * An empty font list returns null before the resolver is touched. Only the best-scoring font
     * is opened, and an IOException gives null. d1.b_2.l gets the stream in every case, even when
     * it is still null because openInputStream failed.
     */
    public Typeface createTypefaceFromProvider(Context context, E.j_2[] afontinfo, int type) {
        android.content.ContentResolver contentresolver;
        if (afontinfo.length < 1) {
            return null;
        }
        E.j_2 fontinfo = selectBestFont(type, afontinfo);
        contentresolver = context.getContentResolver();
        InputStream stream = null;
        try {
             stream = contentresolver.openInputStream(fontinfo.a);
            return createTypefaceFromStream(context, stream);
        } catch (IOException ioexception) {
            return null;
        } finally {
            d1.b_2.l(stream);
        }
    }

    /**
     * Delegate must be the kind-5 map. A loaded typeface is cached in z.j_2.b under a key from
     * resources, match.f, match.a and type. Its native handle, read by reflection, maps back to
     * the family. When the field cannot be read, or no typeface was made, the handle stays 0 and
     * nothing is mapped.
     */
    public Typeface createTypefaceFromFamily(Context context, y.g_2 family, Resources resources, int type) {
        y.h_2 match  = (y.h_2) selectBest(family.a, type, new A0.g_2(this));
        if (match == null) {
            return null;
        } else {
            Typeface typeface = z.j_2.a.createTypefaceFromResources(context, resources, match.f, match.a, type);
            if (typeface != null) {
                z.j_2.b.put(z.j_2.b(resources, match.f, match.a, 0, type), typeface);
            }
            long nativeInstance;
            if (typeface != null) {
                try {
                    Field field = Typeface.class.getDeclaredField("native_instance");
                    field.setAccessible(true);
                    nativeInstance = ((Number) field.get(typeface)).longValue();
                } catch (NoSuchFieldException | IllegalAccessException e) {
                    Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
                    nativeInstance = 0;
                }
            } else {
                nativeInstance = 0;
            }
            if (nativeInstance != 0) {
                ((ConcurrentHashMap) delegate).put(nativeInstance, family);
            }
            return typeface;
        }
    }

    /**
     * Bit 1 of type asks for weight 700 (else 400) and bit 2 for italic. score = 2*|weight -
     * target| + 1 on italic mismatch. For target 700 upright: weight 700 italic scores 1, weight
     * 600 upright scores 200. So weight distance dominates and style only separates equal
     * distances. The strict comparison keeps the earliest of equal scores. An empty array returns
     * null.
     */
    public static Object selectBest(Object[] objectarray, int type, p_2 extractor) {
        int preferedweight = (type & 1) == 0 ? 400 : 700;
        boolean preferitalic = (type & 2) != 0;
        Object obj = null;
        int minscore = Integer.MAX_VALUE;
        for (Object obj1 : objectarray) {
            int score = Math.abs(extractor.a(obj1) - preferedweight) * 2 + (extractor.c(obj1) == preferitalic ? 0 : 1);
            if (obj == null || minscore > score) {
                minscore = score;
                obj = obj1;
            }
        }
        return obj;
    }

    /**
     * Double-checked lazy init; the volatile field makes the finished object visible to other
     * threads. Only the first caller's context is used, and later ones are ignored.
     */
    public static CompatHelper getInstance(Context applicationcontext) {
        if (instance == null) {
            synchronized (CompatHelper.class) {
                if (instance == null) {
                    instance = new CompatHelper(applicationcontext);
                }
            }
        }
        return instance;
    }

    /**
     * Cancels only callbacks posted with this menu as token, leaving others pending.
     */
    @Override
    public final void g(o_2 menu, MenuItem item) {
        androidx.appcompat.view.menu.i_2 ctxt = ((androidx.appcompat.view.menu.i_2) delegate);
        ctxt.i.removeCallbacksAndMessages(menu);
    }

    /**
     * Clears every pending callback, then finds the ctxt.k entry whose b is this menu. Nothing is
     * posted if none matches. Otherwise it schedules a runnable holding the following entry (null
     * when menu is last) 200 ms from now, tokened by menu so g can cancel it.
     */
    @Override
    public final void d(o_2 menu, q_2 item) {
        androidx.appcompat.view.menu.i_2 ctxt = ((androidx.appcompat.view.menu.i_2) delegate);
        List menus = ctxt.k;
        ctxt.i.removeCallbacksAndMessages(null);
        int i = 0;
        int size = menus.size();
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            }
            if (menu == ((androidx.appcompat.view.menu.h_2) menus.get(i)).b) break;
            i++;
        }
        if (i == -1) return;

        int nextIndex = i + 1;
        androidx.appcompat.view.menu.h_2 nextInfo = nextIndex < menus.size() ? (androidx.appcompat.view.menu.h_2) menus.get(nextIndex) : null;
        Runnable r = new androidx.appcompat.view.menu.g_2(this, nextInfo, item, menu, 0);
        long time = SystemClock.uptimeMillis() + 200L;
        ctxt.i.postAtTime(r, menu, time);
    }

    public final O0_2 buildWindowInsets() {
        return ((F0) delegate).b();
    }

    /**
     * Insets are rebuilt only when the callback returns a different top. The new copy keeps left,
     * right and bottom and takes the new top. Either way the result goes through e0_2.n for this
     * view.
     */
    @Override
    public final O0_2 onApplyWindowInsets(View v, O0_2 insets) {
        O0_2 applied = insets;
        final P_2 callback = (P_2) delegate;
        int top = applied.d();
        int newTop = callback.J(applied, null);
        if (top != newTop) {
            int left = applied.b();
            int right = applied.c();
            int bottom = applied.a();
            CompatHelper builder = new CompatHelper(applied);
            z.f_2 inflated = z.f_2.b(left, newTop, right, bottom);
            ((F0) builder.delegate).g(inflated);
            applied = builder.buildWindowInsets();
        }
        return e0_2.n(v, applied);
    }

    /**
     * Kind 0: a preferences file in mode 0 (MODE_PRIVATE). Setters use apply(), so writes reach
     * disk asynchronously.
     */
    public CompatHelper(Context context) {
        this.kind = 0;
        this.delegate = context.getSharedPreferences("LalPreferences", 0);
    }

    public final void setWpsmLimit(int value) {
        final SharedPreferences prefs = (SharedPreferences) delegate;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("wpsm_limit", value);
        editor.apply();
    }

    public final void setAppRated() {
        final SharedPreferences prefs = (SharedPreferences) delegate;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("app_belw_rated", true);
        editor.apply();
    }

    public final void setNeedCheckWpsbgClickedCount(boolean value) {
        final SharedPreferences prefs = (SharedPreferences) delegate;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("needCheckWpsbgClickedCount", value);
        editor.apply();
    }

    public final void setLocalTop(int value) {
        final SharedPreferences prefs = (SharedPreferences) delegate;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("local_top", value);
        editor.apply();
    }

    /**
     * Returns -1 when no value has been stored.
     */
    public final int getLocalTop() {
        return ((SharedPreferences) delegate).getInt("local_top", -1);
    }

    @Override
    public final void a() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Copies existing insets into a builder; kind is 6 on every SDK level, with the implementation
     * picked by version.
     */
    public CompatHelper(O0_2 insets) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 30) {
            this.kind = 6;
            this.delegate = new E0_2(insets);
        } else {
            if (sdkInt >= 29) {
                this.kind = 6;
                this.delegate = new D0_2(insets);
            } else {
                this.kind = 6;
                this.delegate = new C0_2(insets);
            }
        }
    }

    /**
     * Codes 6, 7 and 8 are logged as errors with resultData cast to Throwable, so other data types
     * would throw there. Unlisted codes log an empty message. The code is always passed on as the
     * receiver's result code.
     */
    @Override
    public final void b(int resultCode, Object resultData) {
        String tag = "ProfileInstaller";
        String msg;
        if (resultCode == 1) {
            msg = "RESULT_INSTALL_SUCCESS";
        } else if (resultCode == 2) {
            msg = "RESULT_ALREADY_INSTALLED";
        } else if (resultCode == 3) {
            msg = "RESULT_UNSUPPORTED_ART_VERSION";
        } else if (resultCode == 4) {
            msg = "RESULT_NOT_WRITABLE";
        } else if (resultCode == 5) {
            msg = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
        } else if (resultCode == 6) {
            msg = "RESULT_BASELINE_PROFILE_NOT_FOUND";
        } else if (resultCode == 7) {
            msg = "RESULT_IO_EXCEPTION";
        } else if (resultCode == 8) {
            msg = "RESULT_PARSE_EXCEPTION";
        } else if (resultCode == 10) {
            msg = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
        } else if (resultCode != 11) {
            msg = "";
        } else {
            msg = "RESULT_DELETE_SKIP_FILE_SUCCESS";
        }
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", msg, (Throwable) resultData);
        } else {
            Log.d(tag, msg);
        }
        ((ProfileInstallReceiver) delegate).setResultCode(resultCode);
    }

    /**
     * The request carries the provider's authority and package, a fixed query, and a single
     * certificate set holding every signature mgr.f returns.
     */
    public final E.e_2 buildProviderRequest(ProviderInfo providerInfo, PackageManager pm) throws PackageManager.NameNotFoundException {
        String authority = providerInfo.authority;
        String packageName = providerInfo.packageName;
        m1.b_2 mgr = (m1.b_2) delegate;
        Signature[] signatures = mgr.f(pm, packageName);
        ArrayList<byte[]> bytes = new ArrayList<>();
        for (Signature signature : signatures) {
            bytes.add(signature.toByteArray());
        }
        List<List<byte[]>> certificates = Collections.singletonList(bytes);
        return new E.e_2(authority, packageName, "emojicompat-emoji-font", certificates);
    }
    /**
     * Same scoring as selectBest, with weight and italic read through m1.e_2.
     */
    public E.j_2 selectBestFont(int type, E.j_2[] fonts) {
        return (E.j_2) selectBest(fonts, type, new m1.e_2(this));
    }

    public static volatile CompatHelper instance;

}
