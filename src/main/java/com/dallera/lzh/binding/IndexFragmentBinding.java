package com.dallera.lzh.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.dallera.lzh.R;

public class IndexFragmentBinding extends IndexBindingBase {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        // The size 5 matches the slot count passed to mapBindings(...) in the public constructor. Slot 3
        // holds the included search header inside the root at slot 0.
        includes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(0, new String[]{"fragment_index_head_search"}, new int[]{3}, new int[]{R.layout.fragment_index_head_search});
        viewsWithIds = new android.util.SparseIntArray();
        // list is an id-only view placed in slot 4, which the private constructor casts to
        // IRecyclerView.
        viewsWithIds.put(R.id.list, 4);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout container;

    public IndexFragmentBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot layout is 0 container, 1 emptyView, 2 image, 3 header, 4 list. Reordering the
        // layout means changing the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private IndexFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the header is field 0, the only id handled in onFieldChange(int, Object, int).
        super(bindingComponent, root, 1
                , (ImageView) bindings[2]
                , (com.dallera.lzh.binding.ActionBaseBinding) bindings[3]
                , (com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView) bindings[4]
                , (android.view.View) bindings[1]);
        this.image.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);

        this.emptyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * -1 keeps every bit set until invalidateAll() in the constructor replaces it with 0x2.
     */
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 requests the fixed-size pass in executeBindings(). A header change only ever adds 0x1.
            dirtyFlags = 0x2L;
        }
        header.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearch((ActionBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearch(ActionBaseBinding Search, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }


        // The sizes apply only on the 0x2 pass. A pass triggered by 0x1 alone just re-runs
        // executeBindingsOn(header).
        if ((dirtyFlags & 0x2L) != 0) {
            top.talrator.utils.BindingAdapters.setMarginRight(this.image, 40);

            top.talrator.utils.BindingAdapters.setWidth(this.emptyView, 1);
        }
        executeBindingsOn(header);
    }

    /**
     * No variables are declared. Every id is reported as set and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
