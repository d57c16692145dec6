// Stand-in for the Android 16 framework class android.app.wallpaper.WallpaperDescription, absent
// from the SDK 35 jar: Robolectric 4.18.1's ShadowWallpaperManager names it in a method signature,
// so WallpaperManager cannot load under SDK 35 without it. Nothing at SDK 35 creates one.
package android.app.wallpaper;

public final class WallpaperDescription {
}
