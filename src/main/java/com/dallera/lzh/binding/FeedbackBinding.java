/*
 * Binding for the feedback layout. The public constructor maps 4 views from the root into an
 * array, with the root LinearLayout at slot 0 and the id-tagged views at slots 1 to 3, then passes
 * three of them to the base. setViewModel only stores the presenter without setting a dirty bit.
 * executeBindings just clears the flags, so no view is ever updated from the presenter.
 */
package com.dallera.lzh.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.hehui.fiveplus.R;
import com.talrelin.fastandroiddev3.ui.CommonTitleBar;
import com.dallera.lzh.presenter.FeedBackPresenter;
import android.databinding.DataBindingComponent;

public class FeedbackBinding extends BaseFeedbackBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Maps view ids to array slots: title bar 1, suggestion 2, contact 3; the constructor casts
     * these same slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(com.dallera.lzh.R.id.et_suggestion, 2);
        sViewsWithIds.put(com.dallera.lzh.R.id.et_contact, 3);
    }

    /**
     * Starts as -1, with every bit set, so hasPendingBindings reports work even before
     * invalidateAll runs; all access is under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    public FeedbackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the array and must cover the highest slot used, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[3]
                , (EditText) bindings[2]
                , (CommonTitleBar) bindings[1]
        );

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);

        // bind all values
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit ever set here; any non-zero value keeps hasPendingBindings true
            // until executeBindings clears it.
            mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the only accepted variable; any other id returns false, and a non-presenter
        // object fails the cast with ClassCastException.
        if (4 == variableId) {
            setViewModel((FeedBackPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FeedBackPresenter viewModel) {

        this.viewModel = viewModel;

    }
    /**
     * Nothing is observed (the base gets a field count of 0), so this never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits set by another thread during the pass for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    
}
