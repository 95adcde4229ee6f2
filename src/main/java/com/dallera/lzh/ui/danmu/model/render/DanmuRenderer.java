package com.dallera.lzh.ui.danmu.model.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.dallera.lzh.ui.danmu.model.DanmuItem;
import com.dallera.lzh.ui.danmu.model.viewport.DanmuViewport;
import com.dallera.lzh.ui.danmu.model.paint.SharedPaint;

/**
 * Specifies how to draw each single {@link DanmuItem}.
 */
public class DanmuRenderer extends BaseRenderer {

    /**
     * One TextPaint from SharedPaint is shared by every renderer. drawText and drawSecondaryText
     * set its size, color and style before each use, because another draw may have changed them.
     */
    protected static TextPaint textPaint = SharedPaint.getPaint();
    /**
     * This RectF is reused for every icon draw. Its contents only matter inside drawIcon.
     */
    protected static RectF bounds = new RectF();

    private boolean active;
    private boolean hidden;

    /**
     * Updates the item when it is visible.
     *
     * @param danmuItem the danmu item to update
     * @param viewPort  the view port
     */
    private void drawIfShown(DanmuItem danmuItem, DanmuViewport viewPort) {
        // update only runs for visible items. Subclasses move the item there, so an invisible item
        // does not advance.
        if (danmuItem.isVisible()) {
            update(danmuItem, viewPort);
        }
    }

    /**
     * Draw text, bounds and so on onto canvas.
     *
     * @param canvas         the canvas to draw
     * @param danmuItem      the danmu item to draw
     * @param danmuViewPort: the view port */
    protected void drawItem(Canvas canvas, DanmuItem danmuItem, DanmuViewport danmuViewPort) {

        // Layers are drawn in order: background, icon, text, then secondary text. Later layers
        // paint over earlier ones.
        if (danmuItem.backgroundDrawable != null) {
            drawBackground(danmuItem, canvas, danmuViewPort);
        }

        if (danmuItem.icon != null) {
            drawIcon(danmuItem, canvas, danmuViewPort);
        }

        boolean borderVisible = danmuItem.borderVisible;
        Bitmap shadow = danmuItem.shadow;

        if (!TextUtils.isEmpty(danmuItem.text)) {
            drawText(danmuItem, canvas, danmuViewPort);
        }
        if (!TextUtils.isEmpty(danmuItem.subText)) {
            drawSecondaryText(danmuItem, canvas, danmuViewPort);
        }
    }

    /**
     * Draw icon onto canvas
     *
     * @param danmuItem: the item to draw
     * @param canvas:    the canvas to draw
     * @param viewport:  the viewport
     */
    protected void drawIcon(DanmuItem danmuItem, Canvas canvas, DanmuViewport viewport) {
        // Centers the icon vertically in the viewport height, starting from the truncated Y.
        // Example: y 100, height 60, iconHeight 40 gives top 100 + 30 - 20 = 110.
        float top = (int) danmuItem.getY() + viewport.height / 2 - danmuItem.iconHeight / 2;
        float left = danmuItem.getX() + danmuItem.offsetX;

        // The icon starts iconMarginLeft after the item's left edge and is iconWidth wide.
        bounds.set((int) left + danmuItem.iconMarginLeft,
                top,
                (int) (left + danmuItem.iconWidth + danmuItem.iconMarginLeft),
                top + danmuItem.iconHeight);
        // A null source rect scales the whole bitmap into bounds.
        canvas.drawBitmap(danmuItem.icon, null, bounds, textPaint);
    }

    /**
     * Draw text onto canvas
     *
     * @param item:     the item to draw
     * @param canvas:   the canvas
     * @param viewport: the viewport
     */
    protected void drawText(DanmuItem item, Canvas canvas, final DanmuViewport viewport) {
        if (TextUtils.isEmpty(item.text)) {
            return;
        }
        textPaint.setTextSize(item.textSize);
        textPaint.setColor(item.textColor);
        textPaint.setStyle(Paint.Style.FILL);

        // Subtracting half of ascent plus descent puts the text's visual middle on the viewport
        // middle. Example: ascent -30 and descent 8 move the baseline 15 - 4 = 11 below center.
        float textY = (int) item.getY() + viewport.height / 2 - textPaint.ascent() / 2 - textPaint.descent() / 2;
        // X adds the icon width and the text margin to the item's left edge.
        float textX = item.getX() + item.offsetX + item.iconWidth + item.textMarginLeft;

        canvas.drawText(item.text.toString(), (int) textX, textY, textPaint);
    }

