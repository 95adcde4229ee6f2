/*
 * Holds the order-status area of the "me" page: four labels, four matching rows and their
 * container, plus a bindable MinePresenter. The constructor stores each view as given. A concrete
 * subclass supplies the views from its mapped bindings and implements setViewModel, which is
 * expected to store the presenter and request a rebind.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dallera.lzh.presenter.MinePresenter;

/**
 * Base of ViewFragmentMeOrderBindingImpl: the views it passes on and the variables it sets.
 */
public abstract class ViewFragmentMeOrderBinding extends ViewDataBinding {

    @Bindable
    protected MinePresenter viewModel;

    @NonNull
    public final TextView payLabel;

    @NonNull
    public final TextView shipLabel;

    @NonNull
    public final TextView receiveLabel;

    @NonNull
    public final TextView reviewLabel;

    @NonNull
    public final LinearLayout payRow;

    @NonNull
    public final LinearLayout shipRow;

    @NonNull
    public final LinearLayout receiveRow;

    @NonNull
    public final LinearLayout reviewRow;

    @NonNull
    public final RelativeLayout orderContainer;

    protected ViewFragmentMeOrderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView payLabel, TextView shipLabel, TextView receiveLabel, TextView reviewLabel, LinearLayout payRow, LinearLayout shipRow, LinearLayout receiveRow, LinearLayout reviewRow, RelativeLayout orderContainer) {
        // Field order follows the parameter order, so a subclass must pass labels, then rows, then
        // the container, in exactly this sequence.
        super(bindingComponent, root, localFieldCount);
        this.payLabel = payLabel;
        this.shipLabel = shipLabel;
        this.receiveLabel = receiveLabel;
        this.reviewLabel = reviewLabel;
        this.payRow = payRow;
        this.shipRow = shipRow;
        this.receiveRow = receiveRow;
        this.reviewRow = reviewRow;
        this.orderContainer = orderContainer;
    }

    /**
     * Implementations decide which views react to the presenter.
     */
    public abstract void setViewModel(@Nullable MinePresenter viewModel);
}
