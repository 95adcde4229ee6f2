/*
 * Binds one commodity entry and a click handler onto a product card: an image, a name, a ￥ price
 * and three badges whose visibility comes from the entry. Setters and observed field changes OR
 * bits into mDirtyFlags and request a rebind. executeBindings later copies and clears those bits,
 * recomputes only the values whose inputs are dirty, and writes them to the views. The
 * initial-bind bit also installs the click listener, margins and badge sizes. A click on the card
 * goes through PositionClickListener back to onPositionClick, which passes the commodity's id and
 * position to the handler.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.common.data.NetConfig;
import com.dallera.common.model.GuessYouLikeModel;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.presenter.DiscoveryClickHandler;

public class CommodityItemBinding2 extends CommodityItemBindingBase2 implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // dirty flags: 0x1 commodity, 0x2 handler, 0x4 initial bind
    private long mDirtyFlags = -1L;
    /**
     * Created once in the constructor with position 1 and attached to the root view on the initial
     * bind; clicks come back through onPositionClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public CommodityItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array with the views under root; with sIncludes and
        // sViewsWithIds both null, no slot is filled by view id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CommodityItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable registration slots; only slot 0, used for the
        // commodity in setCommodity, is ever registered. The array indices here fix which view
        // each base-class field refers to.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Each bound view's tag is cleared once the view has been captured in its field.
        this.root.setTag(null);
        this.image.setTag(null);
        this.limitBuyBadge.setTag(null);
        this.businessesGetBadge.setTag(null);
        this.lzhSelfBadge.setTag(null);
        this.priceView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // Replaces the -1 start value with just the initial-bind bit and schedules the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending bits are dropped; 0x4 alone still passes
                // every mask test in executeBindings (0x7, 0x5 and 0x4), so every view is
                // rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the initial-bind bit, means executeBindings has not yet
            // consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not own, without touching any state.
        boolean variableSet = true;
        // 14: commodity
        if (14 == variableId) {
            setCommodity((GuessYouLikeModel.CommoditysEntity) variable);
        }
        // 4: handler
        else if (4 == variableId) {
            setHandler((DiscoveryClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCommodity(@Nullable GuessYouLikeModel.CommoditysEntity Commodity) {
        // Observes the new entry in registration slot 0 so its change notifications reach
        // onFieldChange.
        updateRegistration(0, Commodity);
        this.commodity = Commodity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        // Bit 0x1 falls within both the 0x5 and 0x7 masks, so the next pass redoes the image,
        // name, badges and price.
        super.requestRebind();
    }
    public void setHandler(@Nullable DiscoveryClickHandler Handler) {
        // The handler is not observed; bit 0x2 reaches only the 0x7 mask, so a new handler
        // reformats the price but leaves the image, name and badges untouched.
        this.handler = Handler;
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
                // Slot 0 is the one registered in setCommodity; any other slot id returns false
                // and causes no rebind.
                return onChangeCommodity((GuessYouLikeModel.CommoditysEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommodity(GuessYouLikeModel.CommoditysEntity Commodity, int fieldId) {
        // Only field id 0 marks the commodity dirty; any other field id returns false.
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
        synchronized(this) {
            // Copy and clear under the lock: a setter running during the pass sets fresh bits and
            // requests another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallera.common.model.GuessYouLikeModel.CommoditysEntity commodity = this.commodity;
        com.dallera.lzh.presenter.DiscoveryClickHandler handler = this.handler;
        java.lang.String stringNetConfigGetHttpImgUrlCommodityCommodityBanner = null;
        java.lang.String commodityCommodityName = null;
        int commodityIsBusinessesGetVisibility = 0;
        java.lang.String stringIntegerFloatFormatCommodityPriceHandler = null;
        int commodityLimitBuyVisibility = 0;
        int commodityVisibleLzhSelfVisibility = 0;

        // Example: after setHandler alone dirtyFlags is 0x2, which passes this 0x7 test but fails
        // the 0x5 test below, so only the price text is rebuilt.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {
                boolean commodityVisibleLzhSelf = false;
                boolean commodityBusinessesGet = false;
                java.lang.String commodityCommodityBanner = null;

                // With a null commodity both booleans stay false, so both badges go GONE, the name
                // and banner path stay null, and commodityLimitBuyVisibility keeps its default 0,
                // the value of View.VISIBLE.
                if (commodity != null) {
                    // read commodity.visibleLzhSelf
                    commodityVisibleLzhSelf = commodity.isVisibleLzhSelf();
                    // read commodity.businessesGet
                    commodityBusinessesGet = commodity.isBusinessesGet();
                    // read commodity.commodityBanner
                    commodityCommodityBanner = commodity.commodityBanner;
                    // read commodity.limitBuyVisible()
                    commodityLimitBuyVisibility = commodity.limitBuyVisible();
                    // read commodity.commodityName
                    commodityCommodityName = commodity.commodityName;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (commodityVisibleLzhSelf) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (commodityBusinessesGet) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }

                // read commodity.visibleLzhSelf ? View.VISIBLE : View.GONE
                commodityVisibleLzhSelfVisibility = ((commodityVisibleLzhSelf) ? View.VISIBLE : View.GONE);
                // read commodity.businessesGet ? View.VISIBLE : View.GONE
                commodityIsBusinessesGetVisibility = ((commodityBusinessesGet) ? View.VISIBLE : View.GONE);
                // NetConfig.getHttpImgUrl is called even when the commodity is null, with a null
                // banner path.
                stringNetConfigGetHttpImgUrlCommodityCommodityBanner = NetConfig.getHttpImgUrl(commodityCommodityBanner);
            }

            // The price is read from the commodity only when a handler exists; without a handler,
            // the value joined after the ￥ prefix is null.
            if (handler != null) {
                // read handler.formatUrl(commodity.price)
                stringIntegerFloatFormatCommodityPriceHandler = handler.formatUrl(commodity != null ? commodity.price : null);
            }
            // read ("￥") + (handler.formatUrl(commodity.price))
            stringIntegerFloatFormatCommodityPriceHandler = ("\uffe5") + (stringIntegerFloatFormatCommodityPriceHandler);
        }
        // Runs once per invalidateAll: the click listener, root margins of 10, 5 and 5, badge text
        // size 20 and badge size 94 by 34 are fixed values, so later passes skip them.
        if ((dirtyFlags & 0x4L) != 0) {
            top.talrator.utils.BindingAdapters.setOnClick(this.root, mCallback1);
            top.talrator.utils.BindingAdapters.setMarginTop(this.root, 10);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.root, 5);
            top.talrator.utils.BindingAdapters.setMarginRight(this.root, 5);
            top.talrator.utils.BindingAdapters.setTextSize(this.businessesGetBadge, 20);
            top.talrator.utils.BindingAdapters.setSize(this.businessesGetBadge, 94, 34);
            top.talrator.utils.BindingAdapters.setTextSize(this.lzhSelfBadge, 20);
            top.talrator.utils.BindingAdapters.setSize(this.lzhSelfBadge, 94, 34);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The image is requested at 372 by 372; this block runs only when the commodity bit or
            // the initial-bind bit was dirty.
            BaseViewModel.loadImageWithSize(this.image, stringNetConfigGetHttpImgUrlCommodityCommodityBanner, 372, 372);
            this.limitBuyBadge.setVisibility(commodityLimitBuyVisibility);
            this.businessesGetBadge.setVisibility(commodityIsBusinessesGetVisibility);
            this.lzhSelfBadge.setVisibility(commodityVisibleLzhSelfVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, commodityCommodityName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any dirty bit, because the price string depends on both the commodity and
            // the handler.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, stringIntegerFloatFormatCommodityPriceHandler);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0) {

        // localize variables for thread safety
        // commodity
        com.dallera.common.model.GuessYouLikeModel.CommoditysEntity commodity = this.commodity;
        // handler
        com.dallera.lzh.presenter.DiscoveryClickHandler handler = this.handler;
        // commodity != null
        boolean commodityJavaLangObjectNull = false;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // The click does nothing unless both a handler and a commodity are present; position is
        // not consulted because only one listener exists.
        commodityJavaLangObjectNull = (commodity) != (null);
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            if (commodityJavaLangObjectNull) {

                handler.openLink(commodity.commodityId, commodity.position);
            }
        }
    }
}
