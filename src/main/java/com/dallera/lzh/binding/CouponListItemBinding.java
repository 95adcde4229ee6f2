/*
 * Binds a coupon list layout to a GoodsDetailPresenter held in item. The constructor takes the
 * views from mapBindings and creates one click listener. The first full pass sizes contentView and
 * contentLayout, pads the image and attaches the listener to it. A click calls
 * item.dismissCouponPopup() when item is non-null. setItem and invalidateAll mark bits in a
 * lock-guarded dirty word and request a rebind. executeBindings takes the bits and clears them,
 * and it touches views only for the invalidate bit.
 */
package com.dallera.lzh.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.dallera.lzh.R;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.presenter.GoodsDetailPresenter;
import com.dallera.lzh.ui.custom.CustomMaxHeightView;

import top.talrator.utils.BindingAdapters;

public class CouponListItemBinding extends RecyclerLayoutBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludesItem;
    @Nullable
    private static final SparseIntArray sViewsWithIdsItem;
    static {
        // Only the list id is mapped, to slot 4. Slots 0 to 3 are read by index in the
        // constructor.
        sIncludesItem = null;
        sViewsWithIdsItem = new SparseIntArray();
        sViewsWithIdsItem.put(R.id.rv_coupon_list, 4);
    }

    // views
    @NonNull
    private final CustomMaxHeightView mItemHeightView;
    @NonNull
    private final ImageView mItemImageView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mItemCallback;

    public CouponListItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 leaves room for slot 4, the highest index read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludesItem, sViewsWithIdsItem));
    }
    private CouponListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes contentView, 2 becomes contentLayout and 4 becomes recyclerView, in the
        // order of the superclass constructor.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            );
        // Clears the tags mapBindings used to find these views. The root is then tagged with this
        // binding.
        this.contentView.setTag(null);
        this.mItemHeightView = (CustomMaxHeightView) bindings[0];
        this.mItemHeightView.setTag(null);
        this.mItemImageView = (ImageView) bindings[3];
        this.mItemImageView.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // listeners
        mItemCallback = new PositionClickListener(this, 1);
        // Sets bit 0x2 so the first pass runs the view setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any pending 0x1 bit. Only 0x2 is tested in executeBindings, so
                // nothing is lost.
                mDirtyFlagsItem = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlagsItem != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 4, the id setItem notifies, and returns false for other ids. A non-null
        // value that is not a GoodsDetailPresenter throws ClassCastException.
        if (4 == variableId) {
                    setItem((GoodsDetailPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable GoodsDetailPresenter item) {
        this.item = item;
        synchronized(this) {
            // OR under the lock keeps bit 0x2 if it is pending; for example, 0x2 becomes 0x3.
            mDirtyFlagsItem |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlagsItem;
            mDirtyFlagsItem = 0;
        }
        com.dallera.lzh.presenter.GoodsDetailPresenter item = this.item;

        // Only the invalidate bit applies the height, padding and listener. A pass with just 0x1
        // leaves every view as it was.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setHeight(this.contentView, 1);
            BindingAdapters.setOnClickListener(this.mItemImageView, mItemCallback);
            BindingAdapters.setPadding(this.mItemImageView, 32);
            BindingAdapters.setHeight(this.contentLayout, 100);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0) {
        // item != null
        boolean itemJavaLangObjectNull = false;
        // Read at click time, so the item set most recently receives the call. A null item makes
        // the click do nothing.
        com.dallera.lzh.presenter.GoodsDetailPresenter item = this.item;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.dismissCouponPopup();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is nothing to observe and this always returns
        // false.
        return false;
    }
    // dirty flag
    private  long mDirtyFlagsItem = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
