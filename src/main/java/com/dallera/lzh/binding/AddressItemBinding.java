/*
 * Binds one address row to an address object and a list presenter, and sends the row's three click
 * targets back to that presenter. Setters record what changed as bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the instance lock and rewrites
 * only the views those bits cover. The address is observed as local field 0, so a whole-object
 * change on it marks the row dirty again. Clicks reach onPositionClick with a source id fixed per
 * listener, and the presenter is read at click time.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallera.lzh.R;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.presenter.AddressListPresenter;
import top.talrator.utils.BindingAdapters;

public class AddressItemBinding extends BaseAddressItemBinding  implements PositionClickListener.ClickCallback {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the edit-address view is found by id; it lands in slot 8 of the array mapBindings
        // fills, which the constructor casts to a TextView.
        sViewsWithIds.put(R.id.tv_edit_address, 8);
    }
    /**
     * Bits: 0x1 means address changed, 0x2 handler changed, 0x4 full refresh. The initial -1 is
     * replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final android.widget.ImageView editIcon;
    @Nullable
    private final android.view.View.OnClickListener itemClickListener;
    @Nullable
    private final android.view.View.OnClickListener actionTextClickListener;
    @Nullable
    private final android.view.View.OnClickListener editClickListener;

    public AddressItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AddressItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; only the address, id 0, is registered.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.defaultCheck.setTag(null);
        this.itemLayout.setTag(null);
        this.editIcon = (android.widget.ImageView) bindings[7];
        this.editIcon.setTag(null);
        this.addressText.setTag(null);
        this.defaultLabel.setTag(null);
        this.actionText.setTag(null);
        this.consigneeText.setTag(null);
        this.phoneText.setTag(null);
        setRootTag(root);
        // listeners
        itemClickListener = new PositionClickListener(this, 1);
        actionTextClickListener = new PositionClickListener(this, 2);
        editClickListener = new PositionClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough because 0x4 falls inside both masks executeBindings
                // tests, 0x5 and 0x4. Example: right after construction with no address set, the
                // texts become null, the checkbox is unchecked, the default label is GONE and all
                // listeners are attached.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 4 select address and handler; any other id returns false. A value of the wrong
        // type throws ClassCastException at the cast.
        if (3 == variableId) {
            setAddress((com.dallera.common.bean.Address) variable);
        }
        else if (4 == variableId) {
            setHandler((AddressListPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAddress(@Nullable com.dallera.common.bean.Address Address) {
        // Moves the observer from the previous address to this one before storing it, so an old
        // address no longer marks this row dirty.
        updateRegistration(0, Address);
        this.address = Address;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setHandler(@Nullable AddressListPresenter Handler) {
        // No observer and no view depends on the 0x2 bit; clicks read this.handler when they
        // happen, so a new handler takes effect at once.
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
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
        // Only fieldId 0 marks the row dirty; any other id returns false and the views stay
        // unchanged.
        if (fieldId == 0) {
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
            // Taking and clearing the bits under the lock means a setter called during the bind
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String addressPhone = null;
        java.lang.String addressConsignee = null;
        com.dallera.common.bean.Address address = this.address;
        int defaultLabelVisibility = android.view.View.VISIBLE;
        java.lang.String addressListAddress = null;
        boolean isDefault = false;

        // 0x5 means address changed or full refresh. Example: after setAddress alone the flags are
        // 0x1, so the text block runs but the 0x4 listener block does not.
        if ((dirtyFlags & 0x5L) != 0) {
                int addressIsdefault = 0;
                if (address != null) {
                    addressPhone = address.getPhone();
                    addressConsignee = address.getConsignee();
                    addressIsdefault = address.getIsdefault();
                    addressListAddress = address.getFullAddress();
                }
                // Only the value 1 counts as default; with a null address addressIsdefault stays
                // 0.
                isDefault = addressIsdefault == 1;
                if ((dirtyFlags & 0x5L) != 0) {
                    if (isDefault) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
                defaultLabelVisibility = isDefault ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.defaultCheck, isDefault);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, addressListAddress);
            this.defaultLabel.setVisibility(defaultLabelVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.consigneeText, addressConsignee);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, addressPhone);
        }
        // The listeners are final, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.setOnClick(this.itemLayout, itemClickListener);
            BindingAdapters.setOnClick(this.editIcon, editClickListener);
            BindingAdapters.setOnClick(this.actionText, actionTextClickListener);
        }
    }
    // Listener Stub Implementations
    public final void onPositionClick(int sourceId, android.view.View callbackView) {
        // A null handler makes the click a no-op; the current address is passed as is, even if
        // null.
        switch(sourceId) {
            case 1: {
                com.dallera.common.bean.Address address = this.address;
                AddressListPresenter handler = this.handler;
                if (handler != null) {
                    handler.selectAddress(address);
                }
                break;
            }
            case 2: {
                com.dallera.common.bean.Address address = this.address;
                AddressListPresenter handler = this.handler;
                if (handler != null) {
                    handler.deleteAddress(address);
                }
                break;
            }
            case 3: {
                com.dallera.common.bean.Address address = this.address;
                AddressListPresenter handler = this.handler;
                if (handler != null) {
                    handler.editAddress(address);
                }
                break;
            }
            default:
                break;
        }
    }
}
