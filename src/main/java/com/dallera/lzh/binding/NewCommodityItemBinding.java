/*
 * Binds a new-commodity card, made of a banner, a name, a title, a current price and an optional
 * original price inside a fixed-size root, with paddings that depend on the card's list position.
 * setCommodity and setPresenter store their values in inherited fields, set bits 0x1 and 0x2 and
 * request a rebind; the commodity is also observed in slot 0. executeBindings takes and clears the
 * bits, then applies fixed sizes, margins and text sizes only on the static bit 0x4, the
 * commodity's texts and banner on 0x5, and the right padding on any of 0x7. Taps on the root are
 * forwarded to the presenter with the current commodity.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.common.model.IndexFragmentTopModel;

public class NewCommodityItemBinding extends ItemIndexHeadMajorSuitBinding implements com.dallera.lzh.listener2.PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // 0x1: commodity, 0x2: presenter, 0x4: static bindings
    private long mDirtyFlags = -1;

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    private final RelativeLayout subLayout;

    @Nullable
    private final View.OnClickListener clickListener;


    public NewCommodityItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // Eight slots: the root at 0, the sub layout at 2, and the six views passed to the base at
        // 1 and 3 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NewCommodityItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // One observed field, slot 0, used by setCommodity.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
        );
        this.backgroundImage.setTag(null);
        this.bannerImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subLayout = (RelativeLayout) bindings[2];
        this.subLayout.setTag(null);
        this.oldPrice.setTag(null);
        this.priceText.setTag(null);
        this.nameText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Attached to the root only in the static pass; it calls back onPositionClick with source
        // id 1.
        clickListener = new com.dallera.lzh.listener2.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, yet it falls inside the 0x5 and 0x7 masks, so the first
                // pass fills every view and computes both paddings.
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
        if (3 == variableId) {
            setCommodity((IndexFragmentTopModel.NewCommodities) variable);
        } else if (4 == variableId) {
            setPresenter((com.dallera.lzh.presenter.FlowPresenter) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCommodity(@Nullable IndexFragmentTopModel.NewCommodities commodity) {
        updateRegistration(0, commodity);

        this.commodity = commodity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setPresenter(@Nullable com.dallera.lzh.presenter.FlowPresenter presenter) {
        // The presenter is not observed, so a change of its pageIndex alone sets no bit here; it
        // is read again only in the next pass that hits the 0x7 mask.
        this.presenter = presenter;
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
            return onChangeCommodity((IndexFragmentTopModel.NewCommodities) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommodity(IndexFragmentTopModel.NewCommodities commodity, int fieldId) {
        // Only a whole-object change (field id 0) marks the commodity dirty; other property ids
        // return false.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IndexFragmentTopModel.NewCommodities commodity = this.commodity;
        com.dallera.lzh.presenter.FlowPresenter presenter = this.presenter;
        int commodityPosition = 0;
        int presenterPageIndex = 0;
        java.lang.String commodityName = null;
        java.lang.String commodityPrice = null;
        java.lang.String commodityCommodityBanner = null;
        boolean commodityHaveOriginalPrice = false;
        java.lang.String commodityOriginalPrice = null;
        java.lang.String commodityTitle = null;
        java.lang.String commodityPriceText = null;
        java.lang.String commodityOriginalPriceText = null;
        int originalPriceVisibility = 0;
        int rootPaddingLeft = 0;
        int rootPaddingRight = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            // Example: after setPresenter alone the flags are 0x2, so this block is skipped and
            // the texts, banner and left padding keep their last values, while the position read
            // below still runs and the right padding is recomputed.
            if ((dirtyFlags & 0x5L) != 0) {
                // A null commodity leaves the texts null, the position at 0 and the original-price
                // flag false, which hides the old price.
                if (commodity != null) {
                    // read commodity.getName()
                    commodityName = commodity.getName();
                    // read commodity.price
                    commodityPrice = commodity.price;
                    // read commodity.commodityBanner
                    commodityCommodityBanner = commodity.commodityBanner;
                    // read commodity.isHaveOriginalPrice()
                    commodityHaveOriginalPrice = commodity.isHaveOriginalPrice();
                    // read commodity.originalPrice
                    commodityOriginalPrice = commodity.originalPrice;
                    // read commodity.getTitle()
                    commodityTitle = commodity.getTitle();
                }

                if (commodityHaveOriginalPrice) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }

                // Both prices go through LinkRouter.trimTrailingZero before the currency sign is
                // added, and the banner goes through LinkRouter.toAbsoluteUrl.
                java.lang.String formattedPrice = com.dallera.lzh.util.LinkRouter.trimTrailingZero(commodityPrice);
                commodityCommodityBanner = com.dallera.lzh.util.LinkRouter.toAbsoluteUrl(commodityCommodityBanner);
                // read commodity.isHaveOriginalPrice() ? View.VISIBLE : View.GONE
                originalPriceVisibility = ((commodityHaveOriginalPrice) ? (0) : (8));
                java.lang.String formattedOriginalPrice = com.dallera.lzh.util.LinkRouter.trimTrailingZero(commodityOriginalPrice);
                commodityPriceText = ("￥") + (formattedPrice);
                commodityOriginalPriceText = ("￥") + (formattedOriginalPrice);
            }

            // Read outside the 0x5 block so that a presenter change alone can still compare the
            // position with the page index.
            if (commodity != null) {
                // read commodity.position
                commodityPosition = commodity.position;
            }
            // read presenter.pageIndex
            presenterPageIndex = presenter != null ? presenter.pageIndex : 0;

            // the first item gets a left padding, the item at the presenter's page index a wider right padding
            if ((dirtyFlags & 0x5L) != 0) {
                // Example: position 0 gives a left padding of 16 and position 3 gives 0; the value
                // is written only under the 0x5 mask, where it is computed.
                boolean isFirst = commodityPosition == 0;
                if (isFirst) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                rootPaddingLeft = isFirst ? 16 : 0;
            }
            // Example: position 2 with pageIndex 2 gives a right padding of 16, position 3 with
            // pageIndex 2 gives 8; a null presenter counts as page index 0.
            boolean isCurrentPage = commodityPosition == presenterPageIndex;
            if (isCurrentPage) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            rootPaddingRight = isCurrentPage ? 16 : 8;
        }
        // None of these values depend on the data, so they are applied only in passes that carry
        // the static bit.
        if ((dirtyFlags & 0x4L) != 0) {
            top.talrator.utils.BindingAdapters.setSize(this.backgroundImage, 216, 312);
            top.talrator.utils.BindingAdapters.setHeight(this.bannerImage, 200);
            top.talrator.utils.BindingAdapters.setOnClick(this.rootLayout, this.clickListener);
            top.talrator.utils.BindingAdapters.setSize(this.rootLayout, 216, 312);
            top.talrator.utils.BindingAdapters.setMarginRight(this.subLayout, 8);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.subLayout, 8);
            top.talrator.utils.BindingAdapters.setMarginTop(this.subLayout, 6);
            top.talrator.utils.BindingAdapters.setMarginBottom(this.subLayout, 6);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.oldPrice, 10);
            top.talrator.utils.BindingAdapters.setMarginTop(this.oldPrice, 3);
            top.talrator.utils.BindingAdapters.setTextSize(this.oldPrice, 20);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.priceText, 14);
            top.talrator.utils.BindingAdapters.setTextSize(this.priceText, 24);
            top.talrator.utils.BindingAdapters.setHeight(this.nameText, 26);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.nameText, 14);
            top.talrator.utils.BindingAdapters.setMarginRight(this.nameText, 14);
            top.talrator.utils.BindingAdapters.setMarginTop(this.nameText, 0xbb);
            top.talrator.utils.BindingAdapters.setPaddingLeft(this.nameText, 10);
            top.talrator.utils.BindingAdapters.setPaddingRight(this.nameText, 10);
            top.talrator.utils.BindingAdapters.setTextSize(this.nameText, 16);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.titleText, 14);
            top.talrator.utils.BindingAdapters.setMarginTop(this.titleText, 14);
            top.talrator.utils.BindingAdapters.setTextSize(this.titleText, 24);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The banner is loaded at 200 by 200 whatever layout sizes were set above.
            BaseViewModel.loadImageWithSize(this.bannerImage, commodityCommodityBanner, 200, 200);
            top.talrator.utils.BindingAdapters.setPaddingLeft(this.rootLayout, rootPaddingLeft);
            this.oldPrice.setVisibility(originalPriceVisibility);
            // The original-price text is built and set even when it is hidden, so it is current if
            // a later commodity shows it.
            this.oldPrice.setText(commodityOriginalPriceText);
            this.priceText.setText(commodityPriceText);
            this.nameText.setText(commodityName);
            this.titleText.setText(commodityTitle);
        }
        // The right padding uses the widest mask because it depends on both the commodity position
        // and the presenter's page index.
        if ((dirtyFlags & 0x7L) != 0) {
            top.talrator.utils.BindingAdapters.setPaddingRight(this.rootLayout, rootPaddingRight);
        }
    }

    // Called by the click listener of the root layout.
    @Override
    public final void onPositionClick(int sourceId, android.view.View view) {
        // Read at tap time; a null presenter makes the tap do nothing, while a null commodity is
        // still passed on.
        IndexFragmentTopModel.NewCommodities commodity = this.commodity;
            com.dallera.lzh.presenter.FlowPresenter presenter = this.presenter;
            boolean presenterNotNull = (presenter) != (null);

        if (presenterNotNull) {
            presenter.onCommodityClick(commodity);
        }
    }
}
