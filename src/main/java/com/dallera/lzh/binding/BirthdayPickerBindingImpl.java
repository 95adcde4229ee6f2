/*
 * Concrete binding for the birthday picker layout. It finds the views by id through mapBindings,
 * hands them to BirthdayPickerBinding and tracks pending work in a dirty-flag word. invalidateAll
 * sets bit 2 and requests a rebind, but executeBindings only takes and clears the flags and writes
 * nothing to any view, so the layout appears as inflated. setVariable accepts only id 4, which
 * stores the view model without scheduling a rebind.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hehui.fiveplus.R;
import com.dallera.lzh.presenter.BirthdayPicker;
import com.dallera.lzh.ui.widget.CommonTitleBar;

import kankan.wheel.widget.WheelView;

public class BirthdayPickerBindingImpl extends BirthdayPickerBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is left for
        // the root container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(com.dallera.lzh.R.id.wv_year, 2);
        sViewsWithIds.put(com.dallera.lzh.R.id.wv_month, 3);
        sViewsWithIds.put(com.dallera.lzh.R.id.wv_day, 4);
        sViewsWithIds.put(com.dallera.lzh.R.id.tv_birthday, 5);
    }

    /**
     * Starts with every bit set so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 2.
     */
    private long mDirtyFlags = -1;

    public BirthdayPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array length: the root at slot 0 plus the five ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BirthdayPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (CommonTitleBar) bindings[1]
                , (TextView) bindings[5]
                , (WheelView) bindings[4]
                , (WheelView) bindings[3]
                , (WheelView) bindings[2]
        );
        // The root's tag was needed only for mapBindings to locate it, so it is cleared once the
        // view is found. setRootTag then attaches this binding to the root so it can be looked up
        // from the view.
        this.container.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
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
        // Any other id returns false and leaves the binding unchanged.
        if (4 == variableId) {
            setViewModel((BirthdayPicker) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference only: no dirty bit is set and no rebind is requested.
     */
    @Override
    public void setViewModel(@Nullable BirthdayPicker ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so nothing is routed
        // here and the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and zeroed under one lock, so a change that arrives later sets
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
