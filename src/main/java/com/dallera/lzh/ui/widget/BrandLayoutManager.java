/*
 * Lays out RecyclerView items as a vertical picker with one selected item centred vertically and
 * neighbours stacked above and below it. Each neighbour is shifted right by itemOffset for every
 * step it sits from the centre, and is tinted gray. fillItems rebuilds the whole visible window
 * around selectedPosition and reuses attached views from viewCache. scrollVerticallyBy moves the
 * selection by one item at a time, nudges the attached views by itemWidth and itemOffset, and
 * restyles the titles and tints. Both paths share selectedPosition, viewCache and the measure
 * specs built in the constructor.
 */
package com.dallera.lzh.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallera.common.util.DensityUtils;
import com.dallera.lzh.R;
import com.dallera.lzh.utils.AppLog;
import com.dallera.lzh.utils.ResourceUtils;

public class BrandLayoutManager extends LinearLayoutManager {

    //是否滑动 信号
    private boolean scrollToggle = false;
    /**
     * Used to map attached child views back to adapter positions, which keys both viewCache and
     * the styling decisions.
     */
    private RecyclerView recyclerView;
    //保存缓冲View
    private SparseArray<View> viewCache = new SparseArray<>();
    /**
     * -1 means nothing is selected yet, and fillSelectedItem then falls back to the middle item.
     */
    private int selectedPosition = -1;
    private Context context;
    //相邻 item 纵向上的间距
    private int itemWidth;
    //每隔 itemView 横向上之间的偏移位置
    private int itemOffset;
    //一屏显示的 item 数量
    private int visibleCount = 5;
    /**
     * Measured size of the centre view, recorded only when fillSelectedItem creates it fresh.
     */
    int measuredItemWidth;
    int measuredItemHeight;
    int widthSpec;
    int heightSpec;

    /**
     * Keeps the RecyclerView because fillItems and scrollVerticallyBy need its
     * getChildAdapterPosition.
     */
    public BrandLayoutManager(Context context, RecyclerView recyclerView) {
        super(context);
        this.recyclerView = recyclerView;
        this.context = context;
        // Despite its name, itemWidth is the vertical step between neighbouring items (40dp);
        // itemOffset is the horizontal shift per step (50dp).
        itemWidth      = DensityUtils.dpToPx(this.context, 40);
        itemOffset     = DensityUtils.dpToPx(this.context, 50);
        // Both specs use mode UNSPECIFIED, so getChildMeasureSpec returns them unchanged and items
        // are measured at whatever size they ask for.
        widthSpec      = View.MeasureSpec.makeMeasureSpec(getWidth(), View.MeasureSpec.UNSPECIFIED);
        heightSpec     = View.MeasureSpec.makeMeasureSpec(getHeight(), View.MeasureSpec.UNSPECIFIED);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Children default to full parent width and their own height.
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The base layout is scrapped at once and everything is placed again by fillItems.
        super.onLayoutChildren(recycler, state);
        detachAndScrapAttachedViews(recycler);
        fillItems(recycler);
    }

    /**
     * 设置一屏显示多少个 item
     */
    public void setVisibleCount(int visibleCount) {
        //一屏至少显示5个，最多显示15个 Item
        this.visibleCount = visibleCount < 5 ? 5 : (visibleCount > 15 ? 15 : visibleCount);
        //能被2整除时多显示一个，为了保证最后居中显示的 item 前后数量相等
        this.visibleCount = this.visibleCount % 2 == 0 ? ++this.visibleCount : this.visibleCount;
    }

