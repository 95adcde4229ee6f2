/*
 * Locates a title bar and a recycler list by id under a root container and exposes them through
 * the base class. No variables or observed fields are bound, and the binding passes only clear the
 * pending flags.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.talrelin.fastandroiddev3.ui.CommonTitleBar;
import com.dallera.lzh.R;

public class ListTitleBarBinding2 extends RecyclerTitleBarBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Both views are found by id, in slots 1 and 2. Only the root, in slot 0, comes from a tag
        // and has its tag cleared.
        viewsWithIds.put(R.id.title, 1);
        viewsWithIds.put(R.id.list, 2);
    }

    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout container;

    public ListTitleBarBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Three slots: the container at 0, the title bar at 1 and the list at 2.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }
    private ListTitleBarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (IRecyclerView) bindings[2]
                , (CommonTitleBar) bindings[1]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This triggers one pass that changes no view, because executeBindings only resets
                // the flags.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared so that hasPendingBindings reports false afterwards. No view is
        // touched.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {return true;}
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
