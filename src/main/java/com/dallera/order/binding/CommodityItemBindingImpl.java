/*
 * Binds one commodity row: it pushes a commodity's image, price and title into the row's views and
 * routes two click targets to a GoPromotionCartHelper. Setters record what changed as bits in
 * mDirtyFlags and request a rebind. executeBindings later takes those bits and refreshes only the
 * matching groups of views. The commodity is observed through slot 0, so a whole-object change
 * notification from it also marks the row dirty. Clicks come back through onItemClick, which reads
 * the current commodity and helper at click time.
 */
package com.dallera.order.binding;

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
import com.dallera.common.bean.CommonCommodity;
import com.dallera.common.data.NetConfig;
import com.dallera.order.BindingVariables;
import com.dallera.order.action.GoPromotionCartHelper;
import com.dallera.order.listener.ViewClickListener;

import top.talrator.utils.BindingAdapters;

public class CommodityItemBindingImpl extends CommodityItemBinding implements ViewClickListener.OnItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout itemLayout;
    @NonNull
    private final ImageView badgeImage;
    @NonNull
    private final View divider;
    // listeners
    @Nullable
    private final View.OnClickListener addCartListener;
    @Nullable
    private final View.OnClickListener commodityClickListener;

    /**
     * Bit 0x1 means the commodity changed, 0x2 the helper changed, and 0x4 a full invalidation
     * that also reapplies fixed sizes and click handlers. The -1 start is replaced by 0x4 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CommodityItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's 7 views into an array by binding index. Both lookup
        // tables are null, so no view is found by id or through an include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CommodityItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, index 0, used for the commodity.
        // Array indices 0, 2, 4 and 3 become the public views of the base class; 1, 5 and 6 are
        // kept privately below.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing each tag removes the marker mapBindings used to locate the view.
        this.vCommodityLayout.setTag(null);
        this.commodityImage.setTag(null);
        this.itemLayout = (RelativeLayout) bindings[1];
        this.itemLayout.setTag(null);
        this.badgeImage = (ImageView) bindings[5];
        this.badgeImage.setTag(null);
        this.divider = (View) bindings[6];
        this.divider.setTag(null);
        this.commodityPrice.setTag(null);
        this.commodityTitle.setTag(null);
        setRootTag(root);
        // listeners
        addCartListener = new ViewClickListener(this, 2);
        // The id given to each listener is what onItemClick switches on: 1 dispatches the
        // commodity, 2 adds it to the cart.
        commodityClickListener = new ViewClickListener(this, 1);
        // Makes the first bind apply the fixed layout values and click handlers as well as the
        // data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, because 0x4 alone runs every block in executeBindings:
            // both masks used there, 0x4 and 0x5, contain it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the helper bit 0x2 even though it updates
            // no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this row does not bind. A value of the wrong type fails
        // the cast with ClassCastException.
        boolean variableSet = true;
        if (BindingVariables.goodsModel == variableId) {
            setCommodity((com.dallera.common.bean.CommonCommodity) variable);
        }
        else if (BindingVariables.handler == variableId) {
            setListener((GoPromotionCartHelper) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCommodity(@Nullable com.dallera.common.bean.CommonCommodity commodity) {
        // Moves observation slot 0 from the previous commodity to the new one, so later
        // notifications come from the object now shown.
        updateRegistration(0, commodity);
        this.mCommodity = commodity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.commodity);
        super.requestRebind();
    }
    public void setListener(@Nullable GoPromotionCartHelper listener) {
        // The helper gets no observation slot, and its bit 0x2 matches no block in
        // executeBindings. It only matters when a click reads it.
        this.mCommodityListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.commodityListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so every other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCommodity((com.dallera.common.bean.CommonCommodity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommodity(CommonCommodity commodity, int fieldId) {
        // Only a whole-object notification marks the row dirty. A change reported for a single
        // property id returns false and leaves the views untouched.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock. A setter that runs during this pass
        // therefore sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValueOfPriceChar = null;
        CommonCommodity commodity = mCommodity;
        java.lang.String commodityTitle = null;
        java.lang.String commodityMainImgToString = null;
        GoPromotionCartHelper listener = mCommodityListener;

        // Mask 0x5 covers a commodity change (0x1) and a full invalidation (0x4). For example,
        // after setCommodity alone the flags are 0x1, so this block and the text/image block run
        // while the fixed-layout block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
                java.lang.String commodityPrice = null;
                // With a null commodity the three values stay null. The image URL then comes from
                // getHttpImgUrl(null), and the price text becomes the prefix followed by "null".
                if (commodity != null) {
                    // read commodity.mainImg
                    commodityMainImgToString = commodity.mainImg;
                    // read commodity.commodityTitle
                    commodityTitle = commodity.commodityTitle;
                    // read commodity.price
                    commodityPrice = commodity.price;
                }
                // read NetConfig.getHttpImgUrl(commodity.mainImg)
                commodityMainImgToString = NetConfig.getHttpImgUrl(commodityMainImgToString);
                // read "\uffe5" + commodity.price
                stringValueOfPriceChar = "\uffe5" + commodityPrice;
        }
        // Fixed sizes, margins, paddings and click handlers are applied only on a full
        // invalidation, not on every data change.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.setOnClick(this.vCommodityLayout, commodityClickListener);
            BindingAdapters.setWidth(this.vCommodityLayout, 375);
            BindingAdapters.setSize(this.commodityImage, 372, 372);
            BindingAdapters.setPadding(this.itemLayout, 5);
            BindingAdapters.setOnClick(this.badgeImage, addCartListener);
            BindingAdapters.setPaddingBottom(this.badgeImage, 16);
            BindingAdapters.setMarginBottom(this.badgeImage, 20);
            BindingAdapters.setMarginTop(this.divider, 20);
            BindingAdapters.setSize(this.divider, 372, 1);
            BindingAdapters.setMarginLeft(this.commodityPrice, 20);
            BindingAdapters.setMarginTop(this.commodityPrice, 20);
            BindingAdapters.setPaddingBottom(this.commodityPrice, 20);
            BindingAdapters.setMarginLeft(this.commodityTitle, 20);
            BindingAdapters.setMarginBottom(this.commodityTitle, 20);
            BindingAdapters.setMarginTop(this.commodityTitle, 20);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The image is requested at the same 372 by 372 size the view was given in the
            // fixed-layout block.
            BaseViewModel.loadImageWithSize(this.commodityImage, commodityMainImgToString, 372, 372);
            TextViewBindingAdapter.setText(this.commodityPrice, stringValueOfPriceChar);
            TextViewBindingAdapter.setText(this.commodityTitle, commodityTitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int childAdapterPosition, View v) { 
                // The commodity and helper are read at click time, so the latest setCommodity and
                // setListener values apply. If either is null the click is dropped.
                switch (childAdapterPosition) {
            case 1:{
                CommonCommodity commodityCommodityId = mCommodity;
                GoPromotionCartHelper listenerDispatchToCommonJavaLangStringCommodityPositionCommodityCommodityId = mCommodityListener;
                boolean listenerNull = (listenerDispatchToCommonJavaLangStringCommodityPositionCommodityCommodityId) != (null);
                boolean commodityCommodityIdNull = (commodityCommodityId) != (null);
                if (listenerNull&&commodityCommodityIdNull) {
                    // commodityId is turned into a String by concatenating it with an empty
                    // string, and is sent with the commodity's position.
                    listenerDispatchToCommonJavaLangStringCommodityPositionCommodityCommodityId.dispatchToCommon("" + commodityCommodityId.commodityId, commodityCommodityId.position);
                }
                break;
            }
            case 2:{
                CommonCommodity commodityCommodityId = mCommodity;
                GoPromotionCartHelper listenerAddGoodsToCartCommodityIdCommodityCommodityId = mCommodityListener;
                boolean listenerNull = (listenerAddGoodsToCartCommodityIdCommodityCommodityId) != (null);
                boolean commodityCommodityIdNull = (commodityCommodityId) != (null);
                if (listenerNull&&commodityCommodityIdNull) {
                    // Sends the commodity id, its sku id and a fixed 0 as the third argument.
                    listenerAddGoodsToCartCommodityIdCommodityCommodityId.addGoodsToCart(Long.valueOf(commodityCommodityId.commodityId), commodityCommodityId.skuId, 0);
                }
                break;
            }
        }
    }
}
