/*
 * Linear layout manager whose smooth scrolls end with the target item centered in the list rather
 * than aligned to an edge.
 */
package top.talrator.irecyclerview

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.LinearSmoothScroller
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet

class CenterLayoutManager : LinearLayoutManager {

    constructor(context: Context) : super(context)


    constructor(context: Context, orientation: Int,  reverseLayout: Boolean) : super(context, orientation, reverseLayout)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )
    private class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        // Offset that moves the view's center onto the center of the box
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
            // Example: with a box of 0–1000 and a view at 100–300, 500 − 200 = 300, so the view
            // moves 300 toward the end and its center lands on 500. snapPreference is ignored, and
            // the halves are truncated by integer division.
            return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
        }
    }

    /**
     * state is ignored, and the scroller is built from the RecyclerView's context.
     */
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val context: Context = recyclerView.context
        val smoothScroller: LinearSmoothScroller = CenterSmoothScroller(context)
        // A new scroller is made on each call, and its target is set before startSmoothScroll,
        // which runs it.
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}
