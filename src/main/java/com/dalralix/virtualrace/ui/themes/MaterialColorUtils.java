package com.dalralix.virtualrace.ui.themes;

import android.graphics.Color;

/**
 * Colour arithmetic for tints derived from a theme colour.
 */
public class MaterialColorUtils {

    /**
     * Moves each channel the given fraction of the way to white, keeping the alpha: 0.20 turns
     * 0xFF000000 into 0xFF333333.
     */
    public static int lighter(int color, float amount) {
        // Casting truncates: amount 0.5 takes channel 16 to 16 + 239 * 0.5 = 135.5, stored as 135.
        // Channels are not clamped, so amount should stay within 0 to 1.
        int red = (int) (Color.red(color) + (255 - Color.red(color)) * amount);
        int green = (int) (Color.green(color) + (255 - Color.green(color)) * amount);
        int blue = (int) (Color.blue(color) + (255 - Color.blue(color)) * amount);
        return Color.argb(Color.alpha(color), red, green, blue);
    }
}