    /**
     * Rebuilds the window: caches the attached views by adapter position, detaches them, places
     * the centre item, then up to (visibleCount-1)/2 items on each side, and recycles whatever is
     * left in the cache.
     */
    private void fillItems(RecyclerView.Recycler recycler) {
        if (recycler == null) {
            return;
        }

        long begin = System.currentTimeMillis();
        int itemCount = getItemCount();
        // Nothing to lay out for an empty adapter, so existing views stay scrapped.
        if (itemCount == 0) {
            return;
        }
        //首先缓存当前屏幕所有子View
        viewCache.clear();
        int childCount = getChildCount();
        // Keyed by adapter position, so a view still on screen can be reattached for the same
        // position without being rebound.
        for (int i = 0; i < childCount; i++) {
            View itemView = getChildAt(i);
            int position = recyclerView.getChildAdapterPosition(itemView);
            viewCache.put(position, itemView);
        }

        //分离所有子View
        for (int i = 0; i < viewCache.size(); i++) {
            // Views are detached, not removed, so they can be attached again below without being
            // rebound. Any that stay in viewCache are recycled at the end of the fill.
            detachView(viewCache.valueAt(i));
        }

        //绘制中间位置Item
        View selectedView = fillSelectedItem(recycler);
        // A failed centre fetch aborts the fill, leaving no neighbours placed.
        if (selectedView == null) {
            return ;
        }
        int centerNum = recyclerView.getChildAdapterPosition(selectedView);
        // The centre's top edge. The variable right carries the top edge of the last view placed
        // above the centre.
        int centerItemRight = getDecoratedTop(selectedView);
        int right = centerItemRight;

        //绘制中间位置左边的 item
        int remainNum = (visibleCount - 1) / 2;
        // Walks upward from the item just before the centre. With visibleCount 5 it places at most
        // 2 items and stops early at position 0.
        for (int i = centerNum - 1; remainNum > 0 && i >= 0; i--, remainNum--) {
            View view = viewCache.get(i);
            if(view == null){
                view = recycler.getViewForPosition(i);
                // Inserting at index 0 puts each neighbour before the centre view in child order,
                // so the centre is drawn over them.
                addView(view, 0);
                measureItem(view, widthSpec, heightSpec);
                int width = view.getMeasuredWidth();
                int height = view.getMeasuredHeight();
                // Each new view's top is the previous top minus itemWidth. For a centre at top
                // 300px and a 40px step, the items above start at 260px and then 220px.
                layoutDecorated(view, view.getLeft(), right - itemWidth, view.getLeft() + width, right - itemWidth + height);
                View containerView = view.findViewById(R.id.container);
                // Shifts the inner container right by distance times itemOffset. An item two steps
                // above the centre moves 2*50dp.
                com.nineoldandroids.view.ViewHelper.setX(containerView, containerView.getLeft() + (centerNum - i) * itemOffset);

                ImageView sdBrandImg = (ImageView) containerView.findViewById(R.id.sd_brand_img);
                // MULTIPLY with gray darkens both the container background and the brand image,
                // marking the item as not selected.
                containerView.getBackground().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                sdBrandImg.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
            }else{
                // Reuses the cached view as is. Removing it from the cache keeps it out of the
                // recycling pass at the end.
                detachView(view);
                attachView(view, 0);
                viewCache.remove(i);
            }
            // The next item up is placed relative to this view's actual top, whether it is fresh
            // or cached.
            right = getDecoratedTop(view);
        }

        //绘制中间位置右边的 item
        int left = centerItemRight + itemWidth;
        remainNum = (visibleCount - 1) / 2;
        // Mirrors the upward loop downward, stopping at the last adapter position.
        for (int i = centerNum+1; remainNum > 0 && i < itemCount; i++, remainNum--) {
            View view = viewCache.get(i);
            if(view == null){
                view = recycler.getViewForPosition(i);
                addView(view, 0);
                measureItem(view, widthSpec, heightSpec);
                int width = view.getMeasuredWidth();
                int height = view.getMeasuredHeight();
                // Here the variable left holds the top edge for the next view below the centre,
                // starting one itemWidth under the centre's top.
                layoutDecorated(view, view.getLeft(), left, view.getLeft() + width, left + height);
                View containerView = view.findViewById(R.id.container);
                com.nineoldandroids.view.ViewHelper.setX(containerView, containerView.getLeft() + (i - centerNum) * itemOffset);

                ImageView sdBrandImg = (ImageView) containerView.findViewById(R.id.sd_brand_img);
                containerView.getBackground().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                sdBrandImg.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
            }else{
                detachView(view);
                attachView(view, 0);
                viewCache.remove(i);
            }
            int viewTop = getDecoratedTop(view);
            // The next item down starts itemWidth below this view's top.
            left = viewTop + itemWidth;
        }

        // Any cached view not reattached belongs to a position outside the new window and is
        // handed back to the recycler.
        for (int i = 0; i < viewCache.size(); i++) {
            recycler.recycleView(viewCache.valueAt(i));
        }
        viewCache.clear();

        long end = System.currentTimeMillis();
        // Logs how many milliseconds the fill took.
        top.talrator.utils.LogUtils.logWithTag("===fill===", "fill take " + (end - begin));
    }

