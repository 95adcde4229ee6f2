/*
 * Declares the view handles and the two bindable variables of the commercial-detail confirm
 * layout. The concrete subclass maps the inflated views into these final fields. It also
 * implements the setters, which store a variable and schedule a rebind.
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
import android.widget.TextView;

import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.dallera.lzh.model.CommercialDetailConfirmModel;
import com.dallera.lzh.tracking.ConfirmPageTracker;

public abstract class CommercialDetailConfirmBinding2 extends ViewDataBinding {

    /**
     * Read by the subclass during a binding pass; set through setModel, which also marks it dirty.
     */
    @Bindable
    protected CommercialDetailConfirmModel model;

    /**
     * No binding pass reads this; the confirm button's click handler reads it at click time.
     */
    @Bindable
    protected ConfirmPageTracker presenter;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final IRecyclerView recyclerList;

    @NonNull
    public final TextView titleText;

    /**
     * localFieldCount is the number of observable slots the subclass registers; the concrete
     * subclass passes 0.
     */
    protected CommercialDetailConfirmBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                              RelativeLayout rootLayout, ImageView backButton, TextView priceText,
                                              RelativeLayout headerLayout, IRecyclerView recyclerList,
                                              TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.priceText = priceText;
        this.headerLayout = headerLayout;
        this.recyclerList = recyclerList;
        this.titleText = titleText;
    }

    public abstract void setPresenter(@Nullable ConfirmPageTracker presenter);

    public abstract void setModel(@Nullable CommercialDetailConfirmModel model);
}
