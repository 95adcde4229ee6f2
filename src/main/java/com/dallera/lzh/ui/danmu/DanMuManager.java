/*
 * Turns comment items into DanmuItem objects and feeds them to a DanMuView. Each item holds a 24
 * dp avatar, 13 sp-sized white text and a half-transparent rounded background. Items start at the
 * view's right edge and are placed on successive lines, cycling through the view's line count. The
 * avatar bitmap loads asynchronously and is attached to the item whenever it arrives. setDanMuView
 * must come before addDanMu, and release detaches the view.
 */
package com.dallera.lzh.ui.danmu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.dallera.lzh.ui.danmu.model.DanMuItem;
import com.dallera.lzh.ui.danmu.model.DanmuItem;
import com.talrelin.fastandroiddev3.glide.ImageLoader;

import top.talrator.glide.BitmapCallback;

/**
 * Turns comments into danmu items (avatar, then the text on a rounded background) and hands them
 * to the danmu view, one line after the other.
 */
public class DanMuManager {

    private final Context context;
    private DanMuView danMuView;
    /**
     * This is the line index for the next item, always in 0 to getLineCount()-1.
     */
    private int line;

    public DanMuManager(Context context) {
        this.context = context;
    }

    public void setDanMuView(DanMuView danMuView) {
        this.danMuView = danMuView;
    }

    public void addDanMu(DanMuItem item) {
        // With no view attached, the item is dropped.
        if (danMuView == null) return;
        float density = context.getResources().getDisplayMetrics().density;
        final DanmuItem danmu = new DanmuItem();
        danmu.subText = item.getContent() == null ? "" : item.getContent();
        danmu.subTextSize = 13 * density;
        danmu.subTextColor = Color.WHITE;
        danmu.iconWidth = danmu.iconHeight = (int) (24 * density);
        danmu.subTextMarginLeft = (int) (6 * density);
        danmu.backgroundPaddingLeft = danmu.backgroundPaddingRight = (int) (4 * density);
        danmu.backgroundPaddingTop = danmu.backgroundPaddingBottom = (int) (3 * density);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0x80000000);
        background.setCornerRadius(12 * density);
        danmu.backgroundDrawable = background;
        TextPaint paint = new TextPaint();
        paint.setTextSize(danmu.subTextSize);
        // Width is icon plus margin plus text plus right padding. At density 2 that is 48 + 12 +
        // text width + 8; the left padding is not counted.
        danmu.setWidth((int) (danmu.iconWidth + danmu.subTextMarginLeft
                + StaticLayout.getDesiredWidth(danmu.subText, paint) + danmu.backgroundPaddingRight));
        danmu.setSpeed(2 * density);
        // Each item starts at the view's right edge and then moves at 2 dp per step.
        danmu.setX(danMuView.getWidth());
        danmu.setY(line * danMuView.getLineHeight());
        // Lines cycle round: with 3 lines the items go to 0, 1, 2, 0. getLineCount must be
        // positive, or this modulo throws.
        line = (line + 1) % danMuView.getLineCount();
        if (item.getAvatarUrl() != null) {
            // The item is added right away without an icon; the bitmap is set on it once loading
            // finishes.
            ImageLoader.loadBitmap(context, item.getAvatarUrl(), danmu.iconWidth, danmu.iconHeight, new BitmapCallback() {
                @Override
                public void onBitmapReady(Bitmap bitmap) {
                    danmu.icon = bitmap;
                }
            });
        }
        danMuView.addItem(danmu);
    }

    public void release() {
        if (danMuView != null) {
            danMuView.release();
            // Dropping the reference makes later addDanMu calls return early.
            danMuView = null;
        }
    }
}
