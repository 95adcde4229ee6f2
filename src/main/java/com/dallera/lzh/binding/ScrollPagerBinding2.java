/*
 * Holds a scroll pager screen's views and a bindable GoodsDetailPresenter whose use is left to
 * subclasses. The views are an IScrollPager, a LinearLayout container and a title TextView.
 */
package com.dallera.lzh.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallera.lzh.presenter.GoodsDetailPresenter;

public abstract class ScrollPagerBinding2 extends android.databinding.ViewDataBinding {
    // views
    @NonNull
    public final com.talrelin.fastandroiddev3.ui.IScrollPager scrollPager;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.TextView titleText;
    // variables
    @android.databinding.Bindable
    protected GoodsDetailPresenter mGoodsInfo;

    protected ScrollPagerBinding2(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.talrelin.fastandroiddev3.ui.IScrollPager scrollPager
        , android.widget.LinearLayout container
        , android.widget.TextView titleText
        ) {
        // The views arrive already looked up and are stored unchanged in public final fields.
        super(bindingComponent, root, localFieldCount);
        this.scrollPager = scrollPager;
        this.container = container;
        this.titleText = titleText;
    }
    /**
     * Implementations store the presenter, possibly null, and schedule a rebind.
     */
    public abstract void setGoodsInfo(@Nullable GoodsDetailPresenter goodsInfo);

}
