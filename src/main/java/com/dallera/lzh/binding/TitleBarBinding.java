/*
 * Holds eleven views of a screen together with a bindable CouponPopupPresenter: back, share,
 * collect and cart images, a cart count text, an IRecyclerView, a bottom bar, a cart layout, a
 * CommonTitleBar, a title text and emptyLayout. It only stores what it is given; any binding logic
 * belongs to a subclass.
 */
package com.dallera.lzh.binding;

import android.support.annotation.NonNull;
import android.view.View;

import com.dallera.lzh.presenter.CouponPopupPresenter;

public abstract class TitleBarBinding extends android.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView backImage;
    @NonNull
    public final android.widget.ImageView shareImage;
    @NonNull
    public final android.widget.ImageView collectImage;
    @NonNull
    public final com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView recyclerView;
    @NonNull
    public final android.widget.ImageView cartImage;
    @NonNull
    public final android.widget.TextView cartCountText;
    @NonNull
    public final android.widget.LinearLayout bottomBar;
    @NonNull
    public final android.widget.RelativeLayout cartLayout;
    @NonNull
    public final com.talrelin.fastandroiddev3.ui.CommonTitleBar titleBar;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.RelativeLayout emptyLayout;
    // variables
    @android.databinding.Bindable
    protected CouponPopupPresenter mPresenter;

    /**
     * The views arrive already looked up. Each parameter goes into the public final field of the
     * same name, and localFieldCount is passed straight to ViewDataBinding.
     */
    protected TitleBarBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView backImage
        , android.widget.ImageView shareImage
        , android.widget.ImageView collectImage
        , com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView recyclerView
        , android.widget.ImageView cartImage
        , android.widget.TextView cartCountText
        , android.widget.LinearLayout bottomBar
        , android.widget.RelativeLayout cartLayout
        , com.talrelin.fastandroiddev3.ui.CommonTitleBar titleBar
        , android.widget.TextView titleText
        , android.widget.RelativeLayout emptyLayout
        ) {
        // Java requires the super call before the field assignments, so ViewDataBinding is set up
        // before any view is stored.
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.shareImage = shareImage;
        this.collectImage = collectImage;
        this.recyclerView = recyclerView;
        this.cartImage = cartImage;
        this.cartCountText = cartCountText;
        this.bottomBar = bottomBar;
        this.cartLayout = cartLayout;
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.emptyLayout = emptyLayout;
    }

}
