/*
 * Concrete binding for a LinearLayout root with a CommonTitleBar and an IRecyclerView found by id.
 * It binds no variables or expressions, so it maps the views and follows the dirty-flag protocol
 * ViewDataBinding expects: invalidateAll sets the flag, and executeBindings only takes and clears
 * it. Each pass therefore leaves the views unchanged.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.talrelin.fastandroiddev3.ui.CommonTitleBar;
import com.dallera.lzh.R;

public class TitleListLayoutBinding extends TitleListBinding2 {

    /**
     * Non-zero means a pass is pending; invalidateAll sets it to 0x1.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final android.widget.LinearLayout root;

    public TitleListLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the view with id R.id.titleBar and 2 the view with id
        // R.id.list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private TitleListLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is cast to IRecyclerView and slot 1 to CommonTitleBar, so these indices must
        // match the viewsWithIds entries or the casts throw ClassCastException.
        super(bindingComponent, root, 0
            , (IRecyclerView) bindings[2]
            , (CommonTitleBar) bindings[1]);
        this.root = (LinearLayout) bindings[0];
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Cleared under the lock so that a later invalidateAll starts a new pass.
            this.dirtyFlags = 0;
        }
    }
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // The title bar is looked up by R.id.titleBar here, whereas TitleListFragmentLayoutBinding
        // uses R.id.title.
        viewsWithIds.put(R.id.titleBar, 1);
        viewsWithIds.put(R.id.list, 2);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id; nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because, with a field count of 0, no observed field exists to report.
        return false;
    }
}
