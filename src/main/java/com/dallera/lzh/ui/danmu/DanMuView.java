/*
 * Keeps a list of danmu items and redraws them frame by frame. Each onDraw points the shared
 * viewport at the view's width and one line's height, drops items that are no longer active, and
 * hands the rest to the scroll-left renderer. While running and items remain, it schedules the
 * next frame, so drawing loops by itself. addItem and start invalidate to restart that loop. pause
 * only clears the flag, so the loop stops after the current frame. release empties the list and
 * redraws blank.
 */
package com.dallera.lzh.ui.danmu;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.dallera.lzh.ui.danmu.callback.DanmuPlayer;
import com.dallera.lzh.ui.danmu.model.DanmuItem;
import com.dallera.lzh.ui.danmu.model.render.DanmuRenderer;
import com.dallera.lzh.ui.danmu.model.render.ScrollLeftRenderer;
import com.dallera.lzh.ui.danmu.model.viewport.DanmuViewport;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Draws danmu items that scroll from right to left, one frame a vsync while any is active.
 */
public class DanMuView extends View implements DanmuPlayer {

    private final List<DanmuItem> items = new ArrayList<>();
    private final DanmuRenderer renderer = new ScrollLeftRenderer();
    private final DanmuViewport viewport = new DanmuViewport(0, 0);
    private int lineHeight;
    private boolean running;

    public DanMuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the line height and starts playing.
     */
    public void prepare() {
        // 32dp in pixels; at density 2.0 this is 64 px. Until this runs, lineHeight is 0.
        lineHeight = (int) (getResources().getDisplayMetrics().density * 32);
        start();
    }

    public int getLineHeight() {
        return lineHeight;
    }

    /**
     * Number of lines the view has room for, at least one.
     */
    public int getLineCount() {
        // With a view height of 200 px and lineHeight 64, this gives 3. Before prepare() the
        // divisor is clamped to 1, so the result is the height in pixels.
        return Math.max(1, getHeight() / Math.max(1, lineHeight));
    }

    @Override
    public void addItem(DanmuItem item) {
        items.add(item);
        invalidate();
    }

    @Override
    public void start() {
        running = true;
        invalidate();
    }

    @Override
    public void pause() {
        // No invalidate here: items freeze where they are and still draw on any later redraw.
        running = false;
    }

    @Override
    public void release() {
        running = false;
        items.clear();
        invalidate();
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        viewport.width = getWidth();
        viewport.height = lineHeight;
        // Removal goes through the iterator so dropping items mid-walk doesn't throw
        // ConcurrentModificationException.
        Iterator<DanmuItem> it = items.iterator();
        while (it.hasNext()) {
            DanmuItem item = it.next();
            if (!item.isActive()) {
                it.remove();
                continue;
            }
            renderer.draw(canvas, item, viewport);
        }
        // Once the list empties or the view is paused, no frame is posted; addItem or start must
        // invalidate to resume.
        if (running && !items.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }
}
