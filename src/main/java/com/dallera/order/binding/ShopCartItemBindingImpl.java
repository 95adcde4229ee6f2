/*
 * Binds one shopping-cart row. It shows a cart entry's name, price, sku, count and image, switches
 * views between out-of-date, limit-buy and ordinary layouts, and routes seven click targets to a
 * ShopCartPresenter. Three variables feed it: the cart entry, observed in slot 1; a StateViewModel
 * whose progressVisible flag is observed in slot 0; and the presenter, which is only read on
 * click. Setters and change callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings then takes the bits, derives values only for the groups that changed, and writes
 * them to views.
 */
package com.dallera.order.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.common.data.NetConfig;
import com.dallera.common.util.ViewUtils;
import com.dallera.order.BindingVariables;
import com.dallera.order.R;
import com.dallera.order.action.ShopCartPresenter;
import com.dallera.order.listener.ViewClickListener;
import com.dallera.order.model.ShopCartGoods;
import com.dallera.order.viewmodel.StateViewModel;

import top.talrator.utils.BindingAdapters;

public class ShopCartItemBindingImpl extends CartGoodsEntityBindingBase implements ViewClickListener.OnItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 20 of the binding array is found by the id R.id.tv_money_icon instead of by a
        // binding tag. It is the last view passed to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_money_icon, 20);
    }
    // views
    @NonNull
    private final RelativeLayout itemLayout;
    @NonNull
    private final View divider;
    @NonNull
    private final TextView priceText2;
    @NonNull
    private final RelativeLayout stockLayout;
    @NonNull
    private final RelativeLayout buttonLayout;
    @NonNull
    private final TextView skuText;
    // listeners
    @Nullable
    private final View.OnClickListener selectListener;
    @Nullable
    private final View.OnClickListener deleteNumListener;
    @Nullable
    private final View.OnClickListener goodsDetailListener;
    @Nullable
    private final View.OnClickListener addNumListener;
    @Nullable
    private final View.OnClickListener itemClickListener;
    @Nullable
    private final View.OnClickListener goodsClickListener;
    @Nullable
    private final View.OnClickListener removeListener;

    /**
     * Bit 0x1 means progressVisible's value changed, 0x2 the cart entry, 0x4 the view model was
     * replaced, 0x8 the presenter, and 0x10 a full invalidation. Mask 0x17 covers every source
     * except the presenter; mask 0x12 covers the entry or a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ShopCartItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 21 slots, indices 0 to 20, one per view the row binds or looks up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ShopCartItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observable slot 0 for viewModel.progressVisible and
        // slot 1 for the cart entry, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (CheckBox) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            );
        this.checkBox.setTag(null);
        this.goodsImage.setTag(null);
        this.brandImage.setTag(null);
        this.giftIcon.setTag(null);
        this.titleText.setTag(null);
        // Views the base class does not expose are kept here. Each setTag(null) clears the marker
        // mapBindings used to find the view.
        this.itemLayout = (RelativeLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        this.priceText2 = (TextView) bindings[11];
        this.priceText2.setTag(null);
        this.stockLayout = (RelativeLayout) bindings[12];
        this.stockLayout.setTag(null);
        this.buttonLayout = (RelativeLayout) bindings[5];
        this.buttonLayout.setTag(null);
        this.skuText = (TextView) bindings[9];
        this.skuText.setTag(null);
        this.container.setTag(null);
        this.badgeImage.setTag(null);
        this.priceText.setTag(null);
        this.originalPriceText.setTag(null);
        this.stockText.setTag(null);
        this.countText.setTag(null);
        this.tagText.setTag(null);
        this.descText.setTag(null);
        this.quantityText.setTag(null);
        setRootTag(root);
        // listeners
        selectListener = new ViewClickListener(this, 3);
        // Ids 1 to 7 pick the branch in onItemClick. The view each listener is attached to is set
        // in the 0x10 block of executeBindings.
        deleteNumListener = new ViewClickListener(this, 6);
        goodsDetailListener = new ViewClickListener(this, 4);
        addNumListener = new ViewClickListener(this, 7);
        itemClickListener = new ViewClickListener(this, 1);
        goodsClickListener = new ViewClickListener(this, 2);
        removeListener = new ViewClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 lies inside both data masks (0x17 and 0x12), so a full invalidation recomputes
            // every value and also reapplies the fixed layout values.
            mDirtyFlags = 0x10L;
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
        // Unknown ids make this return false. A value of the wrong type fails its cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BindingVariables.stateViewModel == variableId) {
            setViewModel((com.dallera.order.viewmodel.StateViewModel) variable);
        }
        else if (BindingVariables.buyCartHandler == variableId) {
            setListener((ShopCartPresenter) variable);
        }
        else if (BindingVariables.goods == variableId) {
            setCartGoods((ShopCartGoods.CartGoodsListEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No slot is registered here. Bit 0x4 makes executeBindings read the new view model's
     * progressVisible and re-register slot 0 to it.
     */
    public void setViewModel(@Nullable com.dallera.order.viewmodel.StateViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x8 falls in neither data mask nor 0x10, so a new presenter alone changes no view.
     * onItemClick reads this.listener when a click happens.
     */
    public void setListener(@Nullable ShopCartPresenter listener) {
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.listener);
        super.requestRebind();
    }
    public void setCartGoods(@Nullable ShopCartGoods.CartGoodsListEntity cartGoods) {
        // Moves observation slot 1 to the new entry before storing it, so notifications from the
        // replaced entry no longer reach this row.
        updateRegistration(1, cartGoods);
        this.item = cartGoods;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.cartGoods);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the ObservableBoolean itself, not the view model, because that is the
        // object executeBindings registers there.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInfo((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeCartGoods((ShopCartGoods.CartGoodsListEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInfo(ObservableBoolean databindingBaseObservableProgress, int fieldId) {
        // Only a whole-object notification (BindingVariables._all) marks the row dirty. A change reported for a
        // single property id returns false and triggers no rebind.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for slot 0: only a whole-object notification from the entry sets bit 0x2.
     */
    private boolean onChangeCartGoods(ShopCartGoods.CartGoodsListEntity item, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means a change arriving mid-pass sets new
        // bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallera.order.viewmodel.StateViewModel viewModel = this.viewModel;
        ShopCartPresenter listener = this.listener;
        ShopCartGoods.CartGoodsListEntity item = this.item;
        ObservableBoolean viewModelProgressVisible = null;
        boolean viewModelProgressVisibleGet = false;
        boolean itemIsOutDate = false;
        boolean itemIsSelected = false;
        int itemNoNum = 0;
        int itemLimitBuyVisible = 0;
        int checkBoxVisibility = 0;
        int outDateVisibility = 0;
        int itemLayoutBackground = 0;
        java.lang.String itemGoodsName = null;
        java.lang.String itemSkuCombinaName = null;
        java.lang.String itemBuyCountString = null;
        java.lang.String selectedSkuText = null;
        java.lang.String buyCountText = null;
        java.lang.String goodsImgUrl = null;
        java.lang.String formattedPrice = null;

        // Visibility inputs are read whenever anything but the presenter changed. For example, a
        // progressVisible change alone (0x1) recomputes visibilities but skips the 0x12 blocks, so
        // texts and images keep their last values.
        if ((dirtyFlags & 0x17L) != 0) {
            if (viewModel != null) {
                // read viewModel.progressVisible
                viewModelProgressVisible = viewModel.progressVisible;
            }
            // Re-points slot 0 at the current view model's flag on each pass through this block.
            // With no view model it passes null, and slot 0 then watches no object.
            updateRegistration(0, viewModelProgressVisible);
            if (item != null) {
                // read item.isOutDate()
                itemIsOutDate = item.isOutDate();
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (itemIsOutDate) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x17L) != 0) {
                if (itemIsOutDate) {
                    dirtyFlags |= 0x400000L;
                }
                else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if (viewModelProgressVisible != null) {
                // read viewModel.progressVisible.get()
                viewModelProgressVisibleGet = viewModelProgressVisible.get();
            }
            if ((dirtyFlags & 0x17L) != 0) {
                if (viewModelProgressVisibleGet) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
            }
            // limitBuyVisible yields the visibility later applied to titleText. With a null entry
            // it stays 0, which is View.VISIBLE.
            if (item != null) {
                // read item.limitBuyVisible(viewModel.progressVisible.get())
                itemLimitBuyVisible = item.limitBuyVisible(viewModelProgressVisibleGet);
            }
            if ((dirtyFlags & 0x12L) != 0) {
                // Out-of-date entries hide the checkbox and show stockText and countText instead;
                // countText carries the remove click, id 5.
                if (itemIsOutDate) {
                    checkBoxVisibility = View.GONE;
                    outDateVisibility = View.VISIBLE;
                }
                else {
                    checkBoxVisibility = View.VISIBLE;
                    outDateVisibility = View.GONE;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                java.lang.String itemCurrentPrice = null;
                java.lang.String itemGoodsImg = null;
                boolean itemIsOutDateForStyle = false;
                int itemBuyCount = 0;
                // With a null entry every value keeps its default: unchecked, null strings, a
                // count of 0 and the not-out-of-date background. trimTrailingZero and
                // getHttpImgUrl then receive null.
                if (item != null) {
                    itemCurrentPrice = item.currentPrice;
                    itemIsSelected = item.isSelected();
                    itemGoodsImg = item.goodsImg;
                    itemGoodsName = item.goodsName;
                    itemNoNum = item.isNoNum();
                    itemIsOutDateForStyle = item.isOutDate();
                    itemBuyCount = item.buyCount;
                    itemSkuCombinaName = item.skuCombinaName;
                }
                if (itemIsSelected) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
                if (itemIsOutDateForStyle) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
                formattedPrice = ViewUtils.trimTrailingZero(itemCurrentPrice);
                goodsImgUrl = NetConfig.getHttpImgUrl(itemGoodsImg);
                // Out-of-date rows get the color_f9fafb background; all others get color_FFFFFF.
                if (itemIsOutDateForStyle) {
                    // read R.color.color_f9fafb
                    itemLayoutBackground = getColorFromResource(this.itemLayout, R.color.color_f9fafb);
                }
                else {
                    // read R.color.color_FFFFFF
                    itemLayoutBackground = getColorFromResource(this.itemLayout, R.color.color_FFFFFF);
                }
                // For a buyCount of 3, priceText shows "3" and tagText shows "X3". selectedSkuText
                // is a fixed prefix followed by the sku name, or by "null" when the name is null.
                itemBuyCountString = String.valueOf(itemBuyCount);
                selectedSkuText = "\u5df2\u9009\u62e9\uff1a " + itemSkuCombinaName;
                buyCountText = "X" + itemBuyCountString;
            }
        }
        // limit-buy mode applies only to goods that are not out of date
        boolean limitBuyNotOutDate = false;
        // Bit 0x100000 is set above only when progressVisible is true. This value is therefore
        // true only for an entry that is not out of date while progress is visible.
        if ((dirtyFlags & 0x100000L) != 0) {
            limitBuyNotOutDate = !itemIsOutDate;
        }
        int tagTextVisibility = 0;
        if ((dirtyFlags & 0x17L) != 0) {
            // tagText is hidden when the entry is out of date or progress is visible, and shown
            // only when both are false.
            boolean hideTagText = itemIsOutDate ? true : viewModelProgressVisibleGet;
            if (hideTagText) {
                dirtyFlags |= 0x4000L;
                tagTextVisibility = View.GONE;
            }
            else {
                dirtyFlags |= 0x2000L;
                tagTextVisibility = View.VISIBLE;
            }
        }
        int limitBuyShownVisibility = 0;
        int limitBuyHiddenVisibility = 0;
        if ((dirtyFlags & 0x17L) != 0) {
            // Limit-buy mode needs progress visible and an entry that is not out of date. Progress
            // on with a current entry shows priceText2, container and originalPriceText and hides
            // skuText and descText. Progress on with an out-of-date entry, or progress off, does
            // the reverse.
            boolean limitBuyMode = viewModelProgressVisibleGet ? limitBuyNotOutDate : false;
            if (limitBuyMode) {
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x100L;
                limitBuyShownVisibility = View.VISIBLE;
                limitBuyHiddenVisibility = View.GONE;
            }
            else {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
                limitBuyShownVisibility = View.GONE;
                limitBuyHiddenVisibility = View.VISIBLE;
            }
        }
        // Item-derived values are computed only under mask 0x12, so they are written under the
        // same mask. A pass without that bit would otherwise overwrite the views with defaults.
        if ((dirtyFlags & 0x12L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, itemIsSelected);
            this.checkBox.setVisibility(checkBoxVisibility);
            // goodsImage's source comes from the entry's isNoNum value. The network image URL goes
            // to giftIcon instead.
            BaseViewModel.setSrc(this.goodsImage, itemNoNum);
            BaseViewModel.loadImageWithSize(this.giftIcon, goodsImgUrl, 160, 160);
            BindingAdapters.setBackgroundColor(this.itemLayout, itemLayoutBackground);
            TextViewBindingAdapter.setText(this.priceText2, selectedSkuText);
            TextViewBindingAdapter.setText(this.skuText, itemSkuCombinaName);
            TextViewBindingAdapter.setText(this.priceText, itemBuyCountString);
            TextViewBindingAdapter.setText(this.originalPriceText, itemGoodsName);
            this.stockText.setVisibility(outDateVisibility);
            this.countText.setVisibility(outDateVisibility);
            TextViewBindingAdapter.setText(this.tagText, buyCountText);
            TextViewBindingAdapter.setText(this.descText, itemGoodsName);
            TextViewBindingAdapter.setText(this.quantityText, formattedPrice);
        }
        // Click wiring by listener id: checkBox 1, giftIcon 2, badgeImage 3, priceText2 4,
        // countText 5, goodsImage 6, brandImage 7. These are applied once per full invalidation
        // together with fixed sizes, margins and text sizes.
        if ((dirtyFlags & 0x10L) != 0) {
            BindingAdapters.setOnClick(this.checkBox, itemClickListener);
            BindingAdapters.setMarginLeft(this.checkBox, 24);
            BindingAdapters.setSize(this.checkBox, 60, 95);
            BindingAdapters.setOnClick(this.goodsImage, deleteNumListener);
            BindingAdapters.setSize(this.goodsImage, 40, 40);
            BindingAdapters.setOnClick(this.brandImage, addNumListener);
            BindingAdapters.setSize(this.brandImage, 40, 40);
            BindingAdapters.setOnClick(this.giftIcon, goodsClickListener);
            BindingAdapters.setSize(this.giftIcon, 160, 160);
            BindingAdapters.setHeight(this.titleText, 30);
            BindingAdapters.setMarginLeft(this.titleText, 24);
            BindingAdapters.setMarginTop(this.titleText, 33);
            BindingAdapters.setPaddingLeft(this.titleText, 6);
            BindingAdapters.setPaddingRight(this.titleText, 6);
            BindingAdapters.setTextSize(this.titleText, 20);
            BindingAdapters.setHeight(this.itemLayout, 220);
            BindingAdapters.setHeight(this.divider, 2);
            BindingAdapters.setOnClick(this.priceText2, goodsDetailListener);
            BindingAdapters.setHeight(this.priceText2, 48);
            BindingAdapters.setMarginRight(this.priceText2, 24);
            BindingAdapters.setMarginLeft(this.priceText2, 24);
            BindingAdapters.setMarginTop(this.priceText2, 18);
            BindingAdapters.setPaddingLeft(this.priceText2, 24);
            BindingAdapters.setPaddingRight(this.priceText2, 14);
            BindingAdapters.setTextSize(this.priceText2, 26);
            BindingAdapters.setMarginRight(this.stockLayout, 30);
            BindingAdapters.setMarginLeft(this.buttonLayout, 20);
            BindingAdapters.setMarginTop(this.buttonLayout, 22);
            BindingAdapters.setWidth(this.buttonLayout, 344);
            BindingAdapters.setMarginLeft(this.skuText, 24);
            BindingAdapters.setMarginTop(this.skuText, 18);
            BindingAdapters.setTextSize(this.skuText, 24);
            BindingAdapters.setMarginRight(this.container, 30);
            BindingAdapters.setMarginBottom(this.container, 24);
            BindingAdapters.setWidth(this.container, 180);
            BindingAdapters.setOnClick(this.badgeImage, selectListener);
            BindingAdapters.setTextSize(this.priceText, 34);
            BindingAdapters.setTextSize(this.originalPriceText, 26);
            BindingAdapters.setTextSize(this.stockText, 20);
            BindingAdapters.setSize(this.stockText, 50, 30);
            BindingAdapters.setOnClick(this.countText, removeListener);
            BindingAdapters.setTextSize(this.countText, 24);
            BindingAdapters.setSize(this.countText, 160, 48);
            BindingAdapters.setTextSize(this.tagText, 24);
            BindingAdapters.setMarginTop(this.descText, 30);
            BindingAdapters.setTextSize(this.descText, 26);
        }
        // Visibilities use mask 0x17, so a progressVisible change, which skips the item blocks,
        // still updates them.
        if ((dirtyFlags & 0x17L) != 0) {
            this.titleText.setVisibility(itemLimitBuyVisible);
            this.priceText2.setVisibility(limitBuyShownVisibility);
            this.skuText.setVisibility(limitBuyHiddenVisibility);
            this.container.setVisibility(limitBuyShownVisibility);
            this.originalPriceText.setVisibility(limitBuyShownVisibility);
            this.tagText.setVisibility(tagTextVisibility);
            this.descText.setVisibility(limitBuyHiddenVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int childAdapterPosition, View v) { 
                // Item and presenter are read at click time, and a null presenter drops every
                // click. Ids 1, 3 and 5 pass the entry even when it is null; ids 2, 4, 6 and 7
                // also require an entry, because they read its fields.
                switch (childAdapterPosition) {
            case 1:{
                ShopCartGoods.CartGoodsListEntity itemCartGoods = item;
                ShopCartPresenter listenerOnItemCheckChangedJavaLangBooleanTrueJavaLangBooleanFalse = listener;
                boolean listenerNull = (listenerOnItemCheckChangedJavaLangBooleanTrueJavaLangBooleanFalse) != (null);
                if (listenerNull) {
                    // Hands over the clicked view v together with the entry.
                    listenerOnItemCheckChangedJavaLangBooleanTrueJavaLangBooleanFalse.onItemCheckChanged(v, itemCartGoods);
                }
                break;
            }
            case 2:{
                ShopCartGoods.CartGoodsListEntity itemCartGoods = item;
                ShopCartPresenter listenerOpenH5ItemGoodsIdU1199Z7392 = listener;
                boolean listenerNull = (listenerOpenH5ItemGoodsIdU1199Z7392) != (null);
                boolean itemCartGoodsNull = (itemCartGoods) != (null);
                if (listenerNull&&itemCartGoodsNull) {
                    // Sends the entry's goods id with a fixed string as the second argument.
                    listenerOpenH5ItemGoodsIdU1199Z7392.openH5(itemCartGoods.goodsId, "u1199.z7392");
                }
                break;
            }
            case 3:{
                ShopCartGoods.CartGoodsListEntity itemCartGoods = item;
                ShopCartPresenter listenerMoveToFavoritesItem = listener;
                boolean listenerNull = (listenerMoveToFavoritesItem) != (null);
                if (listenerNull) {
                    listenerMoveToFavoritesItem.moveToFavorites(itemCartGoods);
                }
                break;
            }
            case 4:{
                ShopCartGoods.CartGoodsListEntity itemCartGoods = item;
                ShopCartPresenter listenerAddGoodsToCartItemGoodsIdItemSkuIdItemBuyCount = listener;
                boolean listenerNull = (listenerAddGoodsToCartItemGoodsIdItemSkuIdItemBuyCount) != (null);
                boolean itemCartGoodsNull = (itemCartGoods) != (null);
                if (listenerNull&&itemCartGoodsNull) {
                    // Sends the entry's goods id, sku id and current buyCount.
                    listenerAddGoodsToCartItemGoodsIdItemSkuIdItemBuyCount.addGoodsToCart(itemCartGoods.goodsId, itemCartGoods.skuId, itemCartGoods.buyCount);
                }
                break;
            }
            case 5:{
                ShopCartGoods.CartGoodsListEntity itemCartGoods = item;
                ShopCartPresenter listenerDeleteGoodsItem = listener;
                boolean listenerNull = (listenerDeleteGoodsItem) != (null);
                if (listenerNull) {
                    listenerDeleteGoodsItem.deleteGoods(itemCartGoods);
                }
                break;
            }
            case 6:{
                ShopCartGoods.CartGoodsListEntity itemCartGoods = item;
                ShopCartPresenter listenerChangeQuantityItemDeleteNum = listener;
                boolean listenerNull = (listenerChangeQuantityItemDeleteNum) != (null);
                boolean itemCartGoodsNull = (itemCartGoods) != (null);
                if (listenerNull&&itemCartGoodsNull) {
                    // deleteNum() is called on the entry first and its result passed to
                    // changeQuantity. Id 7 does the same with addNum().
                    listenerChangeQuantityItemDeleteNum.changeQuantity(itemCartGoods.deleteNum());
                }
                break;
            }
            case 7:{
                ShopCartGoods.CartGoodsListEntity itemCartGoods = item;
                ShopCartPresenter listenerChangeQuantityItemAddNum = listener;
                boolean listenerNull = (listenerChangeQuantityItemAddNum) != (null);
                boolean itemCartGoodsNull = (itemCartGoods) != (null);
                if (listenerNull&&itemCartGoodsNull) {
                    listenerChangeQuantityItemAddNum.changeQuantity(itemCartGoods.addNum());
                }
                break;
            }
        }
    }
}
