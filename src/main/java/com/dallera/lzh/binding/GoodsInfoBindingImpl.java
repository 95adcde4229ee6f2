/*
 * Binds a goods-info row. On a full invalidation it applies fixed height, margin and text-size
 * values through BindingAdapters and attaches one click listener to priceLayout. mDirtyFlags
 * records what changed: 0x1 for setGoodsInfo and 0x2 for invalidateAll. Setters OR in a bit and
 * request a rebind, and executeBindings later takes and clears the bits. Clicks reach
 * onPositionClick, which calls reloadCoupons on whatever presenter is current.
 */
package com.dallera.lzh.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class GoodsInfoBindingImpl extends GoodsInfoBinding implements com.dallera.lzh.listener2.PositionClickListener.ClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with exactly 0x2
     * before any binding pass.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.ImageView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public GoodsInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 5 views from the layout, and the private constructor unpacks them by
        // index: 0 price layout, 1 root layout, 2 title, 3 price text, 4 an ImageView.
        this(bindingComponent, root, android.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GoodsInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.priceLayout.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        // One listener, created with id 1 and with this binding as its ClickCallback, is reused on
        // every pass.
        mCallback = new com.dallera.lzh.listener2.PositionClickListener(this, 1);
        // Runs last, so the first pass sees every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so afterwards exactly 0x2 is pending, the one
                // bit executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from setGoodsInfo.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is handled; any other id leaves the binding untouched and returns
        // false. A value of another type for id 4 fails the cast with ClassCastException.
        if (4 == variableId) {
            setGoodsInfo((com.dallera.lzh.presenter.GoodsDetailPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoodsInfo(@Nullable com.dallera.lzh.presenter.GoodsDetailPresenter GoodsInfo) {
        this.mGoodsInfo = GoodsInfo;
        synchronized(this) {
            // The OR keeps bits from earlier changes until executeBindings consumes them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock. A setter running during the pass therefore
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallera.lzh.presenter.GoodsDetailPresenter goodsInfo = mGoodsInfo;

        // Only 0x2 leads here. A setGoodsInfo alone (0x1) changes no view, because the presenter
        // is read at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            top.talrator.utils.BindingAdapters.setHeight(this.rootLayout, 90);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.titleText, 30);
            top.talrator.utils.BindingAdapters.setTextSize(this.titleText, 26);
            top.talrator.utils.BindingAdapters.setOnClick(this.priceLayout, mCallback);
            top.talrator.utils.BindingAdapters.setMarginRight(this.mboundView4, 30);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.priceText, 10);
            top.talrator.utils.BindingAdapters.setTextSize(this.priceText, 26);
        }
    }

    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0) {
        boolean goodsInfoJavaLangObjectNull = false;
        // Reads mGoodsInfo when clicked, so the most recently set presenter is used. With none
        // set, the click does nothing.
        com.dallera.lzh.presenter.GoodsDetailPresenter goodsInfo = mGoodsInfo;



        goodsInfoJavaLangObjectNull = (goodsInfo) != (null);
        if (goodsInfoJavaLangObjectNull) {
            goodsInfo.reloadCoupons();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observable is registered and there is never a change to
        // report.
        return false;
    }
}
