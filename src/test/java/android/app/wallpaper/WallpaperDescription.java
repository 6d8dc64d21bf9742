/*
 * Stand-in for an Android 16 (SDK 36) class that SDK 35 lacks. Robolectric 4.18.1's
 * ShadowWallpaperManager names it in a method signature, so WallpaperManager cannot load under
 * Robolectric at SDK 35 without it. Nothing uses it.
 */
package android.app.wallpaper;

/**
 * Has no members at all: code that names this type in a signature needs only that the class can be
 * loaded.
 */
public final class WallpaperDescription {
}
