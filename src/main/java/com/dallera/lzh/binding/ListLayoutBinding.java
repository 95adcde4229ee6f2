/*
 * Concrete binding for a LinearLayout root that holds one IRecyclerView found by id. The layout
 * declares no variables and observes nothing, so setVariable accepts any id and executeBindings
 * only takes and clears the dirty flag. Construction maps the views, tags the root, then calls
 * invalidateAll to schedule one pass.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.dallera.lzh.R;

public class ListLayoutBinding extends ListBinding4 {

    /**
     * Non-zero means a pass is pending; invalidateAll sets it to 0x1 and executeBindings resets it
     * to 0.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final android.widget.LinearLayout root;

    public ListLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 2-slot array: slot 0 is the root LinearLayout and slot 1 the view
        // whose id viewsWithIds maps to 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private ListLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (IRecyclerView) bindings[1]);
        this.root = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once the views are mapped, and setRootTag then records
        // this binding on the root view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1l;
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
        // The flags are read and cleared under the lock, so a change that arrives during a pass
        // sets them again and asks for another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // R.id.list goes to slot 1, the slot the constructor casts to IRecyclerView.
        viewsWithIds.put(R.id.list, 1);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id, although no value is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
