/*
 * Holds a countdown row's views for data binding: a state label, a timer group and labels for the
 * remaining hours, minutes and seconds, all located by id, plus a bindable MyOrderItem. The bound
 * item is kept in the inherited item field. executeBindings only takes and clears the dirty bits
 * and writes no view values, so hasPendingBindings turns false after each pass.
 */
package com.dallera.order.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallera.common.bean.MyOrderItem;
import com.dallera.order.BindingVariables;
import com.dallera.order.R;

public class OrderTimerBinding extends OrderTimerBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 are found by these ids, so only the root layout at slot 0 needs its tag
        // cleared.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.state, 1);
        sViewsWithIds.put(R.id.viewgroup_timer, 2);
        sViewsWithIds.put(R.id.tv_last_time_1, 3);
        sViewsWithIds.put(R.id.tv_time_h_1, 4);
        sViewsWithIds.put(R.id.tv_time_m_1, 5);
        sViewsWithIds.put(R.id.tv_time_s_1, 6);
    }
    /**
     * All bits set at construction keep hasPendingBindings true until the first pass;
     * invalidateAll then narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    public OrderTimerBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OrderTimerBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves slot 0, which onFieldChange maps to onItemChanged.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (RelativeLayout) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Any id other than item returns false, so the caller learns the value was not applied.
        boolean variableSet = true;
        if (BindingVariables.item == variableId) {
            setItem((MyOrderItem) value);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable MyOrderItem Item) {
        this.item = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((MyOrderItem) object, fieldId);
        }
        return false;
    }
    private boolean onItemChanged(MyOrderItem Item, int fieldId) {
        // A whole-object notification sets bit 0x1 and returns true, which asks the base class for
        // a rebind; a single-property notification is ignored.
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
    }
}
