/*
 * A grid layout manager that measures its own size from its items, so the RecyclerView can wrap
 * its content. onMeasure measures every item through measureItem, which takes one view from the
 * recycler, stores its size plus margins in the shared childSize array, and recycles it. onMeasure
 * then adds up the first item of each span group along the scrolling axis and takes the cross-axis
 * size from item 0. A dimension the parent gives as EXACTLY overrides the computed value.
 */
package com.dallera.lzh.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class FullyGridLayoutManager extends GridLayoutManager {
    /**
     * Scratch output of measureItem: index 0 holds width plus left and right margins, index 1
     * holds height plus top and bottom margins. It keeps the last measured values if a measurement
     * fails.
     */
    private int[] childSize = new int[2];
    final RecyclerView.State itemState = new RecyclerView.State();

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);//宽度测量模式
        int heightMode = View.MeasureSpec.getMode(heightSpec);//高度测量模式

        int widthSize = View.MeasureSpec.getSize(widthSpec);//宽度测量大小
        int heightSize = View.MeasureSpec.getSize(heightSpec);//高度测量大小

        int width = 0;//测量后的宽度
        int height = 0;//测量后的高度
        int count = getItemCount();//数据个数
        int spanCount=getSpanCount();//列数
        for (int i = 0; i < count; i++) {
            measureItem(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), childSize);
            // Orientation 0 is horizontal. Items with i % spanCount == 0 start a new column and
            // add their width, so 7 items with spanCount 3 add items 0, 3 and 6.
            if (getOrientation()  == 0) {
                if (i % spanCount == 0) {
                    width += childSize[0];
                }
                if (i == 0) {
                    height = childSize[1];
                }
            } else {
                // Vertical uses the same rule per row: 7 items with spanCount 3 sum the heights of
                // items 0, 3 and 6, while the width comes from item 0 alone.
                if (i % spanCount == 0) {
                    height += childSize[1];
                }
                if (i == 0) {
                    width = childSize[0];
                }
            }

        }

        //根据测量模式是否为match_parent还是精确值来设置宽或高
        if (widthMode ==View.MeasureSpec.EXACTLY) {
            width = widthSize;
        }
        if (heightMode == View.MeasureSpec.EXACTLY) {
            height = heightSize;
        }
        //设置此RecycyleView的宽高
        setMeasuredDimension(width, height);
    }

    private void measureItem(RecyclerView.Recycler recycler, int i, int widthSpec, int heightSpec, int[] size) {
        if (i < getItemCount()) {
            try {
                View itemView = recycler.getViewForPosition(i);
                if (itemView == null) {
                    return;
                }
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                //调整view的测量规则
                itemView.measure(ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), layoutParams.width),
                        ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), layoutParams.height));
                //设置view的宽高和边距
                size[0] = itemView.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
                size[1] = itemView.getMeasuredHeight() + layoutParams.bottomMargin + layoutParams.topMargin;
                //保存view
                recycler.recycleView(itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
