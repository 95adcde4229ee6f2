/*
 * Data binding class for a layout holding a title bar and a list view. Both are found once by id
 * at construction and exposed as fields. There are no variables and no observed fields, so each
 * binding hook does nothing or answers false.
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
import com.talrelin.fastandroiddev3.ui.CommonTitleBar;

/**
 * Binding of title_bar_list_base, a list page under a title bar: no variables.
 */
public class TitleBarListBaseBinding extends ViewDataBinding {
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.titleBar, 1);
        viewsWithIds.put(R.id.recyclerView, 2);
    }

    @NonNull
    public final CommonTitleBar titleBar;
    @NonNull
    public final IRecyclerView recyclerView;

    public TitleBarListBaseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The array has three slots: 0 is the root, 1 the title bar and 2 the list, numbered as
        // viewsWithIds maps their ids. The casts in the private constructor depend on that
        // numbering.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, viewsWithIds));
    }

    private TitleBarListBaseBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.titleBar = (CommonTitleBar) bindings[1];
        this.recyclerView = (IRecyclerView) bindings[2];
        ((View) bindings[0]).setTag(null);
        // Once the root's layout tag is cleared, this binding is stored on the root view so it can
        // be looked up from the view.
        setRootTag(view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
        // Nothing ever becomes pending, so executePendingBindings has no work to do here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
