/*
 * Binds a product entity to a list-item layout and routes two taps to a shop-cart presenter.
 * Setters store the commodity or handler, set a bit in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. Click listeners and fixed size tweaks run only on a full refresh, while the image,
 * price, name and visibilities run on a commodity change or a full refresh. Taps reach
 * onItemClick, which reads the current fields at tap time.
 */
package com.dallera.order.binding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.common.data.NetConfig;
import com.dallera.common.model.GuessYouLikeModel;
import com.dallera.common.util.ViewUtils;
import com.dallera.order.BindingVariables;
import com.dallera.order.action.ShopCartPresenter;
import com.dallera.order.listener.ViewClickListener;

import top.talrator.utils.BindingAdapters;

public class CommodityItemBindingImpl2 extends CommodityItemBinding2 implements ViewClickListener.OnItemClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

      static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Pending-work bits: 0x1 commodity changed, 0x2 handler changed, 0x4 full refresh. It starts
     * as all ones until the constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
      @NonNull
        private final RelativeLayout detailLayout;
        // listeners
      @Nullable
        private final android.view.View.OnClickListener addToCartListener;
        @Nullable
        private final android.view.View.OnClickListener detailClickListener;

    /**
     * Finds the layout's 9 views, array slots 0 to 8, from root and passes the array on.
     */
    public CommodityItemBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
      private CommodityItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
          // A local field count of 1 means only the commodity is observed, in slot 0; each array
          // index here must match the slot mapBindings gave that view.
          super(bindingComponent, root, 1
              , (android.widget.ImageView) bindings[8]
              , (android.widget.RelativeLayout) bindings[0]
              , (android.widget.ImageView) bindings[2]
              , (android.widget.TextView) bindings[6]
              , (android.widget.TextView) bindings[4]
              , (android.widget.TextView) bindings[3]
              , (android.widget.TextView) bindings[7]
              , (android.widget.TextView) bindings[5]
              );
        // Clears the tags mapBindings used to find each view, since the views are now held in
        // fields.
        this.cartButton.setTag(null);
        this.imageContainer.setTag(null);
        this.commodityImage.setTag(null);
        this.limitBuyText.setTag(null);
        // Kept only in this subclass because the base constructor takes no parameter for slot 1.
        this.detailLayout = (android.widget.RelativeLayout) bindings[1];
        this.detailLayout.setTag(null);
        this.buyButton.setTag(null);
        this.lzhSelfTag.setTag(null);
        this.priceText.setTag(null);
        this.nameText.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // listeners
        addToCartListener = new ViewClickListener(this, 2);
        detailClickListener = new ViewClickListener(this, 1);
        // binding
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the bits: 0x4 alone is enough because each commodity branch
            // in executeBindings tests 0x5, which includes 0x4.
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
        // Any id other than commodity or handler returns false so the caller knows the variable is
        // not part of this layout; a value of the wrong type fails the cast.
        boolean variableSet = true;
            if (BindingVariables.commodity == variableId) {
                setCommodity((GuessYouLikeModel.CommoditysEntity) variable);
            }
            else if (BindingVariables.handler == variableId) {
                setHandler((ShopCartPresenter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setCommodity(@Nullable GuessYouLikeModel.CommoditysEntity Commodity) {
        // Moves the slot 0 observer to the new commodity so its change notices reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, Commodity);
        this.commodity = Commodity;
        synchronized(this) {
            // Example: from a clean state the flags become 0x1; the next pass sees 0x1 & 0x5
            // nonzero and rebinds the commodity views, while 0x1 & 0x4 is zero so listeners and
            // sizes are not reapplied.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.commodity);
        super.requestRebind();
    }

    public void setHandler(@Nullable ShopCartPresenter Handler) {
        // No branch in executeBindings tests 0x2, so no view changes; a new handler takes effect
        // on the next tap because onItemClick reads this field then.
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommodity((GuessYouLikeModel.CommoditysEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommodity(GuessYouLikeModel.CommoditysEntity Commodity, int fieldId) {
        // Only a whole-object notice marks the commodity dirty; a notice for a single property id
        // returns false and changes nothing on screen.
        if (fieldId == BindingVariables.all) {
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
        // Takes and clears the bits in one locked step, so a concurrent setter's bit is either in
        // this snapshot or left set for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // commodity
        boolean commodityVisibleLzhSelf = false;
        java.lang.String commodityPrice = null;
        boolean commodityIsBusinessesGet = false;
        java.lang.String commodityCommodityBanner = null;
        int commodityLimitBuyVisible = 0;
        java.lang.String commodityCommodityName = null;
        // Copying fields to locals keeps one consistent commodity and handler for the whole pass
        // even if a setter runs meanwhile.
        com.dallera.common.model.GuessYouLikeModel.CommoditysEntity commodity = this.commodity;
        // handler
        com.dallera.order.action.ShopCartPresenter handler = this.handler;


        // Runs on a commodity change (0x1) or a full refresh (0x4); with a null commodity the
        // locals keep their defaults of false, null and 0.
        if ((dirtyFlags & 0x5L) != 0) {



                if (commodity != null) {
                    // read commodity.visibleLzhSelf
                    commodityVisibleLzhSelf = commodity.isVisibleLzhSelf();
                    // read commodity.price
                    commodityPrice = commodity.price;
                    // read commodity.businessesGet
                    commodityIsBusinessesGet = commodity.isBusinessesGet();
                    // read commodity.commodityBanner
                    commodityCommodityBanner = commodity.commodityBanner;
                    // read commodity.limitBuyVisible()
                    commodityLimitBuyVisible = commodity.limitBuyVisible();
                    // read commodity.commodityName
                    commodityCommodityName = commodity.commodityName;
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(commodityVisibleLzhSelf) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(commodityIsBusinessesGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read ViewUtils.trimTrailingZero(commodity.price)
                commodityPrice = ViewUtils.trimTrailingZero(commodityPrice);
                // read NetConfig.getHttpImgUrl(commodity.commodityBanner)
                commodityCommodityBanner = NetConfig.getHttpImgUrl(commodityCommodityBanner);
                // read "\uffe5" + commodity.price
                commodityPrice = "\uffe5" + commodityPrice;
        }



        int commodityVisibleLzhSelfViewVISIBLEViewGONE = 0;
        int commodityIsBusinessesGetViewVISIBLEViewGONE = 0;
        // Each flag maps true to VISIBLE and false to GONE, so a hidden tag or buy button takes no
        // layout space; a null commodity hides both.
        if ((dirtyFlags & 0x5L) != 0) {

                // commodity.visibleLzhSelf ? View.VISIBLE : View.GONE
                commodityVisibleLzhSelfViewVISIBLEViewGONE = ((commodityVisibleLzhSelf) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // commodity.businessesGet ? View.VISIBLE : View.GONE
                commodityIsBusinessesGetViewVISIBLEViewGONE = ((commodityIsBusinessesGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // None of these depend on a variable, so they are applied once per full refresh rather
        // than on every commodity change.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingAdapters.setOnClick(this.cartButton, addToCartListener);
                BindingAdapters.setHeightByWidthScale(this.imageContainer, 375);
            BindingAdapters.setOnClick(this.detailLayout, detailClickListener);
            BindingAdapters.setPadding(this.detailLayout, 5);
                BindingAdapters.setTextSize(this.buyButton, 20);
                    BindingAdapters.setTextViewStrokeSize(this.buyButton, 94, 34);
                BindingAdapters.setTextSize(this.lzhSelfTag, 20);
                    BindingAdapters.setTextViewStrokeSize(this.lzhSelfTag, 94, 34);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            BaseViewModel.loadImageWithSize(this.commodityImage, commodityCommodityBanner, 372, 372);
            // limitBuyVisible already returns a visibility code, so it is passed straight to
            // setVisibility.
            this.limitBuyText.setVisibility(commodityLimitBuyVisible);
            this.buyButton.setVisibility(commodityIsBusinessesGetViewVISIBLEViewGONE);
            this.lzhSelfTag.setVisibility(commodityVisibleLzhSelfViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.priceText, commodityPrice);
            TextViewBindingAdapter.setText(this.nameText, commodityCommodityName);
        }
    }
        // Listener Stub Implementations
        @Override
        public final void onItemClick(int sourceId , android.view.View callbackArg0) {
            // Tap dispatch: with a non-null handler and commodity, source 1 calls openH5 with the
            // commodity id and a fixed string, and source 2 calls addGoodsToCart with the
            // commodity id, skuId and 0; any other id, or a null handler or commodity, does
            // nothing.
            boolean commodityIList = false;
            // localize variables for thread safety
            // commodity
            com.dallera.common.model.GuessYouLikeModel.CommoditysEntity commodity = this.commodity;
            // handler
            com.dallera.order.action.ShopCartPresenter handler = this.handler;
            // handler != null
            boolean commodityHandlerJavaLangObjectNull = false;



            commodityHandlerJavaLangObjectNull = (handler) != (null);
            if (commodityHandlerJavaLangObjectNull) {
                switch(sourceId)
                {
                    case 1: {
                        // handler not null
                        commodityHandlerJavaLangObjectNull = (handler) != (null);
                        if (commodityHandlerJavaLangObjectNull) {

                            // variable commodity != null
                            commodityIList = (commodity) != (null);
                            if (commodityIList) {


                                handler.openH5(commodity.commodityId, "u1199.a3920");
                            }
                        }
                        break;
                    }
                    case 2: {
                        // handler not null
                        commodityHandlerJavaLangObjectNull = (handler) != (null);
                        if (commodityHandlerJavaLangObjectNull) {

                            // variable commodity != null
                            commodityIList = (commodity) != (null);
                            if (commodityIList) {




                                handler.addGoodsToCart(commodity.commodityId, commodity.skuId, 0);
                            }
                        }
                        break;
                    }
                }
            }
        }
}
