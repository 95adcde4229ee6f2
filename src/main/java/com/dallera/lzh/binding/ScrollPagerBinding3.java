/*
 * Exposes a single scroll pager view as a public field, supplied by a subclass through the
 * constructor.
 */
package com.dallera.lzh.binding;

import android.support.annotation.NonNull;

public abstract class ScrollPagerBinding3 extends android.databinding.ViewDataBinding {

    protected ScrollPagerBinding3(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount, com.talrelin.fastandroiddev3.ui.IScrollPager scrollPager) {
        super(bindingComponent, root_, localFieldCount);
        this.scrollPager = scrollPager;
    }

    @NonNull
    public final com.talrelin.fastandroiddev3.ui.IScrollPager scrollPager;
}
