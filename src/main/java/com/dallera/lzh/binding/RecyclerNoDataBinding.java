package com.dallera.lzh.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallera.lzh.R;

/**
 * Binds a screen made of a title bar, a recycler list inside a container and a view stub for the
 * no-data state. It passes no variables and registers no observables, so setVariable and
 * onFieldChange do nothing. Its only binding work is to run the pending bindings of the layout the
 * stub inflates, once that layout exists. invalidateAll from the constructor sets the single dirty
 * bit that makes the first pass run.
 */
public class RecyclerNoDataBinding extends com.dallera.lzh.binding.RecyclerTitleBarBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to the slots mapBindings fills: 1 title bar, 2 list, 3 no-data stub; slot
        // 0 is the tagged root container.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.list, 2);
        sViewsWithIds.put(R.id.noData, 3);
    }

    private long dirtyFlags = -1;

    public RecyclerNoDataBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 4 slots, one per entry above plus the container in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RecyclerNoDataBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ViewStub in slot 3 is wrapped in a ViewStubProxy so the binding of the layout it
        // inflates later can be reached through stub.
        super(bindingComponent, root, 0
                , (com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]
                , new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[3])
                , (com.talrelin.fastandroiddev3.ui.CommonTitleBar) bindings[1]
        );
        this.container.setTag(null);
        // Links the stub proxy back to this binding, so the inflated layout's binding is created
        // with this one as its parent.
        this.stub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // the stubbed layout binds itself once it has been inflated
        if (this.stub.getBinding() != null) {
            // Before the stub is inflated getBinding is null and this pass does nothing;
            // afterwards the child binding's pending work runs within this pass.
            executeBindingsOn(this.stub.getBinding());
        }
    }
}
