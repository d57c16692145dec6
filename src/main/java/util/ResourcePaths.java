package util;

/**
 * Joins a server folder and a file path into the relative path the image loaders take.
 */
public final class ResourcePaths {

    public static String concat(String folder, String path) {
        return folder + path;
    }
}
