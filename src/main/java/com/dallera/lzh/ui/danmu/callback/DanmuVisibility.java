package com.dallera.lzh.ui.danmu.callback;

/**
 * Denote whether the danmu display should be visible or invisible
 */
public interface DanmuVisibility {

    /**
     * show danmu
     */
    void show();

    /**
     * hide danmu
     */
    void hide();
}
