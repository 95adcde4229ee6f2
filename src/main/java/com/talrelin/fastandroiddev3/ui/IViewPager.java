/*
 * Passes every touch on to ViewPager unchanged, first telling pagerListener of a first finger down
 * and touchUpListener of a lift or a cancel.
 */
package com.talrelin.fastandroiddev3.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

/**
 * ViewPager that tells when a finger touches it and when it lifts off.
 */
public class IViewPager extends ViewPager {
    TouchUpListener touchUpListener;
    IScrollPager.PagerListener pagerListener;

    public IViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The masked action makes secondary-pointer events compare by their base action.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && pagerListener != null) {
            pagerListener.onTouchDown();
        }
        // A cancel counts as a lift, so a gesture taken over by a parent still ends with
        // onTouchUp.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && touchUpListener != null) {
            touchUpListener.onTouchUp();
        }
        // Always dispatched, so the listeners only observe and never block paging.
        return super.dispatchTouchEvent(ev);
    }

    public interface TouchUpListener {
        void onTouchUp();
    }
}
