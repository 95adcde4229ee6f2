/*
 * Shows one Address object in an order screen's address row: three text views get the full
 * address, the consignee and the phone. A caller hands over the address through setVariable or
 * setAddress, which moves the change listener onto it, sets dirty bit 0x1 and asks for a rebind.
 * Later executeBindings snapshots and clears mDirtyFlags and rewrites the three texts. Bit 0x2
 * marks the first full bind queued by invalidateAll.
 */
package com.dallera.order.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallera.common.bean.Address;
import com.dallera.order.BindingVariables;
import com.dallera.order.R;

public class OrderAddressBinding extends OrderAddressBindingBase {

    // Included layouts
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no bound expression, with their slot in the bindings array:
     * rl_dis goes to slot 4 and view1 to slot 5. The private constructor casts them back out of
     * those slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_dis, 4);
        sViewsWithIds.put(R.id.view1, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public OrderAddressBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 6 slots from the view tree. Slot 0 is the root
        // LinearLayout, slots 1 to 3 are the bound text views, and slots 4 and 5 are the id-only
        // views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private OrderAddressBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding listens on. Slot 0 is the address,
        // which is the only case onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views while building the bindings
        // array.
        this.rootLayout.setTag(null);
        this.fullAddressView.setTag(null);
        this.consigneeView.setTag(null);
        this.phoneView.setTag(null);
        setRootTag(root);
        // Queues the first bind, so the text views are written (with null text) even if no address
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so the all-ones start value is replaced by the
                // initial-bind bit alone. Because executeBindings tests 0x3, this bit by itself
                // still refreshes all three texts.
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
        if (BindingVariables.address == variableId) {
            setAddress((Address) variable);
        }
        else {
            // An unknown variable id is ignored and reported as false, so the caller can tell the
            // variable does not belong to this layout.
            variableSet = false;
            }
        return variableSet;
    }

    public void setAddress(@Nullable Address Address) {
        // Moves the slot 0 listener from the old address to the new one before storing it.
        // Notifications from the old object therefore stop marking this binding dirty.
        updateRegistration(0, Address);
        address = Address;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.address);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAddress((com.dallera.common.bean.Address) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddress(com.dallera.common.bean.Address Address, int fieldId) {
        // Only a whole-object notification (_all) marks the address dirty. A change reported for a
        // single property id returns false and schedules no rebind.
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
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // while the views are being updated then sets a fresh bit and triggers a later pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String addressGetFullAddress = null;
        java.lang.String addressConsignee = null;
        java.lang.String addressPhone = null;
        com.dallera.common.bean.Address Address = address;

        // Example: setAddress(a) leaves 0x1, and 0x1 & 0x3 is nonzero, so all three values are
        // read and rewritten. With a null address the strings stay null and the text views are
        // cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            if (Address != null) {
                // read address.getFullAddress()
                addressGetFullAddress = Address.getFullAddress();
                // read address.consignee
                addressConsignee = Address.getConsignee();
                // read address.phone
                addressPhone = Address.getPhone();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.fullAddressView, addressGetFullAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.consigneeView, addressConsignee);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneView, addressPhone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
