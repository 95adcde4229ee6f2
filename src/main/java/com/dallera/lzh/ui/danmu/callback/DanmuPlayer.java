package com.dallera.lzh.ui.danmu.callback;

import com.dallera.lzh.ui.danmu.model.DanmuItem;

/**
 * Denote the danmu player for a danmu view
 */
public interface DanmuPlayer {

    /**
     * add item for a player
     * @param item 弹幕
     */
    void addItem(DanmuItem item);

    /**
     * start
     */
    void start();

    /**
     * pause
     */
    void pause();

    /**
     * release
     */
    void release();

    /**
     * is running
     */
    boolean isRunning();
}
