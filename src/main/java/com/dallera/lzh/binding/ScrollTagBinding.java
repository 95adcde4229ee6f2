/*
 * Binds a scrolling tag panel made of a top RelativeLayout root with a title TextView, a
 * ScrollView and a bottom RelativeLayout. It also binds an icon ImageView and a FlowTagLayout, and
 * these last two are found by view id rather than by binding tag. Views reach the base class as
 * public fields, and the only variable is a BaseViewModel stored by setViewModel. executeBindings
 * applies fixed sizes, margins and a text size through BindingAdapters, and only when bit 0x2, set
 * by invalidateAll, is pending.
 */
package com.dallera.lzh.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ScrollTagBinding extends BaseScrollTagBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Indices 4 and 5 follow the tagged views 0 to 3, which is why mapBindings is asked for 6
        // entries; the icon and tag views carry no binding tag, so the constructor does not clear
        // one on them.
        sViewsWithIds.put(com.dallera.lzh.R.id.icon, 4);
        sViewsWithIds.put(com.dallera.lzh.R.id.tags, 5);
    }

    public ScrollTagBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ScrollTagBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 gives onFieldChange a slot 0, which it routes to onChangeViewModel.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ScrollView) bindings[3]
            , (com.hhl.library.FlowTagLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.topLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.scrollView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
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
        if (3 == variableId) {
            setViewModel((com.talrelin.fastandroiddev3.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talrelin.fastandroiddev3.base.BaseViewModel ViewModel) {
        // Only stores the view model: it sets no dirty bit, registers no observation and requests
        // no rebind, and executeBindings does not read it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.talrelin.fastandroiddev3.base.BaseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.talrelin.fastandroiddev3.base.BaseViewModel object, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 is tested, so bit 0x1 from onChangeViewModel on its own produces no view
        // work; each pass that gets through applies the same constants.
        if ((dirtyFlags & 0x2L) != 0) {

            top.talrator.utils.BindingAdapters.setSize(this.bottomLayout, 114, 64);
            top.talrator.utils.BindingAdapters.setMarginBottom(this.scrollView, 18);
            top.talrator.utils.BindingAdapters.setHeight(this.titleText, 64);
            top.talrator.utils.BindingAdapters.setTextSize(this.titleText, 28);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