    /**
     * Draw secondary text onto canvas
     *
     * @param danmuItem:    the item to draw
     * @param canvas:       the canvas
     * @param danmuViewPort: the viewport
     */
    protected void drawSecondaryText(DanmuItem danmuItem, Canvas canvas, final DanmuViewport danmuViewPort) {
        if (TextUtils.isEmpty(danmuItem.subText)) {
            return;
        }
        textPaint.setTextSize(danmuItem.subTextSize);
        textPaint.setColor(danmuItem.subTextColor);
        textPaint.setStyle(Paint.Style.FILL);

        // The width is the desired width rounded up, so the secondary text is not wrapped by
        // width.
        StaticLayout staticLayout = new StaticLayout(
                danmuItem.subText, textPaint, (int) Math.ceil(
                StaticLayout.getDesiredWidth(danmuItem.subText, textPaint)),
                Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);

        // Secondary text starts after the icon, the text margin, the full textWidth and
        // subTextMarginLeft.
        float x = danmuItem.getX() + danmuItem.offsetX + danmuItem.iconWidth + danmuItem.textMarginLeft + danmuItem.textWidth + danmuItem.subTextMarginLeft;
        float y = (int) danmuItem.getY() + (danmuViewPort.height / 2 - staticLayout.getHeight() / 2);

        // save/restore keeps this translate from moving later draws on the same canvas.
        canvas.save();
        canvas.translate((int) x, y);
        staticLayout.draw(canvas);
        canvas.restore();
    }

    /**
     * Draw background behind the text, sized with a {@link StaticLayout} of the secondary text.
     *
     * @param item:     the item
     * @param canvas:   the canvas
     * @param viewport: the view port
     */
    protected void drawBackground(DanmuItem item, Canvas canvas, final DanmuViewport viewport) {
        // Measured with whatever size the shared paint holds at this point; drawItem draws the
        // background before any text sets it.
        StaticLayout staticLayout = new StaticLayout(
                item.subText, textPaint, (int) Math.ceil(
                StaticLayout.getDesiredWidth(item.subText, textPaint)),
                Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);

        int bgHeight = staticLayout.getHeight() + item.backgroundPaddingTop + item.backgroundPaddingBottom;
        // Example: viewport height 60 and bgHeight 40 give a top offset of 10.
        float adjustHeight = (viewport.height - bgHeight) / 2;

        float bgTop = item.getY() + adjustHeight;
        // The background starts backgroundPaddingLeft before the text area, which begins after the
        // icon.
        float bgLeft = item.getX() + item.offsetX + item.iconWidth - item.backgroundPaddingLeft;

        // The width spans the left padding, text margin, text, secondary margin, secondary text
        // and right padding.
        Rect bgRect = new Rect((int) bgLeft, (int) bgTop,
                (int) (bgLeft + item.textMarginLeft + item.textWidth + item.subTextMarginLeft + item.backgroundPaddingLeft + staticLayout.getWidth() + item.backgroundPaddingRight),
                (int) (bgTop + bgHeight));
        item.backgroundDrawable.setBounds(bgRect);
        item.backgroundDrawable.draw(canvas);
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * draw item
     */
    public void draw(Canvas canvas, DanmuItem item, DanmuViewport viewport) {
        // A speed below 1 truncates to 0, so an item at speed 0.9 is deactivated.
        if ((int) item.getSpeed() == 0) {
            item.setActive(false);
        }

        // update runs before the hidden check, so items keep moving while hidden.
        drawIfShown(item, viewport);
        if (hidden) {
            return;
        }
        // Items of type 50 are not drawn while this renderer is active.
        if (item.getType() == 50 && active) {
            return;
        }
        drawItem(canvas, item, viewport);
    }

    /**
     * update item
     */
    protected void update(DanmuItem danmuItem, DanmuViewport viewport) {

    }
}
