/*
 * Holds the views of an order header layout for data binding: a CommonList, a name TextView, a
 * RelativeLayout and the wuliuIcon ImageView. It also holds the bindable bean that subclasses
 * read. The constructor passes the binding component, root and local field count to
 * ViewDataBinding and stores the four views in final fields marked non-null.
 */
package com.dallera.order.binding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallera.common.ui.CommonList;
import com.dallera.order.bean.NewMyOrderBean;

public abstract class NewMyOrderBaseBinding extends android.databinding.ViewDataBinding  {

    @NonNull
    public final CommonList recyclerList;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final ImageView wuliuIcon;
    @Bindable
    protected NewMyOrderBean bean;

    protected NewMyOrderBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , CommonList recyclerList
        , TextView nameText
        , RelativeLayout headerLayout
        , ImageView wuliuIcon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerList = recyclerList;
        this.nameText = nameText;
        this.headerLayout = headerLayout;
        this.wuliuIcon = wuliuIcon;
    }

}
