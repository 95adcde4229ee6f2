/*
 * Binds the shop page. The constructor maps the root, title bar, share ViewStub and web view by id
 * and passes them to BeShopperBinding, wrapping the stub in a ViewStubProxy tied to this binding.
 * executeBindings only forwards a pending pass to the stub's binding once the stub has been
 * inflated. The presenter is stored on the parent's field and sets no view here.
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
import android.widget.RelativeLayout;
import com.dallera.lzh.ui3.shop.ShopPresenter;
import com.talrelin.fastandroiddev3.ui.CommonTitleBar;

/**
 * Binds the shop page (activity_shop): title bar, web view and the share stub.
 */
public class ActivityShopBinding extends BeShopperBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dallera.lzh.R.id.commonTitleBar, 1);
        sViewsWithIds.put(com.dallera.lzh.R.id.shareStub, 2);
        // Slots 1 to 3 are found by id and slot 0 is the root, so mapBindings is asked for 4
        // slots.
        sViewsWithIds.put(com.dallera.lzh.R.id.webView, 3);
    }

    @NonNull
    private final RelativeLayout rootView;

    /** One bit per variable, then one for the first full pass. */
    private long mDirtyFlags = -1;

    public ActivityShopBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityShopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CommonTitleBar) bindings[1]
                , new ViewStubProxy((ViewStub) bindings[2])
                , (WebView) bindings[3]);
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        // Ties the proxy to this binding so that the stub's layout, once inflated, is bound as a
        // child of this one.
        this.shareStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks the full pass; 0x1 is the presenter bit set in setPresenter.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 4, the presenter, is accepted; other ids return false.
        if (4 == variableId) {
            setPresenter((ShopPresenter) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setPresenter(@Nullable ShopPresenter presenter) {
        // presenter is inherited from BeShopperBinding; the value is stored first, then bit 0x1 is
        // set, property 4 is notified and a rebind is requested.
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        // Before the stub is inflated getBinding returns null, so this step is skipped; after
        // inflation, any pending pass here also runs the child's bindings at once.
        if (shareStub.getBinding() != null) {
            executeBindingsOn(shareStub.getBinding());
        }
    }
}
