/*
 * Binds a container that holds one panel and applies a fixed panel height on each pass triggered
 * by invalidateAll. It takes no variables and observes no fields.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import top.talrator.utils.BindingAdapters;

public class SimpleContainerBinding extends EmptyBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // With no id table, both views come from layout tags and are placed in slots 0 and 1.
        viewsWithIds = null;
    }

    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final RelativeLayout panel;

    public SimpleContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Two slots: the container at 0 and the panel at 1.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, includes, viewsWithIds));
    }
    private SimpleContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.panel = (RelativeLayout) bindings[1];
        this.panel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use, and it is the bit executeBindings tests.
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
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means an invalidateAll called during the
        // pass sets the bit again for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs once after construction and again after each invalidateAll. Nothing else sets this
        // bit.
        if ((dirtyFlags & 0x1L) != 0) {
                    BindingAdapters.setHeight(this.panel, 114);
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {return true;}
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
