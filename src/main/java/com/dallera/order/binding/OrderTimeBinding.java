/*
 * Binds one Order to an order-time block. The parent order id, refund description, remark and
 * creation time go into text views, and the order type decides both whether the parent-order
 * layout is shown and which of two fixed labels timeLabel shows. setOrder or setVariable moves the
 * slot 0 listener onto the order, sets bit 0x1 and requests a rebind. executeBindings then
 * snapshots the flags and, when 0x1 or the first-bind bit 0x2 is set, rewrites every bound view in
 * one pass.
 */
package com.dallera.order.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallera.common.bean.Order;
import com.dallera.order.BindingVariables;
import com.dallera.order.R;

public class OrderTimeBinding extends OrderTimeBindingBase {

    // Included layouts
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * view5, tv_number and remark have no bound expressions and sit in slots 7 to 9.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view5, 7);
        sViewsWithIds.put(R.id.tv_number, 8);
        sViewsWithIds.put(R.id.remark, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView timeLabel;

    public OrderTimeBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses ten slots: slot 0 is the root, slots 1 to 6 are the bound views, and slots 7 to 9
        // are the id-only views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private OrderTimeBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observable slot, for the order. It matches the one case in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            );
        this.parentOrderLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeLabel = (android.widget.TextView) bindings[4];
        this.timeLabel.setTag(null);
        this.parentOrderIdView.setTag(null);
        this.refundView.setTag(null);
        this.remarkView.setTag(null);
        this.createTimeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is left, and it falls inside the 0x3 mask, so the first pass writes
                // every bound view.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.order == variableId) {
            setOrder((Order) variable);
        }
        else {
            // Any other variable id is reported as false and changes nothing.
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setOrder(@Nullable Order Order) {
        // Moves the slot 0 listener from the previous order to the new one before storing it.
        updateRegistration(0, Order);
        order = Order;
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
                return onChangeOrder((com.dallera.common.bean.Order) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrder(com.dallera.common.bean.Order Order, int fieldId) {
        // Only a whole-object notification (_all) marks the order dirty. A notification for a
        // single property returns false.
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
        // Snapshot and clear under the lock, so a notification during this pass leaves a bit for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int orderOrderTypeEquals2VISIBLEGONE = 0;
        java.lang.String orderRemark = null;
        int orderOrderType = 0;
        boolean orderOrderTypeEquals2 = false;
        java.lang.String orderRefunddesc = null;
        com.dallera.common.bean.Order Order = order;
        java.lang.String orderGetCreateTimeStr = null;
        java.lang.String orderParentOrderId = null;

        // With a null order every string stays null and orderType stays 0, so the type test below
        // is false.
        if ((dirtyFlags & 0x3L) != 0) {
            if (Order != null) {
                // read order.parentOrderId
                orderParentOrderId = Order.parentOrderId;
                // read order.remark
                orderRemark = Order.getRemark();
                // read order.refunddesc
                orderRefunddesc = Order.getRefunddesc();
                // read order.createTimeStr
                orderGetCreateTimeStr = Order.getCreateTimeStr();
                // read order.orderType
                orderOrderType = Order.orderType;
            }


            // read (order.orderType)==(2)
            orderOrderTypeEquals2 = (orderOrderType) == (2);
        if((dirtyFlags & 0x3L) != 0) {
            if(orderOrderTypeEquals2) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
            }
        }


            // read (order.orderType)==(2) ? View.VISIBLE : View.GONE
            orderOrderTypeEquals2VISIBLEGONE = ((orderOrderTypeEquals2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: orderType 2 shows parentOrderLayout and the first label. Any other type, or no
        // order, hides the layout with GONE so it takes no space, and shows the second label.
        if ((dirtyFlags & 0x3L) != 0) {
            this.parentOrderLayout.setVisibility(orderOrderTypeEquals2VISIBLEGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeLabel, orderOrderTypeEquals2 ? "支持时间" : "下单时间");
            // These four texts are copied as read. A null field clears its view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.parentOrderIdView, orderParentOrderId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.refundView, orderRefunddesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.remarkView, orderRemark);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeView, orderGetCreateTimeStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
