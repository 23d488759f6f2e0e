package com.pelrario.ghostcamera.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The live wallpaper's settings: which ghost it shows (1 ghost one, 2 ghost two, 3 both) and its
 * wallpaper option (1 the ghost stays on screen, 2 it shows for 5 seconds, then hides for 5).
 */
public class GhostPreferences {

    private static final String NAME = "ghost_preferences";
    private static final String GHOST_SELECTION = "ghost_selection";
    private static final String WALLPAPER_OPTION = "wallpaper_option";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static int getGhostSelection(Context context) {
        return preferences(context).getInt(GHOST_SELECTION, 1);
    }

    public static void setGhostSelection(Context context, int ghostSelection) {
        preferences(context).edit().putInt(GHOST_SELECTION, ghostSelection).apply();
    }

    public static int getWallpaperOption(Context context) {
        return preferences(context).getInt(WALLPAPER_OPTION, 1);
    }

    public static void setWallpaperOption(Context context, int wallpaperOption) {
        preferences(context).edit().putInt(WALLPAPER_OPTION, wallpaperOption).apply();
    }
}