    /**
     * Resolves the selected position, places or reattaches that view, and stores the resolved
     * position.
     */
    public View fillSelectedItem(RecyclerView.Recycler recycler) {
        //重新初始化selectedPosition
        int showedPosition = getSelectedPosition() >= 0 ? getSelectedPosition() : -1;
        // An unset or out-of-range selection falls back to the middle. With 7 items it becomes
        // position 3; with 8 it becomes 4.
        if (showedPosition < 0 || showedPosition >= getItemCount()) {
            showedPosition = getItemCount()/2;
        }
        View selectedView = viewCache.get(showedPosition);
        if (selectedView == null) {
            // If the recycler throws for this position, null is returned and fillItems stops.
            try {
                selectedView = recycler.getViewForPosition(showedPosition);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

            addView(selectedView, 0);
            measureItem(selectedView, widthSpec, heightSpec);
            measuredItemHeight = selectedView.getMeasuredHeight();
            measuredItemWidth = selectedView.getMeasuredWidth();

            // Centres the item vertically: a 500px-tall list and a 100px item give a top of 200px.
            int widthSpace = (getHeight() - measuredItemHeight) / 2;
            layoutDecorated(selectedView, selectedView.getLeft(), widthSpace, selectedView.getLeft()+measuredItemWidth, widthSpace + measuredItemHeight);
            View containerView = selectedView.findViewById(R.id.container);
            // Resets any horizontal shift the container may carry from an earlier layout as a
            // neighbour, so the selected item sits at offset zero.
            com.nineoldandroids.view.ViewHelper.setX(containerView, containerView.getLeft());
            ImageView sdBrandImg = (ImageView) containerView.findViewById(R.id.sd_brand_img);
            if (containerView.getBackground() != null) {
                containerView.getBackground().clearColorFilter();
            }
            if (sdBrandImg != null) {
                sdBrandImg.clearColorFilter();
            }
        } else {
            // A view already on screen for this position keeps its position and styling and is
            // only reattached.
            detachView(selectedView);
            attachView(selectedView, 0);
            viewCache.remove(showedPosition);
        }

        setSelectedPosition(showedPosition);
        return selectedView;
    }

    /**
     * Consumes a scroll as a fixed step of one item. It relayouts the window and, when the gate
     * conditions hold, advances the selection and shifts the views by hand.
     */
    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        //位移0、没有 item 当然不移动
        if (dy == 0 || getItemCount() == 0) {
            return 0;
        }

        int beforeSelectedPosition = getSelectedPosition();
        // At the first or last item, scrolling further in that direction consumes nothing.
        if (dy > 0 && beforeSelectedPosition == getItemCount() - 1) {
            return 0;
        } else if(dy < 0 && beforeSelectedPosition == 0) {
            return 0;
        }

        // The target is always exactly one item away in the direction of dy.
        int newpos = beforeSelectedPosition + (dy > 0 ? 1 : -1);
        View selectedView = null;
        // Relayouts around the current selection first, so the offsets below start from a fresh,
        // aligned window.
        fillItems(recycler);

        AppLog.debug("State dy:" + dy);
        AppLog.debug(state.toString());

        // Shifting happens only while the user drags, on calls where scrollToggle is false, and
        // only for moves of at least a quarter of itemWidth. With a 40px step, that means 10px or
        // more.
        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING && !scrollToggle && Math.abs(dy) >= itemWidth * 0.25) {
            for (int i = 0; i < getChildCount(); i++) {
                View view = getChildAt(i);
                int position = recyclerView.getChildAdapterPosition(view);

                View containerView = view.findViewById(R.id.container);
                TextView sinceLeft = (TextView) view.findViewById(R.id.tv_since_left);
                updateTitleStyle(sinceLeft, position, newpos);
                ImageView sdBrandImg = (ImageView) containerView.findViewById(R.id.sd_brand_img);
                int offsetX = 0;
                if (dy > 0) {
                    // Scrolling down: items at or above the old selection move right and the rest
                    // move left. With an old selection of 3, positions 0 to 3 move +itemOffset and
                    // positions 4 and up move -itemOffset.
                    offsetX = beforeSelectedPosition >= position ? itemOffset : -itemOffset;
                } else if (dy < 0) {
                    // Scrolling up: items above the old selection move left, and the old selection
                    // and everything below it move right.
                    offsetX = beforeSelectedPosition > position ? -itemOffset : itemOffset;
                }

                // Every view moves one step up when scrolling down and one step down when
                // scrolling up.
                int offsetY = itemWidth * (dy > 0 ? -1 : 1);

                containerView.offsetLeftAndRight(offsetX);
                view.offsetTopAndBottom(offsetY);

                // The item that becomes selected loses its gray tint. Every other item is tinted.
                if (position == newpos) {
                    if (containerView.getBackground() != null) {
                        containerView.getBackground().clearColorFilter();
                    }
                    if (sdBrandImg != null) {
                        sdBrandImg.clearColorFilter();
                    }
                    selectedView = view;
                } else {
                    containerView.getBackground().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                    sdBrandImg.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                }
            }

            //选中item置顶
            if (selectedView != null) {
                // Raises the new selection above its neighbours in drawing order. On SDK 19 and
                // below a layout is also requested.
                selectedView.bringToFront();
                if (Build.VERSION.SDK_INT <= 19) {
                    requestLayout();
                }
            }
            // The selection changes only when the gate above passed, so filtered calls still
            // consume a step without moving the selection.
            setSelectedPosition(newpos);
        }

