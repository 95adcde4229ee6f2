/*
 * Binds a header layout that has a title and a RecyclerView, applying fixed margins and a text
 * size. The values are applied only when executeBindings finds bit 0x4, which only invalidateAll
 * sets, so after the first pass the views keep their initial values. The view model and handler
 * setters just store references for reading through the base fields.
 */
package com.dallera.lzh.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.lzh.R;
import com.dallera.lzh.presenter.FlowPresenter;

public class ListHeaderBinding2 extends ListBaseBinding2 {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps the leftIcon id to binding slot 3 so that mapBindings finds that view by id. It is
        // the one view here whose tag the constructor does not clear.
        sViewsWithIds.put(R.id.leftIcon, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ListHeaderBinding2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: root layout 0, title 1, RecyclerView 2, and the left icon 3,
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ListHeaderBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local field slot, which onFieldChange routes to onChangeViewModel.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[3]
                , (android.support.v7.widget.RecyclerView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.recyclerView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x4, dropping the initial -1. executeBindings tests
                // only this bit.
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
        // Id 3 takes the view model and id 4 the handler; any other id returns false.
        if (3 == variableId) {
            setViewModel((com.talrelin.fastandroiddev3.base.BaseViewModel) variable);
        }
        else if (4 == variableId) {
            setHandler((com.dallera.lzh.presenter.FlowPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * executeBindings() reads neither viewModel nor handler, so these setters only store the reference and set
     * no dirty bit.
     */
    public void setViewModel(@Nullable BaseViewModel ViewModel) {
        this.viewModel = ViewModel;
    }
    public void setHandler(@Nullable FlowPresenter Handler) {
        this.handler = Handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.talrelin.fastandroiddev3.base.BaseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(BaseViewModel ViewModel, int fieldId) {
        // Field id 0 sets 0x1 and returns true, which reports the change as handled. Other field
        // ids return false.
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
            // Taken and cleared under the lock, so a flag raised during this pass is kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Everything here is fixed and runs only when invalidateAll() has set bit 0x4.
        if ((dirtyFlags & 0x4L) != 0) {

                top.talrator.utils.BindingAdapters.setMarginBottom(this.recyclerView, 24);
                top.talrator.utils.BindingAdapters.setMarginLeft(this.titleText, 30);
                top.talrator.utils.BindingAdapters.setMarginBottom(this.titleText, 24);
                top.talrator.utils.BindingAdapters.setMarginTop(this.titleText, 30);
                top.talrator.utils.BindingAdapters.setTextSize(this.titleText, 28);
        }
    }
}
