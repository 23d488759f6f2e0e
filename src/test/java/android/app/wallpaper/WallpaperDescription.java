// Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class in its method signatures,
// and the SDK 35 jar lacks it, so WallpaperManager can't load under the tests without it. Only its
// name is needed; nothing on SDK 35 calls it.
package android.app.wallpaper;

public final class WallpaperDescription {
}
