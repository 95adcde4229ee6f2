/*
 * Shows the price breakdown of an Order: original price, discount, shipping and total, each as
 * text prefixed with a currency sign. setOrder and a whole-object change from the observed order
 * set bit 0x1, invalidateAll sets 0x2, and each path requests a rebind. executeBindings takes and
 * clears the bits. When either bit is set, it rebuilds all four strings and writes them. The money
 * and red packet rows are only referenced and receive no values here.
 */
package com.dallera.order.binding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallera.common.bean.Order;
import com.dallera.order.BindingVariables;
import com.dallera.order.R;

public class OrderPriceBinding extends OrderPriceBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four views are located by id at slots 5 to 8; slots 1 to 4 are the price texts, whose
        // tags the constructor clears after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.money, 5);
        sViewsWithIds.put(R.id.tv_money, 6);
        sViewsWithIds.put(R.id.redpackets, 7);
        sViewsWithIds.put(R.id.tv_redpackets, 8);
    }
    /**
     * Starts as all ones, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public OrderPriceBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OrderPriceBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 gives slot 0 to the order registered in setOrder.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.originalPriceText.setTag(null);
        this.discountText.setTag(null);
        this.shippingText.setTag(null);
        this.totalText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (BindingVariables.order == variableId) {
            setOrder((Order) value);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrder(@Nullable Order Order) {
        // Switches the observer at slot 0 to the new order, so its later whole-object
        // notifications reach onOrderChanged.
        updateRegistration(0, Order);
        this.order = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.order);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onOrderChanged((Order) object, fieldId);
        }
        return false;
    }
    private boolean onOrderChanged(Order Order, int fieldId) {
        // Only a notification for all properties marks the prices dirty; one for a single property
        // returns false.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderTotal0 = null;
        java.lang.String orderShipping4 = null;
        java.lang.String orderDiscount2 = null;
        java.lang.String orderOriginal1 = null;
        java.lang.String orderTotal0StringValueOfL = null;
        java.lang.String orderShipping4StringValueOfL1 = null;
        java.lang.String orderOriginal1StringValueOfL1 = null;
        java.lang.String orderDiscount2StringValueOfLstring = null;
        Order order = this.order;

        if ((dirtyFlags & 0x3L) != 0) {


                // Total and shipping come through getters, while original and discount come
                // straight from fields.
                if (order != null) {
                    orderTotal0 = order.getTotal();
                    orderOriginal1 = order.original;
                    orderDiscount2 = order.discount;
                    orderShipping4 = order.getShipping();
                }

            // Concatenation turns a null value, including every value when order is null, into the
            // text null after the sign. Example: total "25.00" gives "￥25.00", and discount "3.00"
            // gives "-￥3.00", with the minus placed before the currency sign.
            orderTotal0StringValueOfL = "￥" + orderTotal0;
            orderOriginal1StringValueOfL1 = "￥" + orderOriginal1;
            orderDiscount2StringValueOfLstring = "-￥" + orderDiscount2;
            orderShipping4StringValueOfL1 = "￥" + orderShipping4;
        }
        // All four texts are written together, so a change to any one order value rewrites each of
        // them.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.originalPriceText, orderOriginal1StringValueOfL1);
            TextViewBindingAdapter.setText(this.discountText, orderDiscount2StringValueOfLstring);
            TextViewBindingAdapter.setText(this.shippingText, orderShipping4StringValueOfL1);
            TextViewBindingAdapter.setText(this.totalText, orderTotal0StringValueOfL);
        }
    }
}