        // Flips on every call that gets past the early returns, so qualifying drags can change the
        // selection at most on every other call.
        scrollToggle = !scrollToggle;
        // Reports a full itemWidth as consumed in the direction of dy, whatever dy's size was.
        return dy > 0 ? itemWidth : -itemWidth;
    }

    /**
     * title 样式更新
     */
    public void updateTitleStyle(TextView textView, int num, int positon) {
        // The selected title gets a left-side circle drawable with 8dp padding, 14sp text and no
        // padding. Every other title gets no drawable, 10sp text and an 18dp left padding. Both
        // keep a fixed 72dp by 18dp box.
        if (num == positon) {
            Drawable topDrawable = ResourceUtils.getDrawable2(R.mipmap.circle);
            textView.setCompoundDrawablePadding(DensityUtils.dpToPx(context, 8));
            textView.setCompoundDrawablesWithIntrinsicBounds(topDrawable,null,null,null);
            textView.setTextColor(ResourceUtils.getColor2(R.color.color_B15E53));
            textView.setTextSize(14);
            textView.setPadding(0,0,0,0);
            textView.setWidth(DensityUtils.dpToPx(context, 72));
            textView.setHeight(DensityUtils.dpToPx(context, 18));

        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            textView.setTextColor(ResourceUtils.getColor2(R.color.color_999999));
            textView.setPadding(DensityUtils.dpToPx(context, 18), 0,0,0);
            textView.setTextSize(10);
            textView.setWidth(DensityUtils.dpToPx(context, 72));
            textView.setHeight(DensityUtils.dpToPx(context, 18));
        }
    }


    /**
     * Measures a child with its margins and item-decoration insets taken out of the given specs.
     */
    private void measureItem(View view, int widthSpec, int heightSpec){
        Rect decorRect = new Rect();
        calculateItemDecorationsForChild(view, decorRect);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();

        int myWidthSpec = getChildMeasureSpec(widthSpec,
                lp.leftMargin + decorRect.left,
                lp.rightMargin + decorRect.right);
        int myHeightSpec = getChildMeasureSpec(heightSpec,
                lp.topMargin + decorRect.top,
                lp.bottomMargin + decorRect.bottom);
        view.measure(myWidthSpec, myHeightSpec);
    }

    /**
     * Reduces the size only for AT_MOST or EXACTLY specs. EXACTLY 300 with insets 10 and 20
     * becomes EXACTLY 270, while an UNSPECIFIED spec passes through untouched.
     */
    private int getChildMeasureSpec(int spec, int padding1, int padding2) {
        if (padding1 == 0 && padding2 == 0) {
            return spec;
        }

        int mode = View.MeasureSpec.getMode(spec);
        if (mode == View.MeasureSpec.AT_MOST || mode == View.MeasureSpec.EXACTLY) {
            int size = View.MeasureSpec.getSize(spec) - (padding1 + padding2);
            return View.MeasureSpec.makeMeasureSpec(size, mode);
        }
        return spec;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
