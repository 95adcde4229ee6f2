/*
 * Moves a danmu item rightward by one and a half times its speed on each update, then deactivates
 * it once it passes the right edge.
 */
package com.dallera.lzh.ui.danmu.model.render;

import com.dallera.lzh.ui.danmu.model.DanmuItem;
import com.dallera.lzh.ui.danmu.model.viewport.DanmuViewport;

/**
 * Render scroll right
 */
public class ScrollRightRenderer extends DanmuRenderer {

    @Override
    protected void update(DanmuItem danmuItem, DanmuViewport viewport) {
        // Example: with viewport width 1000 and item width 200, the item stops once x reaches
        // 1200.
        if (danmuItem.getX() >= viewport.width + danmuItem.getWidth()) {
            danmuItem.setActive(false);
            return;
        }
        danmuItem.setX(danmuItem.getX() + danmuItem.getSpeed() * 1.5f);
    }
}
