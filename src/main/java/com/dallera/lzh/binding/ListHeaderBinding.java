/*
 * Binds a list header layout with six slots, no variables and no observed fields. Its only work is
 * a block of fixed sizes and spacings on the title, the two lines and the more label. The
 * constructor stores the views and calls invalidateAll(), which sets the single dirty bit. The
 * next executeBindings() clears that bit and applies the sizes once.
 */
package com.dallera.lzh.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dallera.lzh.R;

public class ListHeaderBinding extends ListBindingBase {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        // Null because this layout has no included layouts.
        includes = null;
        viewsWithIds = new android.util.SparseIntArray();
        // The list view has only an id, so it is mapped to slot 5, the last of the six slots
        // passed to mapBindings.
        viewsWithIds.put(R.id.list, 5);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.view.View topLine;
    @NonNull
    private final android.view.View bottomLine;
    @NonNull
    private final android.widget.TextView moreView;

    public ListHeaderBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private ListHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange(int, Object, int) has nothing to dispatch and always returns
        // false.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[5]
        );
        // Slots 0 to 4 are the tagged views. Only titleView, the two lines and moreView are sized
        // later. The container is stored but never adjusted.
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.topLine = (android.view.View) bindings[2];
        this.topLine.setTag(null);
        this.bottomLine = (android.view.View) bindings[3];
        this.bottomLine.setTag(null);
        this.moreView = (android.widget.TextView) bindings[4];
        this.moreView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * -1 keeps every bit set until invalidateAll() narrows it to 0x1, the only bit this binding uses.
     */
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is the single bit that executeBindings() tests. Nothing else in this class ever
            // sets it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id and value are accepted and reported as set, but nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, there is no change to dispatch.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // All values are fixed numbers, so this block runs once per invalidateAll(). Later passes find the bit
        // already cleared.
        if ((dirtyFlags & 0x1L) != 0) {
            // The numbers are passed unchanged to the BindingAdapters helpers. The title and the
            // more label share the same top margin of 30 and text size of 32, and differ only in
            // drawable padding, 29 against 10.
            top.talrator.utils.BindingAdapters.setMarginLeft(titleView, 20);
            top.talrator.utils.BindingAdapters.setMarginTop(titleView, 30);
            top.talrator.utils.BindingAdapters.setDrawablePadding(titleView, 29);
            top.talrator.utils.BindingAdapters.setTextSize(titleView, 32);
            top.talrator.utils.BindingAdapters.setHeight(topLine, 20);
            top.talrator.utils.BindingAdapters.setHeight(bottomLine, 20);
            top.talrator.utils.BindingAdapters.setMarginLeft(moreView, 20);
            top.talrator.utils.BindingAdapters.setMarginTop(moreView, 30);
            top.talrator.utils.BindingAdapters.setDrawablePadding(moreView, 10);
            top.talrator.utils.BindingAdapters.setTextSize(moreView, 32);
        }
    }
}
