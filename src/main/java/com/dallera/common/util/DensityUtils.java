package com.dallera.common.util;

import android.content.Context;

/**
 * dp and sp to pixel conversions by the display metrics of the context, rounded to the nearest
 * pixel.
 */
public class DensityUtils {

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
