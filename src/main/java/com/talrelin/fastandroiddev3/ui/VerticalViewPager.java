/*
 * Turns the horizontal ViewPager into a vertical one. It feeds the pager touch points with x and y
 * swapped and scaled to its size, and uses a page transformer that moves pages vertically and
 * fades them.
 */
package com.talrelin.fastandroiddev3.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        setPageTransformer(true, new VerticalPageTransformer());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        // The swap is its own inverse, so the second call restores the event for the caller. For
        // example, in a pager 100 wide and 200 high, (50, 40) becomes (20, 100) and then goes
        // back.
        boolean intercepted = super.onInterceptTouchEvent(swapLocation(event));

        swapLocation(event);

        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(swapLocation(event));
    }

    //交换事件的xy
    private MotionEvent swapLocation(MotionEvent event) {

        final float width = getWidth();
        final float height = getHeight();

        //Swap the location
        event.setLocation((event.getY() / height) * width, (event.getX() / width) * height);

        return event;
    }

    public static class VerticalPageTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View view, float position) {

            float alpha = 0;
            // Alpha falls from 1 to 0 as position moves from 0 toward 1 or -1.
            if (0 <= position && position <= 1) {
                alpha = 1 - position;
            } else if (-1 < position && position < 0) {
                alpha = position + 1;
            }
            view.setAlpha(alpha);

            // Cancels the horizontal offset that the pager gives the page.
            view.setTranslationX(view.getWidth() * -position);

            //当前页面正在离开视图，position逐渐由0趋近1
            //将页面移动到和离开视图移动相反的方向
            float yPosition = position * view.getHeight();
            view.setTranslationY(yPosition);
        }
    }
}
