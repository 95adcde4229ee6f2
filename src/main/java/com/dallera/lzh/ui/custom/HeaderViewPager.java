package com.dallera.lzh.ui.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/** The pager of the home page header. */
public class HeaderViewPager extends ViewPager {
    public HeaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
