/*
 * Declares the shared shape of a coupon-helper screen binding: the constructor stores eight views
 * that a subclass has already located in its layout, and the subclass must supply setPresenter,
 * which stores a CouponActionHelper in mModel and schedules a rebind. GetPacketBinding is the
 * subclass in this document; it maps the views, passes them here and reads mModel when its title
 * is clicked.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.dallera.lzh.presenter.CouponActionHelper;

public abstract class BasePublishCommodityBinding extends ViewDataBinding {
    @NonNull
    public final EditText inputEdit;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final View divider;
    @NonNull
    public final IRecyclerView recyclerView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout publishLayout;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView titleText;
    @Bindable
    protected CouponActionHelper mModel;

    /**
     * localFieldCount is the number of observable slots the subclass will register;
     * GetPacketBinding passes 0, so nothing here is observed for field changes.
     */
    protected BasePublishCommodityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                          EditText inputEdit, ImageView icon, View divider, IRecyclerView recyclerView,
                                          LinearLayout contentLayout, LinearLayout publishLayout, RelativeLayout titleLayout,
                                          TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.inputEdit = inputEdit;
        this.icon = icon;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.publishLayout = publishLayout;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
    }

    public abstract void setPresenter(@Nullable CouponActionHelper presenter);
}
