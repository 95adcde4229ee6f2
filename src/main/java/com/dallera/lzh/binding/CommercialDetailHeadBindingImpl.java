/*
 * Shows an Address's full address, consignee and phone in three header TextViews and forwards taps
 * on the address row and a separate edit text to the presenter. Setters store a variable, mark a
 * bit and request a rebind. executeBindings later reads and clears the bits under the lock and
 * updates only what they cover, setting listeners and text sizes only on a full rebind. Both taps
 * pass through PositionClickListener to onPositionClick, which reads the presenter at tap time.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallera.lzh.R;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.tracking.ConfirmPageTracker;
import com.dallera.common.bean.Address;
import top.talrator.utils.BindingAdapters;

/**
 * Binds an Address to the header texts and routes its two clickable views to a
 * ConfirmPageTracker. The dirty bits are 0x1 for address, 0x2 for presenter and 0x4 for a full
 * rebind.
 */
public class CommercialDetailHeadBindingImpl extends CommercialDetailHeadBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three views are found by resource id and land in bindings slots 6, 7 and 8, which the
     * constructor hands to the base class as defaultAddressLayout, divider and newAddressLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.commercial_detail_confirm_headDefaultAddress, 6);
        sViewsWithIds.put(R.id.view1, 7);
        sViewsWithIds.put(R.id.commercial_detail_confirm_headNewAddress, 8);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView editAddressText;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * Starts at -1 (all bits set) and is replaced by 4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CommercialDetailHeadBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots; slots 6 to 8 come from the id table above and the rest from the
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CommercialDetailHeadBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[8]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (View) bindings[7]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.editAddressText = (TextView) bindings[5];
        this.editAddressText.setTag(null);
        // Only these views have their tag cleared; the three id-found views reach the base class
        // untouched.
        this.addressContainer.setTag(null);
        this.fullAddressText.setTag(null);
        this.consigneeText.setTag(null);
        this.phoneText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 2);
        mCallback1 = new PositionClickListener(this, 1);
        // Comes last so the first pass can attach the listeners created just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 3 maps to setAddress and 4 to setPresenter. A wrong-typed value throws
     * ClassCastException, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setAddress((Address) variable);
        } else if (4 == variableId) {
            setPresenter((ConfirmPageTracker) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAddress(@Nullable Address Address) {
        this.address = Address;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable ConfirmPageTracker Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken and cleared under the lock, so a setter running mid-pass keeps its bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String phone = null;
        com.dallera.common.bean.Address address = this.address;
        java.lang.String fullAddress = null;
        java.lang.String consignee = null;
        com.dallera.lzh.tracking.ConfirmPageTracker presenter = this.presenter;


        // 0x5 covers an address change or a full rebind. With a null address all three strings
        // stay null and null is still passed to each setText call below.
        if ((dirtyFlags & 0x5L) != 0) {

            if (address != null) {
                phone = address.getPhone();
                fullAddress = address.getFullAddress();
                consignee = address.getConsignee();
            }
        }

        // Full rebind only: the listeners and the text size of 24 do not depend on the address, so
        // an address change skips them.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingAdapters.setOnClick(this.editAddressText, mCallback2);


            BindingAdapters.setOnClick(this.addressContainer, mCallback1);

            BindingAdapters.setTextSize(this.fullAddressText, 24);

            BindingAdapters.setTextSize(this.consigneeText, 24);

            BindingAdapters.setTextSize(this.phoneText, 24);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.fullAddressText, fullAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.consigneeText, consignee);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, phone);
        }
    }

    // both the address row and the edit text forward to the presenter
    @Override
    public final void onPositionClick(int position, android.view.View coordinator) {
        // Read at tap time, so a presenter set after binding is used on the next tap; with no
        // presenter, taps do nothing.
        com.dallera.lzh.tracking.ConfirmPageTracker presenter = this.presenter;

        // Ids 1 and 2 lead to the same openAddressList call, and other ids are ignored.
        switch(position) {
            case 1: {

                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.openAddressList();
                }
                break;
            }
            case 2: {

                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.openAddressList();
                }
                break;
            }
        }
    }

    /**
     * Returns false because no observable fields are registered (localFieldCount 0).
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
