package com.talrelin.fastandroiddev3.base;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The ViewPager of the tab and pager screens.
 */
public class BaseViewPager extends ViewPager {
    public BaseViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
