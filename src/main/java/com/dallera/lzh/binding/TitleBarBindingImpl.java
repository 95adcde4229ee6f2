/*
 * Binds a title layout that has no variables. The constructor takes the CommonTitleBar from slot 1
 * and the root LinearLayout from slot 0, clears the root's tag and links root to this binding.
 * invalidateAll sets one dirty bit, executeBindings clears it without touching a view, and
 * setVariable accepts any id without storing it.
 */
package com.dallera.lzh.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.hehui.fiveplus.R;

public class TitleBarBindingImpl extends TitleBarBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludesTitle;
    @Nullable
    private static final SparseIntArray sViewsWithIdsTitle;
    static {
        // Only title_layout is mapped, to slot 1. Slot 0 is the root.
        sIncludesTitle = null;
        sViewsWithIdsTitle = new SparseIntArray();
        sViewsWithIdsTitle.put(R.id.title_layout, 1);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mTitleRootLayout;

    public TitleBarBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 2 covers the root at slot 0 and the title bar at slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludesTitle, sViewsWithIdsTitle));
    }
    private TitleBarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to CommonTitleBar, so the view with id title_layout must be of that type.
        super(bindingComponent, root, 0
            , (com.talrelin.fastandroiddev3.ui.CommonTitleBar) bindings[1]
            );
        this.mTitleRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mTitleRootLayout.setTag(null);
        setRootTag(root);
        // Called during construction, it replaces the all-ones starting value with 0x1, so
        // hasPendingBindings() is true until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses the single bit 0x1, the only flag this layout has.
                mDirtyFlagsTitle = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlagsTitle != 0) {
                return true;
            }
        }
        return false;
    }


    /**
     * Clears the flags without touching any view. Only invalidateAll() sets this field, so hasPendingBindings() stays false
     * afterwards until invalidateAll() runs again.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlagsTitle;
            mDirtyFlagsTitle = 0;
        }
    }

    // this layout has no variables, so every id is accepted
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and this always returns false.
        return false;
    }
    // dirty flag
    private  long mDirtyFlagsTitle = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
