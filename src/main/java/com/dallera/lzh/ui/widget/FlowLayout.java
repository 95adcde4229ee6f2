/*
 * Arranges child views left to right in rows, starting a new row when the next child would pass
 * the content width, and places the rows inside the padding according to a gravity. onMeasure
 * walks the children once to size each one and add up the row widths and heights into the layout's
 * own size. onLayout repeats the same row breaking from the measured sizes, stores each row's
 * views, height and start x in three parallel lists, and then positions every child. Per-child
 * vertical alignment comes from FlowLayoutParams.gravity, and every child is given
 * FlowLayoutParams so the casts in both passes hold.
 */
package com.dallera.lzh.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.dallera.lzh.R;

import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class FlowLayout extends ViewGroup {

    /**
     * The default is START|TOP when SDK_INT is at least ICE_CREAM_SANDWICH and LEFT|TOP otherwise.
     * setGravity fills in the same horizontal value when a caller leaves that part out.
     */
    private int gravity = ((isRtl() ? Gravity.START : Gravity.LEFT) | Gravity.TOP);

    /**
     * onLayout rebuilds these three lists on every pass. Index i of lines, lineHeights and
     * lineStartX describe the same row: its views, its tallest child plus margins, and its left x
     * including padding.
     */
    private final List<List<View>> lines = new ArrayList<>();
    private final List<Integer> lineHeights = new ArrayList<>();
    private final List<Integer> lineStartX = new ArrayList<>();

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return createDefaultLayoutParams();
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false makes ViewGroup convert the params through
        // generateLayoutParams(LayoutParams) when a child is added. That is why onMeasure and
        // onLayout can cast every child's params to FlowLayoutParams.
        return p instanceof FlowLayoutParams;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return createLayoutParams(attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return createLayoutParams(p);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout, defStyle, 0);

        try {
            // Styleable index 0 is read as an int with -1 as the default, and only values above 0
            // are applied. An absent attribute, or a value of 0, keeps the default gravity set in
            // the field initializer.
            final int index = a.getInt(0, -1);
            if (index > 0) {
                setGravity(index);
            }
        } finally {
            a.recycle();
        }
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // widthSize is the content width with horizontal padding removed, while heightSize is the
        // full spec size with padding included. Rows wrap against widthSize, and heightSize is
        // used as the AT_MOST limit for children.
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // height starts with the vertical padding and gains each finished row's height. width
        // holds only the widest row, and the horizontal padding is added after the loop.
        int width = 0, height = getPaddingTop() + getPaddingBottom();
        int lineWidth = 0, lineHeight = 0;

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            final boolean lastChild = (i == count - 1);

            if (child.getVisibility() == GONE) {
                // A GONE last child still has to close the open row, or that row's width and
                // height would be dropped from the result.
                if (lastChild) {
                    width = Math.max(width, lineWidth);
                    height += lineHeight;
                }
                continue;
            }

            int potentialWidth = lineWidth;
            // The measure call at 121 replaces the size recorded here. Only the second measurement
            // feeds the row arithmetic.
            measureChildWithMargins(child, widthMeasureSpec, lineWidth, heightMeasureSpec, height);
            FlowLayoutParams fp = (FlowLayoutParams) child.getLayoutParams();

            // Stretch match parents
            final int childWidth;
            final int childWidthMode;
            // MATCH_PARENT gets the content width minus the child's own margins as an exact size,
            // and a fixed width is exact. WRAP_CONTENT, or any other negative value, is capped
            // AT_MOST at the full content width.
            if (fp.width == LayoutParams.MATCH_PARENT) {
                childWidth = widthSize - (fp.leftMargin + fp.rightMargin);
                childWidthMode = MeasureSpec.EXACTLY;
            } else if (fp.width >= 0) {
                childWidth = fp.width;
                childWidthMode = MeasureSpec.EXACTLY;
            } else {
                childWidth = widthSize;
                childWidthMode = MeasureSpec.AT_MOST;
            }
            final int childHeight;
            final int childHeightMode;
            // A fixed height is exact. When the parent height is UNSPECIFIED the child is
            // unconstrained; otherwise it is capped at the full height spec size, with padding
            // included.
            if (fp.height >= 0) {
                childHeight = fp.height;
                childHeightMode = MeasureSpec.EXACTLY;
            } else if (heightMode == MeasureSpec.UNSPECIFIED) {
                childHeight = 0;
                childHeightMode = MeasureSpec.UNSPECIFIED;
            } else {
                childHeight = heightSize;
                childHeightMode = MeasureSpec.AT_MOST;
            }
            child.measure(MeasureSpec.makeMeasureSpec(childWidth, childWidthMode), MeasureSpec.makeMeasureSpec(childHeight, childHeightMode));
            final int childWidthMeasureSpec = child.getMeasuredWidth() + fp.leftMargin + fp.rightMargin;
            lineWidth += childWidthMeasureSpec;

            // For example, with widthSize 100 and children 60 and 50 wide including margins,
            // lineWidth reaches 110. The first row then closes with width 60, and the second row
            // starts at 50 with the second child's height.
            if (lineWidth > widthSize) {
                // wrapping onto a new line
                width = Math.max(width, potentialWidth);
                height += lineHeight;
                lineWidth = childWidthMeasureSpec;
                lineHeight = (child.getMeasuredHeight() + fp.topMargin + fp.bottomMargin);
            } else {
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + fp.topMargin + fp.bottomMargin);
            }
            // The last visible child closes the current row. With no children at all, height stays
            // at the padding and width at zero.
            if (lastChild) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
            }
        }
        width += getPaddingLeft() + getPaddingRight();
        // EXACTLY modes use the spec size. AT_MOST and UNSPECIFIED both use the computed content
        // size without clamping it to the spec.
        setMeasuredDimension((widthMode == MeasureSpec.EXACTLY) ? MeasureSpec.getSize(widthMeasureSpec) : width, (heightMode == MeasureSpec.EXACTLY) ? heightSize : height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        lines.clear();
        lineHeights.clear();
        lineStartX.clear();

        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // height is measured from the top edge to the start of the bottom padding. It therefore
        // matches accumulatedHeight, which starts at paddingTop, in the verticalSpare arithmetic.
        int height = getHeight() - getPaddingBottom();

        int lineHeight = 0;
        int lineWidth = 0;

        int accumulatedHeight = getPaddingTop();
        List<View> lineViews = new ArrayList<View>();
        int horizontalGravityFactor;

        // START and END reduce to LEFT and RIGHT under HORIZONTAL_GRAVITY_MASK, so relative
        // gravities use the same factors. Factor 0 puts a row at the left, 1 centers it, and 2
        // pushes it to the right.
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                horizontalGravityFactor = 0;
                break;
            case Gravity.CENTER_HORIZONTAL:
                horizontalGravityFactor = 1;
                break;
            case Gravity.RIGHT:
                horizontalGravityFactor = 2;
                break;
            default:
                horizontalGravityFactor = 0;
        }

        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);

            if (child.getVisibility() == View.GONE) {
                continue;
            }

            FlowLayoutParams lp = (FlowLayoutParams) child.getLayoutParams();
            int childWidthSpace = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeightSpace = child.getMeasuredHeight() + lp.bottomMargin + lp.topMargin;

            // This compares against the content width, which excludes padding. A first child wider
            // than this closes an empty line of height 0.
            if (lineWidth + childWidthSpace > width) {
                lineHeights.add(lineHeight);
                lines.add(lineViews);
                // The start x is the spare width times factor/2 plus paddingLeft. For example,
                // width 300 and lineWidth 200 give 50 when centered and 100 when right-aligned,
                // both plus padding.
                lineStartX.add((int) (((width - lineWidth) * horizontalGravityFactor) / 2f) + getPaddingLeft());
                accumulatedHeight += lineHeight;

                lineHeight = 0;
                lineWidth = 0;
                lineViews = new ArrayList<>();
            }

            lineWidth += childWidthSpace;
            lineHeight = Math.max(lineHeight, childHeightSpace);
            lineViews.add(child);
        }

        // The open row is always appended after the loop, even when it is empty. A layout with no
        // visible children therefore still has one row of height 0.
        lineHeights.add(lineHeight);
        lines.add(lineViews);
        lineStartX.add((int) (((width - lineWidth) * horizontalGravityFactor) / 2f) + getPaddingLeft());

        accumulatedHeight += lineHeight;

        // The same offset is applied to every line. accumulatedHeight counts the top padding and
        // height excludes the bottom. For example, height 500 and accumulated 300 shifts everything down 100
        // when centered. The offset is negative when the content is taller than the view.
        int verticalSpare;
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP:
                verticalSpare = 0;
                break;
            case Gravity.CENTER_VERTICAL:
                verticalSpare = (height - accumulatedHeight) / 2;
                break;
            case Gravity.BOTTOM:
                verticalSpare = height - accumulatedHeight;
                break;
            default:
                verticalSpare = 0;
        }

        // This second pass places each child within its stored row, with childTop starting at the
        // top padding.
        int lineNum = lines.size();
        int childTop = getPaddingTop();
        for (int i = 0; i < lineNum; i++) {
            lineHeight = lineHeights.get(i);
            lineViews = lines.get(i);
            int lineSize = lineViews.size();
            int childLeft = lineStartX.get(i);
            // The row's width is summed again from its views. It bounds the re-measure of children
            // whose height is MATCH_PARENT.
            lineWidth = 0;
            for (View v : lineViews) {
                FlowLayoutParams vp = (FlowLayoutParams) v.getLayoutParams();
                lineWidth += v.getMeasuredWidth() + vp.leftMargin + vp.rightMargin;
            }

            for (int j = 0; j < lineSize; j++) {
                final View child = lineViews.get(j);

                if (child.getVisibility() == View.GONE) {
                    continue;
                }

                final FlowLayoutParams lp = (FlowLayoutParams) child.getLayoutParams();

                // A MATCH_PARENT-height child is measured again to exactly the row height minus
                // its vertical margins. For example, a 40 px row with margins 4 and 4 gives it 32,
                // and a MATCH_PARENT width becomes the row's total width minus the child's own
                // margins.
                if (lp.height == LayoutParams.MATCH_PARENT) {
                    final int heightSpec;
                    final int widthMode;
                    final int widthSize;

                    if (lp.width == LayoutParams.MATCH_PARENT) {
                        widthSize = lineWidth - lp.leftMargin - lp.rightMargin;
                        widthMode = MeasureSpec.EXACTLY;
                    } else if (lp.width >= 0) {
                        widthSize = lp.width;
                        widthMode = MeasureSpec.EXACTLY;
                    } else {
                        widthSize = lineWidth;
                        widthMode = MeasureSpec.AT_MOST;
                    }
                    heightSpec = MeasureSpec.makeMeasureSpec(lineHeight - lp.topMargin - lp.bottomMargin, MeasureSpec.EXACTLY);
                    child.measure(MeasureSpec.makeMeasureSpec(widthSize, widthMode), heightSpec);
                }

                final int childWidth = child.getMeasuredWidth();
                final int childHeight = child.getMeasuredHeight();

                // topEx offsets the child within its row. For example, with lineHeight 40, child
                // height 20 and no margins, center gives 10 and bottom gives 20.
                int topEx = 0;
                // An unset value of -1 fails `isVertical`. The switch compares only the vertical
                // part, so combinations such as BOTTOM|LEFT also move the child.
                if (Gravity.isVertical(lp.gravity)) {
                    switch (lp.gravity & Gravity.VERTICAL_GRAVITY_MASK) {
                        case Gravity.CENTER:
                        case Gravity.CENTER_VERTICAL:
                            topEx += (lineHeight - childHeight - lp.topMargin - lp.bottomMargin) / 2;
                            break;
                        case Gravity.BOTTOM:
                            topEx += lineHeight - childHeight - lp.topMargin - lp.bottomMargin;
                            break;
                    }
                }

                // Every child in every row is shifted by the same verticalSpare. Horizontally each
                // child sits at the running childLeft plus its left margin, and its right edge
                // uses the measured width.
                child.layout(childLeft + lp.leftMargin, childTop + lp.topMargin + topEx + verticalSpare,
                        childLeft + childWidth + lp.leftMargin, childTop + childHeight + lp.topMargin + topEx + verticalSpare);
                // Advancing by the full width plus both margins keeps each child flush against the
                // previous one, with nothing else between them.
                childLeft += childWidth + lp.leftMargin + lp.rightMargin;
            }
            childTop += lineHeight;
        }
    }

    protected FlowLayoutParams createLayoutParams(LayoutParams p) {
        // MarginLayoutParams sources keep their margins. Plain LayoutParams keep only width and
        // height, and their margins start at zero.
        return p instanceof MarginLayoutParams ? new FlowLayoutParams((MarginLayoutParams) p) : new FlowLayoutParams(p);
    }

    public FlowLayoutParams createLayoutParams(AttributeSet attrs) {
        return new FlowLayoutParams(getContext(), attrs);
    }

    protected FlowLayoutParams createDefaultLayoutParams() {
        // Children added without params fill the parent in both directions. Under onMeasure, that
        // makes each one take a full-width row.
        return new FlowLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void setGravity(int gravity) {
        // The comparison is made against the raw argument before missing parts are filled in. Any
        // missing horizontal part becomes START or LEFT and a missing vertical part becomes TOP,
        // so a stored gravity always has both parts set.
        if (this.gravity != gravity) {
            if ((gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == 0) {
                gravity |= (isRtl() ? Gravity.START : Gravity.LEFT);
            }
            if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
                gravity |= Gravity.TOP;
            }
            this.gravity = gravity;
            requestLayout();
        }
    }

    public int getGravity() {
        return gravity;
    }

    // Whether relative (start/end) gravity is available on this SDK.
    private static boolean isRtl() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    public static class FlowLayoutParams extends MarginLayoutParams {

        /**
         * -1 means no per-child vertical alignment, so onLayout leaves the child at the top of its
         * row.
         */
        public int gravity = -1;

        public FlowLayoutParams(LayoutParams source) {
            super(source);
        }

        public FlowLayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public FlowLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);

            TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.FlowLayout_Layout);

            try {
                // Styleable index 0 of FlowLayout_Layout is read with -1 as the default, so the
                // child keeps the unset value when the attribute is absent.
                gravity = a.getInt(0, -1);
            } finally {
                a.recycle();
            }
        }

        public FlowLayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
