/*
 * Binds one order row: an Order decides which action buttons show, and an OrderActionHelper
 * receives the clicks. Changes arrive through setOrder, setActionHelper, invalidateAll or an
 * observable change on the registered order. Each of these sets a bit in mDirtyFlags under the
 * instance lock and requests a rebind. executeBindings takes and clears the bits, shows cancel,
 * pay, confirm and receive only when the order's status allows them, and attaches the six click
 * listeners on a full refresh. Each click lands in onItemClick, which reads the current order and
 * helper at that moment, so a helper change needs no view update.
 */
package com.dallera.order.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallera.common.action.OrderStatus;
import com.dallera.common.bean.Order;
import com.dallera.order.BindingVariables;
import com.dallera.order.action.OrderActionHelper;
import com.dallera.order.listener.ViewClickListener;

import top.talrator.utils.BindingAdapters;

public class OrderItemBinding extends OrderItemBaseBinding implements ViewClickListener.OnItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 is the order, 0x2 the action helper and 0x4 a full refresh; starting at all ones
     * keeps hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener cancelCallback;
    @Nullable
    private final android.view.View.OnClickListener payCallback;
    @Nullable
    private final android.view.View.OnClickListener confirmCallback;
    @Nullable
    private final android.view.View.OnClickListener receiveCallback;
    @Nullable
    private final android.view.View.OnClickListener deleteCallback;
    @Nullable
    private final android.view.View.OnClickListener detailCallback;

    /**
     * mapBindings collects 7 views from the root, slot 0 being the root layout and slots 1 to 6
     * the six action texts; with no id map, all are found through their layout tags, which are
     * cleared below.
     */
    public OrderItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OrderItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves slot 0 for the observed order registered in
        // setOrder.
        super(bindingComponent, root, 1
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.detailText.setTag(null);
        this.confirmText.setTag(null);
        this.payText.setTag(null);
        this.deleteText.setTag(null);
        this.cancelText.setTag(null);
        this.receiveText.setTag(null);
        setRootTag(root);
        // listeners
        this.cancelCallback = new ViewClickListener(this, 4);
        this.payCallback = new ViewClickListener(this, 5);
        this.confirmCallback = new ViewClickListener(this, 2);
        this.receiveCallback = new ViewClickListener(this, 3);
        this.deleteCallback = new ViewClickListener(this, 1);
        this.detailCallback = new ViewClickListener(this, 6);
        // Each listener above is built with this binding and a source id that onItemClick switches
        // on; they are created before this call so the first pass has them to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces earlier bits with the refresh bit; 0x4 passes the 0x5 mask, so
                // visibilities are recomputed on the same pass.
                mDirtyFlags = 0x4L;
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
        // Returns false for ids this layout does not declare, so the caller can tell the value was
        // not taken.
        boolean variableSet = true;
        if (BindingVariables.actionHelper == variableId) {
            setActionHelper((OrderActionHelper) value);
        }
        else if (BindingVariables.order == variableId) {
            setOrder((Order) value);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActionHelper(@Nullable OrderActionHelper ActionHelper) {
        this.actionHelper = ActionHelper;
        synchronized(this) {
            // Bit 0x2 drives no view write in executeBindings; the click handlers read the helper
            // directly when a button is pressed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.actionHelper);
        super.requestRebind();
    }

    @Override
    public void setOrder(@Nullable Order Order) {
        // Moves the observer at slot 0 from the previous order to this one, so later notifications
        // from the new order reach onFieldChange.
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
        // Only slot 0, the order, is observed; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onStatusChanged((Order) object, fieldId);
        }
        return false;
    }
    private boolean onStatusChanged(Order Status, int fieldId) {
        // Only a whole-object notification marks the order dirty and returns true, which asks for
        // a rebind; a notification for a single property returns false and leaves the buttons as
        // they are.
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
        boolean statusCanCancel = false;
        boolean statusCanPay = false;
        boolean statusCanConfirm = false;
        boolean statusCanReceive = false;
        int cancelTextVisibility = 0;
        int payTextVisibility = 0;
        int confirmTextVisibility = 0;
        int receiveTextVisibility = 0;
        // Copies the fields into locals so the whole pass works from one order and helper even if
        // a setter runs meanwhile.
        OrderActionHelper actionHelper = this.actionHelper;
        Order order = this.order;
        OrderStatus status = null;

        // Mask 0x5 covers an order change or a full refresh. A null order or a null status leaves
        // all four flags false, so every conditional button is GONE. Example: a status where only
        // canPay is true shows payText and hides cancelText, confirmText and receiveText.
        if ((dirtyFlags & 0x5L) != 0) {
            if (order != null) {
                status = order.getStatus();
            }
            if (status != null) {
                statusCanCancel = status.canCancel();
                statusCanPay = status.canPay();
                statusCanConfirm = status.canConfirm();
                statusCanReceive = status.canReceive();
            }
                if((dirtyFlags & 0x5L) != 0) {
                if(statusCanCancel) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                if((dirtyFlags & 0x5L) != 0) {
                if(statusCanPay) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                if((dirtyFlags & 0x5L) != 0) {
                if(statusCanConfirm) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                if((dirtyFlags & 0x5L) != 0) {
                if(statusCanReceive) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            cancelTextVisibility = statusCanCancel ? android.view.View.VISIBLE : android.view.View.GONE;
            payTextVisibility = statusCanPay ? android.view.View.VISIBLE : android.view.View.GONE;
            confirmTextVisibility = statusCanConfirm ? android.view.View.VISIBLE : android.view.View.GONE;
            receiveTextVisibility = statusCanReceive ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // 0x4 is only set by invalidateAll, so the click listeners are attached once
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.setOnClick(this.detailText, detailCallback);
            BindingAdapters.setOnClick(this.confirmText, confirmCallback);
            BindingAdapters.setOnClick(this.payText, payCallback);
            BindingAdapters.setOnClick(this.deleteText, deleteCallback);
            BindingAdapters.setOnClick(this.cancelText, cancelCallback);
            BindingAdapters.setOnClick(this.receiveText, receiveCallback);
        }
        // deleteText and detailText get no visibility here; only their listeners are set.
        if ((dirtyFlags & 0x5L) != 0) {
            this.confirmText.setVisibility(confirmTextVisibility);
            this.payText.setVisibility(payTextVisibility);
            this.cancelText.setVisibility(cancelTextVisibility);
            this.receiveText.setVisibility(receiveTextVisibility);
        }
    }

    /**
     * sourceId is the number given to each listener in the constructor. Every case reads
     * this.order and this.actionHelper at click time, does nothing when the helper is null, and
     * passes the order even if it is null.
     */
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId ) {
            case 1: {
                OrderActionHelper actionHelper = this.actionHelper;
                boolean actionHelperNotNull = actionHelper != null;
                if (actionHelperNotNull) {
                    actionHelper.openCustomerService();
                }
                break;
            }
            // Source 2 comes from confirmText; 3, 4, 5 and 6 come from receiveText, cancelText,
            // payText and detailText, and 1 from deleteText.
            case 2: {
                Order order = this.order;
                OrderActionHelper actionHelper = this.actionHelper;
                boolean actionHelperNotNull = actionHelper != null;
                if (actionHelperNotNull) {
                    actionHelper.confirmReceipt(order);
                }
                break;
            }
            case 3: {
                Order order = this.order;
                OrderActionHelper actionHelper = this.actionHelper;
                boolean actionHelperNotNull = actionHelper != null;
                if (actionHelperNotNull) {
                    actionHelper.openAfterSale(order);
                }
                break;
            }
            case 4: {
                Order order = this.order;
                OrderActionHelper actionHelper = this.actionHelper;
                boolean actionHelperNotNull = actionHelper != null;
                if (actionHelperNotNull) {
                    actionHelper.cancelOrder(order);
                }
                break;
            }
            case 5: {
                Order order = this.order;
                OrderActionHelper actionHelper = this.actionHelper;
                boolean actionHelperNotNull = actionHelper != null;
                if (actionHelperNotNull) {
                    actionHelper.showPaymentDialog(order);
                }
                break;
            }
            case 6: {
                Order order = this.order;
                OrderActionHelper actionHelper = this.actionHelper;
                boolean actionHelperNotNull = actionHelper != null;
                if (actionHelperNotNull) {
                    actionHelper.copyOrderId(order);
                }
                break;
            }
            default:
                break;
        }
    }
}
