package com.dallera.lzh.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import top.talrator.utils.BindingAdapters;

/**
 * Binds a divider row that has a text between two side blocks, each with a one-unit line. It
 * watches no variables: setVariable accepts any id without storing it and onFieldChange ignores
 * all events. The only dirty bit, 0x1, is set by invalidateAll from the constructor, so the one
 * binding pass sets fixed heights and side margins on both blocks, a height of 1 on both lines and
 * a fixed string on the text. Another pass runs only after a later invalidateAll.
 */
public class DividerLayoutBinding extends com.dallera.lzh.binding.SingleTextBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    /**
     * Starts as all bits set and becomes 0x1 once the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final android.widget.LinearLayout topBar;

    @NonNull
    private final android.widget.LinearLayout leftBlock;

    @NonNull
    private final android.view.View leftLine;

    @NonNull
    private final android.widget.LinearLayout rightBlock;

    @NonNull
    private final android.view.View rightLine;

    public DividerLayoutBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 6 views by layout tag: 0 top bar, 1 left block, 2 text, 3 left
        // line, 4 right block, 5 right line.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DividerLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered, which is why
        // onFieldChange never has a slot to handle.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
        );
        this.topBar = (android.widget.LinearLayout) bindings[0];
        this.topBar.setTag(null);
        this.leftBlock = (android.widget.LinearLayout) bindings[1];
        this.leftBlock.setTag(null);
        this.leftLine = (android.view.View) bindings[3];
        this.leftLine.setTag(null);
        this.rightBlock = (android.widget.LinearLayout) bindings[4];
        this.rightBlock.setTag(null);
        this.rightLine = (android.view.View) bindings[5];
        this.rightLine.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving 0x1 as the only bit that executeBindings checks.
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
        // Returns true for every id even though nothing is stored, so a caller cannot tell from
        // the result that this layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Runs only after invalidateAll; each value below is a constant, so repeating the pass
        // gives the same layout.
        if ((dirtyFlags & 0x1L) != 0) {

            // Each block is given a height of 100 and margins of 32 on both sides; the left and
            // right blocks get matching values so the text sits centred between them.
            BindingAdapters.setHeight(this.leftBlock, 100);

            BindingAdapters.setMarginLeft(this.leftBlock, 32);

            BindingAdapters.setMarginRight(this.leftBlock, 32);

            BindingAdapters.setHeight(this.leftLine, 1);

            BindingAdapters.setHeight(this.rightBlock, 100);

            BindingAdapters.setMarginLeft(this.rightBlock, 32);

            BindingAdapters.setMarginRight(this.rightBlock, 32);

            BindingAdapters.setHeight(this.rightLine, 1);
            // The text is a fixed literal set through the standard TextView adapter, not a value
            // read from any bound variable.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.text, "2019/04/01 12:37");
        }
    }
}
