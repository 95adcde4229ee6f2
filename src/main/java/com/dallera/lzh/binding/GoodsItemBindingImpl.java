/*
 * Binds one goods record to an item view showing a banner image, title, price, collect count and
 * three labels whose visibility comes from the record, and forwards taps on the item to the
 * presenter. Variable setters and observed goods changes set bits in mDirtyFlags (0x1 goods, 0x2
 * presenter, 0x4 one-time setup) and request a rebind. executeBindings takes and clears those
 * bits, computes values from the current goods and presenter, then writes only the views whose
 * bits apply. The price depends on both variables, so it is rebuilt whenever any of the three bits
 * is set. Fixed sizes, margins, paddings and text sizes are applied once, in the setup pass.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.lzh.listener2.PositionClickListener;

public class GoodsItemBindingImpl extends GoodsItemBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = null;

    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * The inner layout and divider are not handed to the superclass constructor, so this class
     * keeps its own references, filled from bindings[1] and bindings[7].
     */
    @NonNull
    private final android.view.View divider;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback;

    public GoodsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a ten-slot array; the superclass receives slots 0, 2, 3, 4, 5, 6, 8
        // and 9, and this class keeps slots 1 and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    private GoodsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, used for the goods object through updateRegistration(0, ...)
        // in setGoods.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Tags used to locate each view are cleared once that view is mapped.
        this.root.setTag(null);
        this.image.setTag(null);
        this.limitBuyLabel.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.divider = (android.view.View) bindings[7];
        this.divider.setTag(null);
        this.businessesGetLabel.setTag(null);
        this.collectText.setTag(null);
        this.lzhSelfLabel.setTag(null);
        this.priceText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        callback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with just the setup bit; since both masks 0x5 and 0x7
                // include 0x4, the first pass still fills every goods-based view and the price.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 selects the goods and 4 the presenter; other ids return false and change nothing.
        if (3 == variableId) {
            setGoods((com.dallera.lzh.bean.DiscoveryGoods) variable);
        }
        else if (4 == variableId) {
            setPresenter((com.dallera.lzh.presenter.BrandRouter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGoods(@Nullable com.dallera.lzh.bean.DiscoveryGoods Goods) {
        // Observing the goods as local field 0 lets its property changes reach onFieldChange and
        // set 0x1 again.
        updateRegistration(0, Goods);
        this.goods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.dallera.lzh.presenter.BrandRouter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // The presenter bit matches only the 0x7 mask, so a new presenter reformats the price
            // but leaves the image, labels, title and collect count alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onGoodsChanged((com.dallera.lzh.bean.DiscoveryGoods) object, fieldId);
        }
        return false;
    }
    private boolean onGoodsChanged(com.dallera.lzh.bean.DiscoveryGoods Goods, int fieldId) {
        switch (fieldId) {
            // Only a change with field id 0 marks the goods dirty; other field ids return false
            // and cause no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under one lock means a setter that runs mid-bind
            // leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goodsCommodityTitle = null;
        boolean goodsIsVisibleLzhSelf = false;
        boolean goodsIsBusinessesGet = false;
        int businessesGetLabelAndroidVisibilityVISIBLEAndroidVisibilityGONE1 = 0;
        int lzhSelfLabelAndroidVisibilityVISIBLEAndroidVisibilityGONE = 0;
        java.lang.String goodsCollectJavaLangStringBuilderComDalleraLzhUtilLinkRouterFormatStringCountGoodsCollectJavaLangStringValue = null;
        java.lang.String priceTextAndroidStringIdYuanPresenterFormatStringGoodsPriceId = null;
        java.lang.String priceText = null;
        int goodsLimitBuyVisible = 0;
        com.dallera.lzh.bean.DiscoveryGoods goods = this.goods;
        com.dallera.lzh.presenter.BrandRouter presenter = this.presenter;
        java.lang.String goodsCollectJavaLangStringValue = null;
        java.lang.String goodsBannerImgReturnContextGetStringIdDrawableImgLOGOJavaLangObjectValue = null;

        // Any of the goods, presenter or setup bits means at least the price must be rebuilt.
        if ((dirtyFlags & 0x7L) != 0) {


            // Goods-derived values are recomputed only when goods or setup changed; with null
            // goods the title, collect text and image path stay null and both boolean flags stay
            // false.
            if ((dirtyFlags & 0x5L) != 0) {

                // limitBuyVisible() is used directly as the visibility value for limitBuyLabel,
                // while the two boolean flags are turned into VISIBLE or GONE further down.
                if (goods != null) {
                    // read goods.commodityTitle
                    goodsCommodityTitle = goods.commodityTitle;
                    // read goods.isVisibleLzhSelf()
                    goodsIsVisibleLzhSelf = goods.isVisibleLzhSelf();
                    // read goods.isBusinessesGet()
                    goodsIsBusinessesGet = goods.isBusinessesGet();
                    // read goods.limitBuyVisible()
                    goodsLimitBuyVisible = goods.limitBuyVisible();
                    // read goods.collect
                    goodsCollectJavaLangStringValue = goods.collect;
                    // read goods.bannerImg
                    goodsBannerImgReturnContextGetStringIdDrawableImgLOGOJavaLangObjectValue = goods.bannerImg;
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(goodsIsVisibleLzhSelf) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(goodsIsBusinessesGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read com.dallera.lzh.util.LinkRouter.formatStringCount(goods.collect)
                goodsCollectJavaLangStringBuilderComDalleraLzhUtilLinkRouterFormatStringCountGoodsCollectJavaLangStringValue = com.dallera.lzh.util.LinkRouter.formatStringCount(goodsCollectJavaLangStringValue);
                // read com.dallera.lzh.util.LinkRouter.toAbsoluteUrl(goods.bannerImg)
                goodsBannerImgReturnContextGetStringIdDrawableImgLOGOJavaLangObjectValue = com.dallera.lzh.util.LinkRouter.toAbsoluteUrl(goodsBannerImgReturnContextGetStringIdDrawableImgLOGOJavaLangObjectValue);

                // A true isVisibleLzhSelf() shows its label with View.VISIBLE, and false removes
                // it from layout with View.GONE; isBusinessesGet() follows the same rule for its
                // label.
                if((dirtyFlags & 0x5L) != 0) {
                    // read goods.isVisibleLzhSelf() ? View.VISIBLE : View.GONE
                    lzhSelfLabelAndroidVisibilityVISIBLEAndroidVisibilityGONE = ((goodsIsVisibleLzhSelf) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if((dirtyFlags & 0x5L) != 0) {
                    // read goods.isBusinessesGet() ? View.VISIBLE : View.GONE
                    businessesGetLabelAndroidVisibilityVISIBLEAndroidVisibilityGONE1 = ((goodsIsBusinessesGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }


                // The raw price is read from the current goods field on every pass, so a
                // presenter-only change still formats the latest price.
                if (goods != null) {
                    // read goods.price
                    priceText = goods.price;
                }


                // read presenter.formatString(goods.price)
                priceTextAndroidStringIdYuanPresenterFormatStringGoodsPriceId = null;
                // The raw price is formatted by presenter.formatString, and only when a presenter
                // is set; the result is then prefixed with "￥", so a formatted value of "59.00"
                // becomes "￥59.00".
                if (presenter != null) {
                    priceTextAndroidStringIdYuanPresenterFormatStringGoodsPriceId = presenter.formatString(priceText);
                }


                // read ("￥") + (presenter.formatString(goods.price))
                priceText = ("￥") + (priceTextAndroidStringIdYuanPresenterFormatStringGoodsPriceId);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Setup pass only: attaches the click listener and applies the fixed widths, sizes,
            // margins, paddings and text sizes; none of these depend on data, so they run after
            // construction and after each invalidateAll.
            top.talrator.utils.BindingAdapters.setOnClick(this.root, callback);
            top.talrator.utils.BindingAdapters.setWidth(this.root, 375);
            top.talrator.utils.BindingAdapters.setSize(this.image, 372, 372);
            top.talrator.utils.BindingAdapters.setPadding(this.rootLayout, 5);
            top.talrator.utils.BindingAdapters.setMarginTop(this.divider, 20);
            top.talrator.utils.BindingAdapters.setSize(this.divider, 372, 1);
            top.talrator.utils.BindingAdapters.setTextSize(this.businessesGetLabel, 20);
            top.talrator.utils.BindingAdapters.setSize(this.businessesGetLabel, 94, 34);
            top.talrator.utils.BindingAdapters.setMarginRight(this.collectText, 20);
            top.talrator.utils.BindingAdapters.setMarginTop(this.collectText, 20);
            top.talrator.utils.BindingAdapters.setPaddingBottom(this.collectText, 20);
            top.talrator.utils.BindingAdapters.setTextSize(this.lzhSelfLabel, 20);
            top.talrator.utils.BindingAdapters.setSize(this.lzhSelfLabel, 94, 34);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.priceText, 20);
            top.talrator.utils.BindingAdapters.setPaddingBottom(this.priceText, 20);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.titleText, 20);
            top.talrator.utils.BindingAdapters.setMarginRight(this.titleText, 20);
            top.talrator.utils.BindingAdapters.setMarginTop(this.titleText, 20);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The banner is loaded at the same 372 by 372 size that the image view is given in the
            // setup pass.
            BaseViewModel.loadImageWithSize(this.image, goodsBannerImgReturnContextGetStringIdDrawableImgLOGOJavaLangObjectValue, 372, 372);
            this.limitBuyLabel.setVisibility(goodsLimitBuyVisible);
            this.businessesGetLabel.setVisibility(businessesGetLabelAndroidVisibilityVISIBLEAndroidVisibilityGONE1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.collectText, goodsCollectJavaLangStringBuilderComDalleraLzhUtilLinkRouterFormatStringCountGoodsCollectJavaLangStringValue);
            this.lzhSelfLabel.setVisibility(lzhSelfLabelAndroidVisibilityVISIBLEAndroidVisibilityGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, goodsCommodityTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Written under the widest mask because the price depends on both goods and presenter.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceText);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0) {
        // goods
        com.dallera.lzh.bean.DiscoveryGoods goods = this.goods;
        // presenter
        com.dallera.lzh.presenter.BrandRouter presenter = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        // A tap calls presenter.openGoods whenever a presenter is set; the goods field is passed
        // as it stands, without its own null check.
        if (presenterJavaLangObjectNull) {

            presenter.openGoods(goods);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goods
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
