/*
 * Holds the shop page views and the presenter their clicks go to: a title bar, a stub for the
 * share panel and a web view. The presenter is written through the abstract setter. The getter
 * lets code outside the binding read back the presenter that was set.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import com.dallera.lzh.ui3.shop.ShopPresenter;
import com.talrelin.fastandroiddev3.ui.CommonTitleBar;

/**
 * Base of the shop page binding (activity_shop): title bar, share stub, web view and the
 * presenter the page hands its clicks to.
 */
public abstract class BeShopperBinding extends ViewDataBinding {

    @Bindable
    protected ShopPresenter presenter;

    @NonNull
    public final CommonTitleBar commonTitleBar;

    /**
     * A ViewStubProxy, so the share layout is inflated lazily, and its view and binding are only
     * available after the stub has been inflated.
     */
    @NonNull
    public final ViewStubProxy shareStub;

    @NonNull
    public final WebView webView;

    protected BeShopperBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, CommonTitleBar commonTitleBar, ViewStubProxy shareStub, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.commonTitleBar = commonTitleBar;
        this.shareStub = shareStub;
        this.webView = webView;
    }

    public abstract void setPresenter(@Nullable ShopPresenter presenter);

    @Nullable
    public ShopPresenter getPresenter() {
        // Returns whatever the presenter field holds, which is null if no subclass setter has
        // written it.
        return presenter;
    }
}
