/*
 * Gives every list item the same fixed pixel offsets on all four sides.
 */
package com.dallera.lzh.ui.custom;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves the given space (pixels) round each item of a list.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int left, top, right, bottom;

    public SpaceItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position is ignored, so neighbours are spaced by bottom plus top: with top 4 and bottom
        // 4, rows sit 8 px apart.
        outRect.set(left, top, right, bottom);
    }
}
