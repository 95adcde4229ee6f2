/*
 * Abstract binding for a screen with an image, a shade view, a title bar and a vertical view
 * pager, all public final fields. It holds a bindable CalendarPresenter that a subclass must set
 * through setHandler and use to respond to clicks. The constructor forwards the root and local
 * field count and stores the views.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talrelin.fastandroiddev3.ui.VerticalViewPager;
import com.dallera.lzh.presenter.CalendarPresenter;

public abstract class ViewPagerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView image;

    @NonNull
    public final View shade;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final VerticalViewPager pager;

    @Bindable
    protected CalendarPresenter handler;

    protected ViewPagerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                               ImageView image, View shade, RelativeLayout titleBar, VerticalViewPager pager) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.shade = shade;
        this.titleBar = titleBar;
        this.pager = pager;
    }

    /**
     * Each subclass decides how setting the presenter marks bindings dirty and requests a rebind.
     */
    public abstract void setHandler(@Nullable CalendarPresenter handler);
}
