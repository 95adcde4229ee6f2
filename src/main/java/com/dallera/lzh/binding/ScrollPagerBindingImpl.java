/*
 * Binds the scroll pager screen. A full invalidation sets the root height and the title's margins,
 * text size, size and click listener through BindingAdapters, and a title click calls
 * onServiceClick on the current presenter. mDirtyFlags uses 0x1 for setGoodsInfo and 0x2 for
 * invalidateAll. Only 0x2 changes any view, because the presenter is read at click time.
 */
package com.dallera.lzh.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallera.lzh.R;

public class ScrollPagerBindingImpl extends ScrollPagerBinding2 implements com.dallera.lzh.listener2.PositionClickListener.ClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // topView and scrollPager are found by id at indexes 2 and 3, and the constructor stores
        // the topView view in the container field. Indexes 0 and 1 are the root RelativeLayout and
        // titleText, making 4 slots.
        sViewsWithIds.put(R.id.topView, 2);
        sViewsWithIds.put(R.id.scrollPager, 3);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public ScrollPagerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, android.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ScrollPagerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talrelin.fastandroiddev3.ui.IScrollPager) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // A single listener with id 1, reused across passes.
        mCallback = new com.dallera.lzh.listener2.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns exactly 0x2, dropping any pending 0x1, which executeBindings does not
                // test.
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
        // Only variable id 4 is handled; other ids return false, and a value of the wrong type
        // fails the cast.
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
            // 0x1 makes hasPendingBindings true and schedules a pass, but that pass changes no
            // view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a change made during the pass sets a new
        // bit and is bound on a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallera.lzh.presenter.GoodsDetailPresenter goodsInfo = mGoodsInfo;

        // Reached only after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            top.talrator.utils.BindingAdapters.setHeight(this.mboundView0, 750);
            top.talrator.utils.BindingAdapters.setOnClick(this.titleText, mCallback);
            top.talrator.utils.BindingAdapters.setMarginTop(this.titleText, 65);
            top.talrator.utils.BindingAdapters.setMarginRight(this.titleText, 45);
            top.talrator.utils.BindingAdapters.setTextSize(this.titleText, 20);
            top.talrator.utils.BindingAdapters.setSize(this.titleText, 76, 76);
        }
    }

    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0) {
        boolean goodsInfoJavaLangObjectNull = false;
        // Read when clicked, so the latest presenter is used. With none set, the click does
        // nothing.
        com.dallera.lzh.presenter.GoodsDetailPresenter goodsInfo = mGoodsInfo;



        goodsInfoJavaLangObjectNull = (goodsInfo) != (null);
        if (goodsInfoJavaLangObjectNull) {
            goodsInfo.onServiceClick();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observable is registered and nothing can change.
        return false;
    }
}
