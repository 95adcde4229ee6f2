/*
 * Lazily creates one static anti-aliased TextPaint with a 3.5 stroke width, and returns that same
 * instance to every later caller.
 */
package com.dallera.lzh.ui.danmu.model.paint;

import android.graphics.Paint;
import android.text.TextPaint;

/**
 * Shared Paint
 */
public class SharedPaint {
    private static TextPaint paint;

    public static TextPaint getPaint() {
        if (paint == null) {
            paint = new TextPaint();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            paint.setStrokeWidth(3.5f);
        }

        return paint;
    }
}
