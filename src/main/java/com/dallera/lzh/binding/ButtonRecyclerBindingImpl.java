/*
 * Binds the button-and-list layout to a PublishMaterialListHelper. The constructor takes the views
 * from one mapBindings pass and creates two click listeners numbered by position. The first full
 * pass attaches those listeners, and each click goes to onPositionClick, which calls the current
 * item. All pending work sits in one dirty-flag word guarded by this object's lock. setItem and
 * invalidateAll set bits and request a rebind, and executeBindings reads the bits and clears them.
 * Only the invalidate bit changes any view, so replacing item never repeats the listener setup.
 */
package com.dallera.lzh.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.presenter.PublishMaterialListHelper;
import com.dallera.order.R;

import top.talrator.utils.BindingAdapters;

public class ButtonRecyclerBindingImpl extends ButtonRecyclerBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludesButton;
    @Nullable
    private static final SparseIntArray sViewsWithIdsButton;
    static {
        // Maps view ids to slots in the bindings array: the list goes to slot 3 and the empty view
        // to slot 4. Slots 0 to 2 are read by index in the constructor.
        sIncludesButton = null;
        sViewsWithIdsButton = new SparseIntArray();
        sViewsWithIdsButton.put(R.id.recyclerView, 3);
        sViewsWithIdsButton.put(com.hehui.fiveplus.R.id.ll_empty_view, 4);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mButtonRootLayout;
    @NonNull
    private final android.widget.Button mSecondaryButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mPrimaryCallback;
    @Nullable
    private final android.view.View.OnClickListener mSecondaryCallback;

    public ButtonRecyclerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 must be larger than the highest slot read below, which is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludesButton, sViewsWithIdsButton));
    }
    private ButtonRecyclerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes actionButton, 4 becomes emptyLayout and 3 becomes listView. The arguments
        // follow the superclass constructor's parameter order, not the slot order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (top.talrator.irecyclerview.IRecyclerView) bindings[3]
            );
        // Clears the tags that mapBindings read from each bound view. setRootTag then links root
        // to this binding.
        this.actionButton.setTag(null);
        this.mButtonRootLayout = (android.widget.FrameLayout) bindings[0];
        this.mButtonRootLayout.setTag(null);
        this.mSecondaryButton = (android.widget.Button) bindings[1];
        this.mSecondaryButton.setTag(null);
        setRootTag(root);
        // listeners
        mPrimaryCallback = new PositionClickListener(this, 2);
        mSecondaryCallback = new PositionClickListener(this, 1);
        // Sets bit 0x2 so the first executeBindings pass installs both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment instead of OR drops any pending item bit 0x1. executeBindings tests
                // only 0x2, so the result of the next pass is the same.
                mDirtyFlagsButton = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlagsButton != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 4, the id setItem notifies, is accepted; any other id returns false. A non-null
        // value of another type throws ClassCastException.
        if (4 == variableId) {
                    setItem((PublishMaterialListHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable PublishMaterialListHelper item) {
        this.item = item;
        synchronized(this) {
            // OR under the lock keeps a pending invalidate bit: 0x2 becomes 0x3, not 0x1.
            mDirtyFlagsButton |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlagsButton;
            mDirtyFlagsButton = 0;
        }
        com.dallera.lzh.presenter.PublishMaterialListHelper item = this.item;

        // Only the invalidate bit leads to view work. A pass whose flags are just 0x1 (item
        // changed) applies nothing, because the listeners read item when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setOnClickListener(this.actionButton, mPrimaryCallback);
            BindingAdapters.setOnClickListener(this.mSecondaryButton, mSecondaryCallback);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0) {
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        com.dallera.lzh.presenter.PublishMaterialListHelper item = this.item;
        // Both positions call openGoodsPublish when item is non-null. A null item, or any other
        // position, does nothing.
        switch(position) {
            case 1: {
                // item != null
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    item.openGoodsPublish();
                }
                break;
            }
            case 2: {
                // item != null
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    item.openGoodsPublish();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists and no change ever marks this
        // binding dirty.
        return false;
    }
    // dirty flag
    private  long mDirtyFlagsButton = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
