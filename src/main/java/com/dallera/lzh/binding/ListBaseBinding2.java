/*
 * Holds the views and variables shared by a list layout with a title: the left icon, the
 * RecyclerView and the title text, each set once by the subclass constructor. The view model and
 * handler are stored for subclasses and marked bindable, so changes to them can be announced.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.lzh.presenter.FlowPresenter;

public abstract class ListBaseBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;

    /**
     * localFieldCount is the number of observable slots the subclass reserves; the three views
     * come from the subclass's mapped view array.
     */
    protected ListBaseBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView leftIcon
        , RecyclerView recyclerView
        , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.leftIcon = leftIcon;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
    @Bindable
    protected BaseViewModel viewModel;

    @Bindable
    protected FlowPresenter handler;
}
