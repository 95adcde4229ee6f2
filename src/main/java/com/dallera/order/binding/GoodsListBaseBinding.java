/*
 * Abstract base for a goods list screen binding. It holds two bindable variables, a goods model
 * and a cart helper, plus six views that a subclass passes in after mapping its layout and that
 * are kept as public final fields. Subclasses decide how and when the variables reach the views.
 */
package com.dallera.order.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.talrelin.fastandroiddev3.ui.CommonTitleBar;
import com.dallera.order.action.GoPromotionCartHelper;
import com.dallera.order.model.GoPromotionGoodsModel;

public abstract class GoodsListBaseBinding extends ViewDataBinding {
    /**
     * Protected so that subclass setters can assign these and the subclass's executeBindings can
     * read them.
     */
    @Bindable
    protected GoPromotionGoodsModel goods;
    @Bindable
    protected GoPromotionCartHelper presenter;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final IRecyclerView list;
    @NonNull
    public final CommonTitleBar titleBar;
    @NonNull
    public final TextView checkoutButton;
    @NonNull
    public final TextView subtotalText;
    @NonNull
    public final TextView noticeText;

    /**
     * Every view is stored as given; localFieldCount is passed straight to the binding superclass
     * as the number of observed local fields.
     */
    protected GoodsListBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RelativeLayout rootLayout, IRecyclerView list, CommonTitleBar titleBar, TextView checkoutButton, TextView subtotalText, TextView noticeText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.list = list;
        this.titleBar = titleBar;
        this.checkoutButton = checkoutButton;
        this.subtotalText = subtotalText;
        this.noticeText = noticeText;
    }
}
