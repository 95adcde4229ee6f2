/*
 * Binds a layout of a RelativeLayout root holding a RecyclerView and a Button, built on
 * ViewModelListBinding. Its only variable is a GoodsDetailPresenter, kept in the base class's
 * mViewModel field. setViewModel stores it, sets bit 0x1 and schedules a rebind; invalidateAll
 * sets 0x2. executeBindings applies fixed heights, a text size and the button's click listener
 * only for 0x2. A button click calls dismissPromotionPopup on the presenter current at click time,
 * if any.
 */
package com.dallera.lzh.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallera.lzh.listener2.PositionClickListener;

public class ViewModelButtonBinding extends ViewModelListBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ViewModelButtonBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewModelButtonBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] is the RecyclerView and bindings[1] the Button, matching the base
        // constructor's parameter order. localFieldCount 0 means no variable is observed, which is
        // why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.widget.Button) bindings[1]
            );
        this.recyclerView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.button.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the same id that setViewModel passes to notifyPropertyChanged; any other id
        // returns false.
        if (4 == variableId) {
            setViewModel((com.dallera.lzh.presenter.GoodsDetailPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallera.lzh.presenter.GoodsDetailPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings; the presenter is used only in
            // onPositionClick, which reads mViewModel at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallera.lzh.presenter.GoodsDetailPresenter viewModel = mViewModel;
        // Example: construction sets 0x2, and setViewModel adds 0x1, giving 0x3; 0x3 & 0x2 is
        // non-zero, so the constants and listener are applied. Later setViewModel calls leave only
        // 0x1 and skip this block.
        if ((dirtyFlags & 0x2L) != 0) {

            top.talrator.utils.BindingAdapters.setHeight(this.recyclerView, 584);
            top.talrator.utils.BindingAdapters.setHeight(this.mboundView0, 682);
            top.talrator.utils.BindingAdapters.setOnClick(this.button, this.mCallback1);
            top.talrator.utils.BindingAdapters.setHeight(this.button, 98);
            top.talrator.utils.BindingAdapters.setTextSize(this.button, 28);
        }
    }

    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dallera.lzh.presenter.GoodsDetailPresenter viewModel = mViewModel;



        // position and the clicked view are unused; a click with no presenter set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.dismissPromotionPopup();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
