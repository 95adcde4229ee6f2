/*
 * Fills the card from the commodity's title, image URL, price and limit-buy visibility, and sizes
 * its views with fixed values on each full rebind. setCommodity and setHandler set bit 0x1 or 0x2
 * and request a rebind, and invalidateAll sets 0x4. executeBindings takes and clears the bits
 * under the lock and runs only the blocks whose mask matches. No block tests 0x2, because the
 * handler is read only when the layout is clicked.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.common.bean.CommonCommodity;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.presenter.GoodsLinkRouter;
import com.dallera.lzh.util.LinkRouter;
import top.talrator.utils.BindingAdapters;

/**
 * Binds one CommonCommodity card: image, title, price and limit-buy badge. Clicks open the
 * commodity through the GoodsLinkRouter handler.
 */
public class CommodityItemBinding extends CommodityItemBindingBase implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final RelativeLayout container;
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public CommodityItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, all from binding tags with no id map. Slot 0 is the root, passed to the base
        // as layout, and slot 1 is kept here as container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CommodityItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag that mapBindings used to locate each view.
        this.layout.setTag(null);
        this.image.setTag(null);
        this.limitBuyBadge.setTag(null);
        this.container = (android.widget.RelativeLayout) bindings[1];
        this.container.setTag(null);
        this.priceText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Gets this binding as ClickCallback with id 1. executeBindings attaches it to layout, so
        // clicks reach onPositionClick.
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, since every mask in executeBindings includes 0x4.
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
        // 3 is the commodity and 4 the handler, matching the notifyPropertyChanged ids. Other ids
        // return false.
        if (3 == variableId) {
            setCommodity((CommonCommodity) variable);
        }
        else if (4 == variableId) {
            setHandler((com.dallera.lzh.presenter.GoodsLinkRouter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommodity((CommonCommodity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommodity(CommonCommodity Commodity, int fieldId) {
        // Only a whole-object change (field id 0) marks the commodity dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setCommodity(@Nullable CommonCommodity Commodity) {
        // Moves the change listener from the old commodity to the new one.
        updateRegistration(0, Commodity);
        this.commodity = Commodity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setHandler(@Nullable GoodsLinkRouter Handler) {
        // The handler is not observed; it is read fresh in onPositionClick.
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits set by a setter during this pass survive for the next pass, because they are
            // cleared here under the lock before any work starts.
            mDirtyFlags = 0;
        }
            String padStringToString = null;
            String ComCommodityCommodityTtl = null;
            String ComCommodityImg = null;
            java.lang.String padStringCommodityPrice = null;
            String padStringConcatYenYenPadStringCommodityPrice = null;
            com.dallera.lzh.presenter.GoodsLinkRouter Handler = handler;
            com.dallera.common.bean.CommonCommodity Com = commodity;
            java.lang.String ComCommodityImgToAbsoluteUrl = null;
            int ComLimitBuyVisible = 0;

        if ((dirtyFlags & 0x5L) != 0) {

                // With a null commodity every value stays null and ComLimitBuyVisible stays 0,
                // which equals View.VISIBLE, so the badge is shown.
                if (Com != null) {
                    // read commodity.commodityTitle
                    ComCommodityCommodityTtl = Com.commodityTitle;
                    // read commodity.getImg()
                    ComCommodityImg = Com.getImg();
                    // read commodity.price
                    padStringCommodityPrice = Com.price;
                    // read commodity.limitBuyVisible()
                    ComLimitBuyVisible = Com.limitBuyVisible();
                }


                // read LinkRouter.toAbsoluteUrl(commodity.getImg())
                ComCommodityImgToAbsoluteUrl = LinkRouter.toAbsoluteUrl(ComCommodityImg);
                // read ("\uffe5" + trimTrailingZero(commodity.price))
                padStringConcatYenYenPadStringCommodityPrice = "\uffe5" + LinkRouter.trimTrailingZero(padStringCommodityPrice);
                // The price text is the escaped prefix character followed by whatever
                // trimTrailingZero returns for commodity.price.
                padStringToString = (padStringConcatYenYenPadStringCommodityPrice).toString();
        }
        // Fixed sizes and margins are applied only on a full rebind. The 372 by 372 image size
        // matches the size requested from loadImageWithSize below.
        if ((dirtyFlags & 0x4L) != 0) {

                BindingAdapters.setOnClick(this.layout, clickListener);
                BindingAdapters.setWidth(this.layout, 375);
                BindingAdapters.setSize(this.image, 372, 372);
                BindingAdapters.setMargin(this.container, 5);
                BindingAdapters.setMarginLeft(this.priceText, 20);
                BindingAdapters.setMarginBottom(this.priceText, 20);
                BindingAdapters.setMarginLeft(this.titleText, 20);
                BindingAdapters.setMarginRight(this.titleText, 20);
                BindingAdapters.setMarginTop(this.titleText, 20);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                BaseViewModel.loadImageWithSize(this.image, ComCommodityImgToAbsoluteUrl, 372, 372);
                // The int from limitBuyVisible goes straight to setVisibility, so it has to be one
                // of View's visibility constants.
                this.limitBuyBadge.setVisibility(ComLimitBuyVisible);
                TextViewBindingAdapter.setText(this.priceText, padStringToString);
                TextViewBindingAdapter.setText(this.titleText, ComCommodityCommodityTtl);
        }
    }

    @Override
    public final void onPositionClick(int position, View v) {
        // commodity
        com.dallera.common.bean.CommonCommodity Com = commodity;
        // handler
        com.dallera.lzh.presenter.GoodsLinkRouter Handler = handler;
        // current handler != null
        boolean HandlerJavaLangObjectNull = false;
        // current commodity != null && current handler != null
        boolean ComAndroidDatabindingCollectionsDynamicListNullAndHandlerAndroidDatabindingCollectionsDynamicListNull = false;



        // Both the handler and the commodity must be set; otherwise the click does nothing.
        HandlerJavaLangObjectNull = (Handler) != (null);
        if (HandlerJavaLangObjectNull) {
            ComAndroidDatabindingCollectionsDynamicListNullAndHandlerAndroidDatabindingCollectionsDynamicListNull = (Com) != (null);
            if (ComAndroidDatabindingCollectionsDynamicListNullAndHandlerAndroidDatabindingCollectionsDynamicListNull) {


                // The id becomes a string by concatenation, so 42 gives "42". The position passed
                // is the commodity's own field, not the click's position argument.
                Handler.openLink("" + Com.commodityId, Com.position);
            }
        }
    }
}
