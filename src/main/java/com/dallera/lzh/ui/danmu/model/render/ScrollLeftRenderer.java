package com.dallera.lzh.ui.danmu.model.render;

import com.dallera.lzh.ui.danmu.model.DanmuItem;
import com.dallera.lzh.ui.danmu.model.viewport.DanmuViewport;

/**
 * Scroll left Renderer. Defines how to draw a danmu item that scrolls from right to left
 * of screen.
 */
public class ScrollLeftRenderer extends DanmuRenderer {

    @Override
    protected void update(DanmuItem danmuItem, DanmuViewport viewport) {
        // Checks the next position first. If that step puts the right edge at or past the left
        // edge, the item is deactivated without moving.
        if (danmuItem.getX() - danmuItem.getSpeed() <= -danmuItem.getWidth()) {
            danmuItem.setActive(false);
            return;
        }
        danmuItem.setX(danmuItem.getX() - danmuItem.getSpeed());
    }
}
