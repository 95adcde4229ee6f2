package com.dallera.lzh.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.dallera.lzh.R;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.presenter.CouponPopupPresenter;
import com.dallera.lzh.ui.custom.CustomMaxHeightView;

import top.talrator.utils.BindingAdapters;

/**
 * Binds the coupon list layout to a CouponPopupPresenter kept in handler. Bit 0x1 marks a new
 * presenter and bit 0x2 marks the fixed view setup.
 */
public class CouponListBinding extends HandlerRecyclerBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_coupon_list, 4);
    }

    // views
    @NonNull
    private final CustomMaxHeightView mCustomHeightView;
    @NonNull
    private final ImageView mImageView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public CouponListBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the bindings array length. It must exceed 4, the highest slot the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CouponListBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            );
        this.header.setTag(null);
        this.mCustomHeightView = (CustomMaxHeightView) bindings[0];
        this.mCustomHeightView.setTag(null);
        this.mImageView = (ImageView) bindings[3];
        this.mImageView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than ORing it in, so the all-ones start value becomes exactly 0x2.
     */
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

    /**
     * Accepts only variable id 4, the id setPresenter notifies, and returns false for any other
     * id. A non-null value of another type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
                    setPresenter((CouponPopupPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable CouponPopupPresenter presenter) {
        this.handler = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Flags are read and zeroed in one locked step, so a bit that setPresenter sets on another
     * thread goes to the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallera.lzh.presenter.CouponPopupPresenter handler = this.handler;

        // Applied only when bit 0x2 is set. Setting a presenter alone (0x1) reapplies none of
        // these.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setHeight(this.header, 1);
            BindingAdapters.setOnClickListener(this.mImageView, mCallback);
            BindingAdapters.setPadding(this.mImageView, 32);
            BindingAdapters.setHeight(this.container, 100);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // Read once so the null check and the call use the same reference. With no presenter the
        // click does nothing, and position is unused because there is only one listener.
        com.dallera.lzh.presenter.CouponPopupPresenter handler = this.handler;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.dismiss();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
