/*
 * Concrete binding for a LinearLayout root that holds a RelativeLayout container with a
 * RecyclerView inside. Its only bound values are fixed left and right paddings of 40 on the
 * container, which BindingAdapters applies whenever the single dirty bit is set. There are no
 * variables or observed fields, so only invalidateAll, which the constructor calls, schedules that
 * work.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dallera.lzh.R;
import top.talrator.utils.BindingAdapters;

public class RecyclerRelativeBinding extends RecyclerBinding3 {

    /**
     * 0x1 while a pass is pending and 0 once executeBindings has taken it.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final android.widget.LinearLayout root;

    @NonNull
    private final RelativeLayout container;

    public RecyclerRelativeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, 1 the RelativeLayout container, which has no
        // entry in viewsWithIds, and 2 the RecyclerView mapped from R.id.list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private RecyclerRelativeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0, since nothing is observed.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.container = (RelativeLayout) bindings[1];
        // The container's layout tag is cleared after mapping; this binding keeps its own
        // reference to the container.
        this.container.setTag(null);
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
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1l) != 0) {
            // Both sides get the constant 40 on the first bind and after each invalidateAll; this
            // binding never sets top or bottom padding.
            BindingAdapters.setPaddingLeft(this.container, 40);
            BindingAdapters.setPaddingRight(this.container, 40);
        }
    }
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // R.id.list goes to slot 2, the slot the constructor casts to RecyclerView.
        viewsWithIds.put(R.id.list, 2);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, although nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
