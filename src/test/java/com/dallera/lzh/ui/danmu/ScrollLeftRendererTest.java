/*
 * Drives ScrollLeftRenderer frame by frame over a 100 by 40 bitmap canvas and checks where a
 * DanmuItem ends and that it turns inactive. Each draw moves the item left by its speed, and the
 * loop stops as soon as the item reports inactive.
 */
package com.dallera.lzh.ui.danmu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.dallera.lzh.ui.danmu.model.DanmuItem;
import com.dallera.lzh.ui.danmu.model.render.ScrollLeftRenderer;
import com.dallera.lzh.ui.danmu.model.viewport.DanmuViewport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScrollLeftRendererTest {
    @Test
    public void aDanmuMovesLeftBySpeedAndStopsBeforeLeavingTheView() {
        DanmuItem item = new DanmuItem();
        item.setX(10);
        item.setSpeed(4);
        item.setWidth(8);
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888));
        ScrollLeftRenderer renderer = new ScrollLeftRenderer();
        // At most 10 frames; the loop ends early once the item is inactive, so the final x shows
        // the frame where it stopped.
        for (int frame = 0; frame < 10 && item.isActive(); frame++) {
            renderer.draw(canvas, item, new DanmuViewport(100, 40));
        }
        // Traced: x goes 10, 6, 2, -2, -6 at speed 4. With width 8 the item's right edge is still
        // at 2 px when it stops, and no further frame moves it.
        assertEquals(-6f, item.getX(), 0f);
        assertFalse(item.isActive());
    }
}
