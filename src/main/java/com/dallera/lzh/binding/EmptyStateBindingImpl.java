/*
 * Binds the empty-state layout to a DetailConfirmController. The constructor maps nine view slots,
 * wraps slot 8 in a ViewStubProxy and creates two click listeners numbered by position. The first
 * full pass sets heights, padding, text size and a radius, and attaches the listeners to the image
 * and the text. An image click calls item.dismissPopup() and a text click calls
 * item.clearCoupon(), each only when item is non-null. Dirty bits live in one lock-guarded word.
 * Views change only for the invalidate bit, but the inflated stub's binding is run on every pass.
 */
package com.dallera.lzh.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallera.lzh.R;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.presenter.DetailConfirmController;

import top.talrator.utils.BindingAdapters;

public class EmptyStateBindingImpl extends EmptyStateBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludesEmpty;
    @Nullable
    private static final SparseIntArray sViewsWithIdsEmpty;
    static {
        // Only the stub id is mapped, to slot 8. Slots 0 to 7 are read by index below.
        sIncludesEmpty = null;
        sViewsWithIdsEmpty = new SparseIntArray();
        sViewsWithIdsEmpty.put(R.id.emptyView, 8);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mListLayout;
    @NonNull
    private final android.view.View mEmptyTextView;
    @NonNull
    private final android.widget.RelativeLayout mEmptyLayout;
    @NonNull
    private final android.view.View mDividerView;
    @NonNull
    private final android.widget.RelativeLayout mFooterLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mRetryCallback;
    @Nullable
    private final android.view.View.OnClickListener mRefreshCallback;

    public EmptyStateBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 covers slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludesEmpty, sViewsWithIdsEmpty));
    }
    private EmptyStateBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ViewStub at slot 8 is wrapped before super stores it. Slots 7, 3 and 4 become
        // recyclerView, imageView and textView.
        super(bindingComponent, root, 0
            , new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[8])
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Lets the proxy link the binding of the stub's inflated layout back to this binding.
        this.emptyStub.setContainingBinding(this);
        this.mListLayout = (android.widget.LinearLayout) bindings[0];
        this.mListLayout.setTag(null);
        this.mEmptyTextView = (android.view.View) bindings[1];
        this.mEmptyTextView.setTag(null);
        this.mEmptyLayout = (android.widget.RelativeLayout) bindings[2];
        this.mEmptyLayout.setTag(null);
        this.mDividerView = (android.view.View) bindings[5];
        this.mDividerView.setTag(null);
        this.mFooterLayout = (android.widget.RelativeLayout) bindings[6];
        this.mFooterLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.imageView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mRetryCallback = new PositionClickListener(this, 2);
        mRefreshCallback = new PositionClickListener(this, 1);
        // Sets bit 0x2 so the first pass applies every size and listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops a pending 0x1 bit. Only 0x2 is tested, so the next pass does
                // the same work.
                mDirtyFlagsEmpty = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlagsEmpty != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 4, the id setItem notifies, is accepted; other ids return false. A non-null
        // value of the wrong type throws ClassCastException.
        if (4 == variableId) {
                    setItem((DetailConfirmController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable DetailConfirmController item) {
        this.item = item;
        synchronized(this) {
            // OR keeps a pending 0x2: for example, 0x2 becomes 0x3.
            mDirtyFlagsEmpty |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlagsEmpty;
            mDirtyFlagsEmpty = 0;
        }
        com.dallera.lzh.presenter.DetailConfirmController item = this.item;

        // Runs only after invalidateAll; setItem alone never repeats these calls. mFooterLayout
        // and recyclerView both receive 612.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setHeight(this.mListLayout, 700);
            BindingAdapters.setHeight(this.mEmptyTextView, 1);
            BindingAdapters.setHeight(this.mEmptyLayout, 90);
            BindingAdapters.setHeight(this.mDividerView, 1);
            BindingAdapters.setRadius(this.mDividerView, 18);
            BindingAdapters.setHeight(this.mFooterLayout, 612);
            BindingAdapters.setHeight(this.recyclerView, 612);
            BindingAdapters.setOnClickListener(this.imageView, mRefreshCallback);
            BindingAdapters.setPadding(this.imageView, 24);
            BindingAdapters.setTextSize(this.textView, 24);
            BindingAdapters.setOnClickListener(this.textView, mRetryCallback);
            BindingAdapters.setDrawablePadding(this.textView, 24);
        }
        // Runs on every pass whatever the flags, but only once emptyStub.getBinding() is non-null.
        if (emptyStub.getBinding() != null) {
            executeBindingsOn(emptyStub.getBinding());
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0) {
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        com.dallera.lzh.presenter.DetailConfirmController item = this.item;
        // Position 1 (imageView) calls dismissPopup and position 2 (textView) calls clearCoupon.
        // Any other number, or a null item, does nothing.
        switch(position) {
            case 1: {
                // item != null
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    item.dismissPopup();
                }
                break;
            }
            case 2: {
                // item != null
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    item.clearCoupon();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never makes this binding dirty.
        return false;
    }
    // dirty flag
    private  long mDirtyFlagsEmpty = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
