package cache;

import android.net.Uri;

import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Fresco cache keys built from the package name and the image path, without the server, so the
 * same image from either server is one cache entry.
 */
public class PackageCacheKeyFactory extends DefaultCacheKeyFactory {

    private static final Map<String, PackageCacheKeyFactory> instances = new HashMap<>();

    private final String packageName;

    private PackageCacheKeyFactory(String packageName) {
        this.packageName = packageName;
    }

    public static synchronized PackageCacheKeyFactory getInstance(String packageName) {
        PackageCacheKeyFactory factory = instances.get(packageName);
        if (factory == null) {
            factory = new PackageCacheKeyFactory(packageName);
            instances.put(packageName, factory);
        }
        return factory;
    }

    @Override
    protected Uri getCacheKeySourceUri(Uri sourceUri) {
        return Uri.parse(packageName + ":" + sourceUri.getPath());
    }
}
