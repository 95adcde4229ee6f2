package com.dallera.lzh.ui.danmu.model.viewport;

/**
 * The area a danmu item is drawn in: the width of the view and the height of one line.
 */
public class DanmuViewport {
    public int width;
    public int height;

    public DanmuViewport(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
