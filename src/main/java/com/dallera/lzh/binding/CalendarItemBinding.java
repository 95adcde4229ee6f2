/*
 * Abstract binding for one calendar item that exposes its image view and holds a bindable
 * CalendarBean and CalendarPresenter for a subclass to set and bind. The constructor forwards the
 * root and local field count to ViewDataBinding and stores the image.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.dallera.common.bean.CalendarBean;
import com.dallera.lzh.presenter.CalendarPresenter;

public abstract class CalendarItemBinding extends ViewDataBinding {

    @NonNull
    public final  ImageView image;

    @Bindable
    protected CalendarBean calendar;
    @Bindable
    protected CalendarPresenter handler;

    protected CalendarItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView image
) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
    }
}
