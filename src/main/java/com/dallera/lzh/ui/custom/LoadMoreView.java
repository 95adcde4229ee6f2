package com.dallera.lzh.ui.custom;

import android.view.View;

/**
 * A list footer that loads more; its listener supplies the view shown above the list.
 */
public interface LoadMoreView {

    interface OnLoadMoreListener {
        View getHeaderView();
    }
}
