/*
 * Binds a nickname-edit layout whose three views are handed to TitleBarBaseBinding, with no
 * observable fields and no expressions to evaluate. The presenter is set through setVariable or
 * setNicknameModel, and the dirty flags only record that a pass is pending.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.talrelin.fastandroiddev3.ui.ClearEditText;
import com.dallera.lzh.R;
import com.dallera.lzh.presenter.NicknameModifyPresenter;
import com.dallera.lzh.ui.widget.CommonTitleBar;

public class NicknameBinding extends TitleBarBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static{
        // Views with these ids fill slots 1 and 2 of the array, the title bar and the
        // ClearEditText; slot 0 is the root RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout_activity_nickName, 1);
        sViewsWithIds.put(R.id.et_activity_nickName, 2);
    }
    private long mDirtyFlags = -1;

    public NicknameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NicknameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (ClearEditText) bindings[2]
            , (CommonTitleBar) bindings[1]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setNicknameModel((NicknameModifyPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the presenter. No dirty bit or rebind follows, as executeBindings reads no
     * variables.
     */
    @Override
    public void setNicknameModel(@Nullable NicknameModifyPresenter NicknameModel) {
        this.nicknameModel = NicknameModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
