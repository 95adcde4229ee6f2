/*
 * Single-column grid layout manager whose scrolling in each direction follows two private flags,
 * both false, so it does not scroll.
 */
package top.talrator.irecyclerview

import android.support.v7.widget.GridLayoutManager

/**
 * 由标记控制能否滚动的网格布局
 */
class ScrollFlagGridLayoutManager protected constructor() : GridLayoutManager(null, 1) {
    private var scrollVertically: Boolean = false
    private var scrollHorizontally: Boolean = false

    override fun canScrollVertically(): Boolean {
        return scrollVertically
    }

    override fun canScrollHorizontally(): Boolean {
        return scrollHorizontally
    }

}
