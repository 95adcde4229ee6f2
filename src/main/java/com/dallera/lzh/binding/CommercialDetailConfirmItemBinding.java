/*
 * Binds one item row of the purchase confirmation list: it maps 13 views, mirrors an observable
 * item and a ConfirmPageTracker, and routes the minus and plus taps to the tracker. Setters and
 * field callbacks set bits in dirtyFlags and request a rebind. executeBindings snapshots and
 * clears those bits, then applies fixed margins, paddings, sizes and text sizes once on the
 * initial pass. It rewrites the titles, image, count, price and limit label whenever the item or
 * the initial bit is dirty.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.common.data.NetConfig;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.model.CommercialDetailConfirmModel;
import com.dallera.lzh.tracking.ConfirmPageTracker;
import top.talrator.utils.BindingAdapters;

public class CommercialDetailConfirmItemBinding extends CommercialDetailConfirmBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because no view is looked up by id; every view the constructor uses comes from a
        // tagged slot, 0 to 12.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RelativeLayout priceContainer;
    @NonNull
    private final ImageView itemImageView;
    @NonNull
    private final TextView numberText;
    @NonNull
    private final ImageView addButton;
    @NonNull
    private final TextView priceText;
    @NonNull
    private final android.view.View divider;
    @NonNull
    private final LinearLayout limitBuyLayout;
    @NonNull
    private final TextView titleText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener decreaseClickListener;
    @Nullable
    private final android.view.View.OnClickListener increaseClickListener;

    // 0x1 item, 0x2 presenter, 0x4 initial binding
    private long dirtyFlags = -1;
    public CommercialDetailConfirmItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots, matching the indices 0 to 12 read in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CommercialDetailConfirmItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field, the item; slots 4, 2, 3 and 5 go to the base class's four public
        // views, and the rest stay private here.
        super(bindingComponent, root, 1
            , (TextView) bindings[4], (ImageView) bindings[2], (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        this.pItemTitleText.setTag(null);
        this.itemImage.setTag(null);
        this.limitBuyLabel.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceContainer = (RelativeLayout) bindings[1];
        this.priceContainer.setTag(null);
        this.itemImageView = (ImageView) bindings[10];
        this.itemImageView.setTag(null);
        this.numberText = (TextView) bindings[11];
        this.numberText.setTag(null);
        this.addButton = (ImageView) bindings[12];
        this.addButton.setTag(null);
        this.priceText = (TextView) bindings[6];
        this.priceText.setTag(null);
        this.divider = (android.view.View) bindings[7];
        this.divider.setTag(null);
        this.limitBuyLayout = (LinearLayout) bindings[8];
        this.limitBuyLayout.setTag(null);
        this.titleText = (TextView) bindings[9];
        this.titleText.setTag(null);
        this.itemTitleText.setTag(null);
        setRootTag(root);
        // listeners
        decreaseClickListener = new PositionClickListener(this, 1);
        // Position 1 is set on itemImageView and calls decreaseQuantity; position 2 is set on
        // addButton and calls increaseQuantity.
        increaseClickListener = new PositionClickListener(this, 2);
        // Sets the initial bit so the first pass applies the layout sizes, the listeners and the
        // item values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, but it lies inside the 0x5 item mask, so a full invalidate also
                // rewrites every item view.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the item id and 4 the presenter id; any other id changes nothing and returns false.
        if (3 == variableId) {
            setItem((CommercialDetailConfirmModel.CommercialDetailConfirmItem) variable);
        }
        else if (4 == variableId) {
            setPresenter((ConfirmPageTracker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable CommercialDetailConfirmModel.CommercialDetailConfirmItem Item) {
        // Moves the field-0 observer to the new item, so its change notifications reach
        // onFieldChange.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setPresenter(@Nullable ConfirmPageTracker Presenter) {
        // Sets 0x2 only; no view depends on it, because onPositionClick reads presenter at tap
        // time.
        this.presenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((CommercialDetailConfirmModel.CommercialDetailConfirmItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(CommercialDetailConfirmModel.CommercialDetailConfirmItem Item, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, the whole-object notification, marks the item dirty; a change
            // reported for a single property id returns false.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the dirty bits under the lock, so changes made during this pass
        // mark the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CommercialDetailConfirmModel.CommercialDetailConfirmItem item = this.item;
        ConfirmPageTracker presenter = this.presenter;
        int limitBuyVisibility = 0;
        // 0x5 means the item changed (0x1) or this is the initial pass (0x4); the presenter bit
        // alone leaves every item view untouched.
        long itemDirty = 0x5L & dirtyFlags;
        String itemImg = null;
        String number;
        String itemPItemTitle;
        String priceLabel;
        String itemItemTitle;

        if (itemDirty != 0) {
            String price;
                if (item != null) {
                    // read item.itemTitle
                    itemItemTitle = item.getItemTitle();
                    // read item.price
                    price = item.getPrice();
                    // read item.itemImg
                    itemImg = item.getItemImg();
                    // read item.number
                    number = item.getNumber();
                    // read item.limitBuyVisible()
                    limitBuyVisibility = item.limitBuyVisible();
                    // read item.pItemTitle
                    itemPItemTitle = item.pItemTitle;
                }
                else {
                    itemPItemTitle = null;
                    price = null;
                    itemItemTitle = null;
                    number = null;
                    // 0 equals View.VISIBLE, so a null item leaves the limit-buy label shown.
                    limitBuyVisibility = 0;
                }
            // Prefixes a fixed currency character: a price of "12.50" gives that character
            // followed by 12.50, and a null price gives it followed by the text null, as Java
            // string concatenation prints null.
            priceLabel = "\uffe5" + price;
            // Turns the image path into an HTTP image url through NetConfig; this runs for a null
            // item too, passing null.
            itemImg = NetConfig.getHttpImgUrl(itemImg);
        }
        else {
            // These defaults never reach the views, because the write block below is skipped under
            // the same condition.
            itemPItemTitle = null;
            priceLabel = null;
            number = null;
            itemItemTitle = null;
        }
        // static layout sizes and click listeners, applied once after invalidateAll
        if ((dirtyFlags & 0x4L) != 0) {
                // The numbers go to BindingAdapters as given; the unit they are measured in is
                // decided there.
                BindingAdapters.setMarginLeft(this.pItemTitleText, 12);
                BindingAdapters.setTextSize(this.pItemTitleText, 26);
                BindingAdapters.setSize(this.itemImage, 140, 140);
                BindingAdapters.setMarginTop(this.limitBuyLabel, 6);
                BindingAdapters.setMarginLeft(this.limitBuyLabel, 24);
                BindingAdapters.setPaddingRight(this.priceContainer, 30);
                BindingAdapters.setHeight(this.priceContainer, 176);
                BindingAdapters.setPaddingLeft(this.priceContainer, 30);
                BindingAdapters.setOnClick(this.itemImageView, decreaseClickListener);
                BindingAdapters.setWidth(this.numberText, 110);
                BindingAdapters.setOnClick(this.addButton, increaseClickListener);
                BindingAdapters.setMarginRight(this.addButton, 30);
                BindingAdapters.setMarginLeft(this.priceText, 2);
                BindingAdapters.setTextSize(this.priceText, 24);
                BindingAdapters.setHeight(this.divider, 1);
                BindingAdapters.setHeight(this.limitBuyLayout, 124);
                BindingAdapters.setMarginLeft(this.titleText, 30);
                BindingAdapters.setTextSize(this.titleText, 26);
                BindingAdapters.setMarginLeft(this.itemTitleText, 24);
                BindingAdapters.setTextSize(this.itemTitleText, 24);
        }
        if (itemDirty != 0) {
                TextViewBindingAdapter.setText(this.pItemTitleText, itemPItemTitle);
                // Loads the resolved url at 140 by 140, the same size the initial pass set on the
                // view.
                BaseViewModel.loadImageWithSize(this.itemImage, itemImg, 140, 140);
                this.limitBuyLabel.setVisibility(limitBuyVisibility);
                TextViewBindingAdapter.setText(this.numberText, number);
                TextViewBindingAdapter.setText(this.priceText, priceLabel);
                TextViewBindingAdapter.setText(this.itemTitleText, itemItemTitle);
        }
    }

    /**
     * Taps do nothing while no tracker is set; neither case touches the item here, so a new count
     * only shows after setItem, an item change notification or a full invalidate.
     */
    @Override
    public final void onPositionClick(int position, android.view.View view) {
        switch(position) {
            case 1: {
                ConfirmPageTracker presenter = this.presenter;
                if (presenter != null) {
                    presenter.decreaseQuantity();
                }
                break;
            }
            case 2: {
                ConfirmPageTracker presenter = this.presenter;
                if (presenter != null) {
                    presenter.increaseQuantity();
                }
                break;
            }
        }
    }
}
