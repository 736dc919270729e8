package android.app.wallpaper;

/**
 * Robolectric's wallpaper shadow on android-all 15 refers to this class, which SDK 35 lacks; without it
 * setWallpaper throws NoClassDefFoundError.
 */
public class WallpaperDescription {
}
