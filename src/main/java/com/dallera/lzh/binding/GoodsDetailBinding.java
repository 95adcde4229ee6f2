/*
 * Binds a layout whose root LinearLayout holds a title bar, a ViewStub and a WebView, which
 * mapBindings collects into four slots. The constructor wraps the stub in a ViewStubProxy, links
 * the proxy back to this binding, clears the root's tag and calls invalidateAll() to set the one
 * dirty bit and request a rebind. Each executeBindings() pass clears the flags. Once the stub has
 * been inflated and has its own binding, the pass also runs that binding, so the stub's content is
 * refreshed together with this one.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.talrelin.fastandroiddev3.ui.CommonTitleBar;

public class GoodsDetailBinding extends GoodsDetailBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    public GoodsDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root in slot 0, plus the three ids mapped to slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private GoodsDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root LinearLayout, becomes titleLayout. Slot 2 is the raw ViewStub, which is
        // wrapped here so the base field can hold it.
        super(bindingComponent, root, 0
                , new ViewStubProxy((ViewStub) bindings[2])
                , (CommonTitleBar) bindings[1]
                , (LinearLayout) bindings[0]
                , (WebView) bindings[3]
        );
        // Gives the proxy this binding as its parent. The proxy needs it when the stub inflates
        // and gets its own binding, which executeBindings() later runs through getBinding().
        viewStubProxy.setContainingBinding(this);
        // Clears the tag that mapBindings used to find the root layout.
        this.titleLayout.setTag(null);
        setRootTag(root);
        // Comes last so the proxy is linked before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag, and executeBindings() makes no view change for it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered (localFieldCount 0), so no case exists and every change
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // dirtyFlags is unused afterwards, but clearing lets hasPendingBindings() return false after a pass.
            mDirtyFlags = 0;
        }

        // the stub's binding only exists once it has been inflated
        if (viewStubProxy.getBinding() != null) {
            executeBindingsOn(viewStubProxy.getBinding());
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 2 gets the ViewStub found by the goodsDetailTitle id. The stub itself is mapped,
        // not the content it inflates later.
        sViewsWithIds.put(com.dallera.lzh.R.id.titleBar, 1);
        sViewsWithIds.put(com.dallera.lzh.R.id.goodsDetailTitle, 2);
        sViewsWithIds.put(com.hehui.fiveplus.R.id.webView, 3);
    }
}
