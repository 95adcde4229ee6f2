/*
 * Data binding class for a layout whose root holds one list view with id recyclerView. It finds
 * that view once, at construction, and exposes it as a field. The layout has no variables and no
 * observed fields, so every binding hook does nothing or answers false.
 */
package com.talrelin.fastandroiddev3.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.talrelin.fastandroiddev3.R;
import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;

/**
 * Binding of recycler_view_base, the plain list page of BaseListActivity and BaseListFragment: one
 * IRecyclerView and no variables.
 */
public class RecyclerViewBaseBinding extends ViewDataBinding {
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.recyclerView, 1);
    }

    @NonNull
    public final IRecyclerView recyclerView;

    public RecyclerViewBaseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings fills a 2-slot array: slot 0 is the root, and slot 1 is the view whose id
        // viewsWithIds maps to 1.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, viewsWithIds));
    }

    private RecyclerViewBaseBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.recyclerView = (IRecyclerView) bindings[1];
        ((View) bindings[0]).setTag(null);
        // Once the root's layout tag is cleared, setRootTag stores this binding on the root view
        // so the binding can be found from that view.
        setRootTag(view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables here, so every id is refused with false.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
