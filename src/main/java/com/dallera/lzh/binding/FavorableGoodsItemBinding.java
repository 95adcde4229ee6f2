/*
 * Binds one goods cell. setGoods and setHandler store the bean and the jumper, set bits 0x1 and
 * 0x2 in mDirtyFlags under a lock and request a rebind, and executeBindings turns those bits into
 * view updates. Bit 0x4 comes from invalidateAll and applies fixed sizes, margins and the click
 * listener on clickContainer. Goods fields fill the name, the collect count, the image and two
 * label visibilities. The price text depends on both the goods and the handler, so it is the only
 * view redone when only the handler changes. A click passes the current goods to the handler.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.lzh.bean.FavorableGoodsBean;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.presenter.FavorableGoodsJumper;
import com.dallera.lzh.util.LinkRouter;
import top.talrator.utils.BindingAdapters;

public class FavorableGoodsItemBinding extends FavorableGoodsBaseBinding implements PositionClickListener.ClickCallback{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final View divider;
    @Nullable
    private final View.OnClickListener mCallback;
    /**
     * Every bit starts set until the constructor's invalidateAll replaces the flags with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FavorableGoodsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 10 slots, 0 to 9. With sViewsWithIds null no view is placed by id,
        // so the private constructor casts each slot by fixed index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FavorableGoodsItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The local field count is 1: slot 0 observes the goods bean.
        super(bindingComponent, root, 1
                , (RelativeLayout)views[0]
                , (ImageView)views[2]
                , (ImageView)views[7]
                , (TextView)views[9]
                , (TextView)views[5]
                , (TextView)views[8]
                , (TextView)views[4]
                , (TextView)views[3]
        );
        this.clickContainer.setTag(null);
        this.goodsImage.setTag(null);
        this.badgeImage.setTag(null);
        this.rootLayout = (RelativeLayout)views[1];
        this.rootLayout.setTag(null);
        this.divider = (View)views[6];
        this.divider.setTag(null);
        this.discountLabel.setTag(null);
        this.collectText.setTag(null);
        this.lzhSelfLabel.setTag(null);
        this.priceText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x4, which also passes the 0x5 and 0x7 checks, so the
                // next pass refreshes every view.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 3 and 4 select setGoods and setHandler, and other ids return false. A value of the
        // wrong type throws ClassCastException at the cast.
        if (3 == variableId) {
            setGoods((FavorableGoodsBean) variable);
        }
        else if (4 == variableId) {
            setHandler((FavorableGoodsJumper) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGoods(@Nullable FavorableGoodsBean goods) {
        // Moves the slot-0 change listener to the new bean, so its property notices reach
        // onFieldChange.
        updateRegistration(0, goods);
        this.goods = goods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setHandler(@Nullable FavorableGoodsJumper handler) {
        // The handler is not observed. Its bit 0x2 alone makes executeBindings redo only the price
        // text.
        this.handler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGoods((FavorableGoodsBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGoods(FavorableGoodsBean Goods, int fieldId) {
        // Only property id 0 marks the goods dirty; notices for other ids are ignored and return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so bits set by a setter during the pass are kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FavorableGoodsBean goods = this.goods;
        FavorableGoodsJumper handler = this.handler;
        String goodsBannerAgg = null;
        String goodsCommodityName = null;
        String goodsCollectAgg = null;
        int goodsBusinessesGetViewVISIBLEViewGONE = 0;
        int goodsVisibleLzhSelfViewVISIBLEViewGONE = 0;
        String stringGoodsPrice = null;

        // Mask 0x7 covers goods, handler or invalidate, and the inner 0x5 block skips the goods
        // reads when only the handler changed. For example, flags 0x2 leave the goods locals at
        // null and 0, and the 0x5 apply step that would use them is skipped too.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                String goodsCollect = null;
                String goodsBanner = null;
                boolean goodsIsBusinessesGet = false;
                boolean goodsVisibleLzhSelf = false;

                if (goods != null) {
                    // read goods.commodityName
                    goodsCommodityName = goods.commodityName;
                    // read goods.collect
                    goodsCollect = goods.getCollect();
                    // read goods.commodityBanner
                    goodsBanner = goods.commodityBanner;
                    // read goods.businessesGet
                    goodsIsBusinessesGet = goods.isBusinessesGet();
                    // read goods.visibleLzhSelf
                    goodsVisibleLzhSelf = goods.isVisibleLzhSelf();
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(goodsIsBusinessesGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(goodsVisibleLzhSelf) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                goodsCollectAgg = LinkRouter.formatStringCount(goodsCollect);
                goodsBannerAgg = LinkRouter.toAbsoluteUrl(goodsBanner);
                // A true businessesGet shows discountLabel and a true visibleLzhSelf shows
                // lzhSelfLabel. False, or a null goods, hides each label with GONE.
                goodsBusinessesGetViewVISIBLEViewGONE = goodsIsBusinessesGet ? View.VISIBLE : View.GONE;
                goodsVisibleLzhSelfViewVISIBLEViewGONE = goodsVisibleLzhSelf ? View.VISIBLE : View.GONE;
            }

            // read goods.price
            float goodsPrice = goods != null ? goods.getPrice() : 0f;
            // The price is read outside the 0x5 block because it must be reformatted on a handler
            // change too. A null goods gives 0f, and a null handler leaves the formatted part
            // null.
            String handlerFormatNumberGoodsPrice = null;
            if (handler != null) {
                handlerFormatNumberGoodsPrice = handler.formatNumber(goodsPrice);
            }
            // String concatenation turns a null formatted part into the text null, so with no
            // handler the price reads as the fixed prefix followed by null.
            stringGoodsPrice = "\uffe5" + handlerFormatNumberGoodsPrice;
        }
        // Fixed dimensions and the click listener are applied only when bit 0x4 is set.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.setOnClick(this.clickContainer, mCallback);
            BindingAdapters.setWidth(this.clickContainer, 375);
            BindingAdapters.setSize(this.goodsImage, 372, 372);
            BindingAdapters.setSize(this.badgeImage, 54, 34);
            BindingAdapters.setPadding(this.rootLayout, 5);
            BindingAdapters.setMarginTop(this.divider, 20);
            BindingAdapters.setSize(this.divider, 372, 1);
            BindingAdapters.setTextSize(this.discountLabel, 20);
            BindingAdapters.setSize(this.discountLabel, 94, 34);
            BindingAdapters.setMarginRight(this.collectText, 20);
            BindingAdapters.setMarginTop(this.collectText, 20);
            BindingAdapters.setMarginBottom(this.collectText, 20);
            BindingAdapters.setTextSize(this.lzhSelfLabel, 20);
            BindingAdapters.setSize(this.lzhSelfLabel, 94, 34);
            BindingAdapters.setMarginLeft(this.priceText, 20);
            BindingAdapters.setMarginTop(this.priceText, 20);
            BindingAdapters.setMarginBottom(this.priceText, 20);
            BindingAdapters.setMarginLeft(this.nameText, 20);
            BindingAdapters.setMarginRight(this.nameText, 20);
            BindingAdapters.setMarginTop(this.nameText, 20);
            BindingAdapters.setMarginBottom(this.nameText, 16);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The image is loaded at 372 by 372, the same size given to goodsImage in the 0x4
            // step.
            BaseViewModel.loadImageWithSize(this.goodsImage, goodsBannerAgg, 372, 372);
            this.discountLabel.setVisibility(goodsBusinessesGetViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.collectText, goodsCollectAgg);
            this.lzhSelfLabel.setVisibility(goodsVisibleLzhSelfViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.nameText, goodsCommodityName);
        }
        // The price text is set on any of the three bits, matching the 0x7 block that computes it.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, stringGoodsPrice);
        }
    }
    @Override
    public final void onPositionClick(int callbackArg_0, View callbackArg_1) {
        // Goods and handler are read at click time. A null goods is still passed to
        // openGoodsDetail, and without a handler the click is ignored.
        boolean handlerNull = false;
        // goods
        FavorableGoodsBean goods = this.goods;
        // handler
        FavorableGoodsJumper handler = this.handler;
        // handler != null
        handlerNull = (handler) != (null);


        if (handlerNull) {


            handler.openGoodsDetail(goods);
        }
    }
}
