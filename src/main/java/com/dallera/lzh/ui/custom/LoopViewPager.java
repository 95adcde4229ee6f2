package com.dallera.lzh.ui.custom;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager that can turn its pages by itself; with loopEnabled the last page is followed by the
 * first, otherwise turning stops at the last page.
 */
public class LoopViewPager extends ViewPager {
    public boolean loopEnabled;
    private int interval;
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter == null || adapter.getCount() < 2) return;
            int next = getCurrentItem() + 1;
            if (next >= adapter.getCount()) {
                if (!loopEnabled) return;
                next = 0;
            }
            setCurrentItem(next, true);
            postDelayed(this, interval);
        }
    };

    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts (every intervalMillis) or stops turning the pages. */
    public void setAutoScroll(boolean autoScroll, int intervalMillis) {
        interval = intervalMillis;
        removeCallbacks(turnPage);
        if (autoScroll) postDelayed(turnPage, intervalMillis);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }
}
