/*
 * Binds a RelativeLayout page with image views, a title TextView, a WebView, layout rows and an
 * included layout bound as CommentInputBinding2. The included binding is handled as local field 0.
 * invalidateAll(), hasPendingBindings() and every executeBindings() pass also act on bottomBar. A
 * full rebind (bit 0x2) applies fixed margins and a text size through BindingAdapters, while a
 * bottom-bar change (bit 0x1) only marks the binding dirty. Slots 1 and 2 are absent from the id
 * table, so mapBindings finds them by their binding tags, which the constructor clears.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ShareWebPageBinding extends ActivityWebviewBrandBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    public ShareWebPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root in 0, two tagged views in 1 and 2, the include in 3, and the ids
        // mapped to 4 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ShareWebPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves local field id 0, which onFieldChange() handles as the
        // CommentInputBinding2.
        super(bindingComponent, root, 1
                , (CommentInputBinding2) bindings[3]
                , (ImageView) bindings[6]
                , (ImageView) bindings[1]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[5]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[2]
                , (WebView) bindings[4]
        );
        // Clears the binding tags that mapBindings used to locate these views.
        this.backImage.setTag(null);
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 0x2 alone, so the next pass applies the fixed sizes; bit 0x1 is left clear.
            mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately or its
        // views would not be refreshed.
        bottomBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in bottomBar counts here, because executeBindings() runs it.
        if (bottomBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included bottom-bar binding.
                return onChangeBottomBar((CommentInputBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomBar(CommentInputBinding2 BottomBar, int fieldId) {
        // Only fieldId 0 marks this binding dirty. Any other field id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    // Only the bottom-bar bit is set, and executeBindings() has no branch for it.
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

        // Example: after invalidateAll() the flags are 0x2, and 0x2 & 0x2 is nonzero, so the
        // adapters run. After only a bottom-bar change the flags are 0x1, and 0x1 & 0x2 is 0, so
        // nothing here is applied.
        if ((dirtyFlags & 0x2L) != 0) {
                // The values 10, 28 and 40 are constants that depend on no variable, so they only
                // need applying on a full rebind.
                top.talrator.utils.BindingAdapters.setMarginLeft(this.backImage, 10);
                top.talrator.utils.BindingAdapters.setTextSize(this.title, 28);
                top.talrator.utils.BindingAdapters.setMarginLeft(this.title, 40);
        }
        // Runs the included binding on every pass, whichever bits were set.
        executeBindingsOn(this.bottomBar);
    }

    // dirty flag: bit 0 (0x1L) bottom bar changed, bit 1 (0x2L) full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    static {
        // The size 9 matches the binding array. Index 0 places the include directly inside the
        // root view in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The named include goes into slot 3, which the constructor casts to CommentInputBinding2.
        sIncludes.setIncludes(0, 
            new String[] {"view_commont_bottom_black"},
            new int[] {3},
            new int[] {com.dallera.lzh.R.layout.view_commont_bottom_black});
        sViewsWithIds = new SparseIntArray();
        // The ids fill slots 4 to 8, after the root, the two tagged views and the include.
        sViewsWithIds.put(com.hehui.fiveplus.R.id.webView, 4);
        sViewsWithIds.put(com.dallera.lzh.R.id.titleBar_linearLayout, 5);
        sViewsWithIds.put(com.hehui.fiveplus.R.id.iv_back, 6);
        sViewsWithIds.put(com.dallera.lzh.R.id.ll_location, 7);
        sViewsWithIds.put(com.dallera.lzh.R.id.iv_location_share, 8);
    }
}
