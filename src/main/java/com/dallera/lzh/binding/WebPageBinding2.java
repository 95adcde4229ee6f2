/*
 * Binds a RelativeLayout page holding a TextView, a WebView, a CommonTitleBar and an included
 * layout cast to CommentInputBinding2, with local field 0 treated as that bottom-bar binding.
 * invalidateAll(), hasPendingBindings() and each executeBindings() pass also act on the child
 * binding named toolbar. A full rebind (bit 0x2) sets a fixed height on titleText through
 * BindingAdapters, while a bottom-bar change (bit 0x1) only marks the binding dirty. Slot 1 is not
 * in the id table, so mapBindings finds it by its binding tag, which the constructor clears.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastandroiddev3.ui.CommonTitleBar;

public class WebPageBinding2 extends ToolbarWebBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    public WebPageBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root in 0, a tagged TextView in 1, the include in 2, and the ids mapped
        // to 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private WebPageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves local field id 0, which onFieldChange() handles as the
        // CommentInputBinding2.
        super(bindingComponent, root, 1
                , (CommentInputBinding2) bindings[2]
                , (TextView) bindings[1]
                , (CommonTitleBar) bindings[4]
                , (RelativeLayout) bindings[0]
                , (WebView) bindings[3]
        );
        // Clears the binding tags that mapBindings used to locate these views.
        this.titleText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 0x2 alone, so the next pass applies the fixed height; bit 0x1 is left
            // clear.
            mDirtyFlags = 0x2L;
        }
        // The child binding keeps its own flags, so it is invalidated too, or it would not rebind.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in toolbar counts here, because executeBindings() runs it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is handled as the bottom-bar binding.
                return onChangeBottomBar((CommentInputBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomBar(CommentInputBinding2 BottomBar, int fieldId) {
        // Only fieldId 0 marks this binding dirty. Other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    // Only the bottom-bar bit is set. executeBindings() has no branch for it, so its only effect
                    // is a pending pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: after invalidateAll() the flags are 0x2, so 0x2 & 0x2 is nonzero and the height
        // is set. After only a bottom-bar change the flags are 0x1, and 0x1 & 0x2 is 0, so the
        // height is not reapplied.
        if ((dirtyFlags & 0x2L) != 0) {
                // The value 50 is a constant that depends on no variable, so it only needs
                // applying on a full rebind.
                top.talrator.utils.BindingAdapters.setHeight(this.titleText, 50);
        }
        // Runs toolbar on every pass, whichever bits were set.
        executeBindingsOn(this.toolbar);
    }

    // dirty flag: bit 0 (0x1L) bottom bar changed, bit 1 (0x2L) full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    static {
        // The size 5 matches the binding array. Index 0 places the include directly inside the
        // root in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The named include goes into slot 2, which the constructor casts to CommentInputBinding2.
        sIncludes.setIncludes(0, 
            new String[] {"view_commont_bottom_black"},
            new int[] {2},
            new int[] {com.dallera.lzh.R.layout.view_commont_bottom_black});
        sViewsWithIds = new SparseIntArray();
        // The ids fill slots 3 and 4, after the root, the tagged TextView and the include.
        sViewsWithIds.put(com.hehui.fiveplus.R.id.webView, 3);
        sViewsWithIds.put(com.dallera.lzh.R.id.titleBar, 4);
    }
}
