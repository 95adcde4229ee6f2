/*
 * Declares a layout binding that exposes its IScrollPager view through the public scrollPager
 * field.
 */
package com.dallera.lzh.binding;

import android.view.View;

import com.talrelin.fastandroiddev3.ui.IScrollPager;

public abstract class ScrollPagerBinding4 extends android.databinding.ViewDataBinding {

    @android.support.annotation.NonNull
    public final IScrollPager scrollPager;

    protected ScrollPagerBinding4(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, IScrollPager scrollPager) {
        super(bindingComponent, root, localFieldCount);
        this.scrollPager = scrollPager;
    }
}
