package com.dallera.lzh.ui.danmu.callback;

import com.dallera.lzh.ui.danmu.model.DanmuItem;

/**
 * On danmu tap listener
 */
public interface DanmuTapListener {

    /**
     * Called with the danmu item that was tapped.
     */
    void onItemTap(DanmuItem desc);
}
