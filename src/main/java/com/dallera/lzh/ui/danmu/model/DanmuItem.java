/*
 * Plain holder for one danmu. Its public fields describe the look and are filled in directly by
 * whoever builds the item: texts, sizes, colors, margins, icon, background padding and shadow.
 * Position, speed, width, type and the active and visible flags are private and reached through
 * accessors. DanMuView reads isActive() on every frame to decide whether to keep the item.
 */
package com.dallera.lzh.ui.danmu.model;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * One danmu as drawn by the renderers: an icon, a text, a secondary text and a background, moved
 * across the view by getSpeed() pixels each frame while active.
 */
public class DanmuItem {
    public CharSequence text;
    public float textSize;
    public int textColor;
    public float textWidth;
    public int textMarginLeft;
    public CharSequence subText;
    public float subTextSize;
    public int subTextColor;
    public int subTextMarginLeft;
    public Bitmap icon;
    public int iconWidth;
    public int iconHeight;
    public int iconMarginLeft;
    public Drawable backgroundDrawable;
    public int backgroundPaddingLeft;
    public int backgroundPaddingTop;
    public int backgroundPaddingRight;
    public int backgroundPaddingBottom;
    public boolean borderVisible;
    public Bitmap shadow;
    public float offsetX;

    private float x;
    private float y;
    private float speed;
    private int width;
    private int type;
    /**
     * Starts true. Once it is false, DanMuView removes the item from its list on the next draw, so
     * setting it true later doesn't bring the item back unless it is added again.
     */
    private boolean active = true;
    /**
     * Starts true, and no method here changes it.
     */
    private boolean visible = true;

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getType() {
        return type;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isVisible() {
        return visible;
    }
}
