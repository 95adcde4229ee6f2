/*
 * Binds an ordered item record and an action helper onto a row of nine views. Setters record which
 * input changed as bits in mDirtyFlags and request a rebind, and executeBindings later copies and
 * clears those bits and updates only the views that depend on them. Bit 0x1 marks the item, 0x2
 * the helper, and 0x4 the fixed sizes, paddings and click listeners, which only invalidateAll
 * sets. Clicks on the root layout and on the price text reach onItemClick through two
 * ViewClickListener instances with source ids 1 and 2, and both forward the current item to the
 * helper.
 */
package com.dallera.order.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallera.common.bean.Item;
import com.dallera.order.BindingVariables;
import com.dallera.order.action.OrderActionHelper;
import com.dallera.order.listener.ViewClickListener;
import top.talrator.utils.BindingAdapters;

public class OrderItemBinding3 extends OrderItemBindingBase3 implements ViewClickListener.OnItemClickCallback {

    /**
     * Both are null, so there are no included layouts and no views found by id alone, and
     * mapBindings only collects the tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Every bit starts set until the constructor's invalidateAll narrows it to 0x4; every read and
     * write of it happens under the instance lock.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener buyClickListener;
    @Nullable
    private final android.view.View.OnClickListener detailClickListener;

    public OrderItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the number of tagged views; mapBindings returns them in an array indexed by tag,
        // and the private constructor casts them in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OrderItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, which setItem uses for the item; index 0 is the
        // root view.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags removes the data-binding markers that mapBindings used to find the
        // views.
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.thumbnail.setTag(null);
        this.priceText.setTag(null);
        this.originalPriceText.setTag(null);
        this.saleText.setTag(null);
        this.stockText.setTag(null);
        this.tagText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // listeners
        buyClickListener = new ViewClickListener(this, 2);
        detailClickListener = new ViewClickListener(this, 1);
        // Schedules the first bind; without it the fixed layout values and click listeners would
        // never be applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x4 instead of OR-ing, yet a full invalidation still refreshes
                // every view, because the item block tests 0x5 and the helper block tests 0x7, and
                // both masks contain 0x4.
                mDirtyFlags = 0x4l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work, including the 0x4 set by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller the variable does not belong to this
        // layout.
        if (BindingVariables.goods == variableId) {
            setItem((Item) variable);
        }
        else if (BindingVariables.actionHelper == variableId) {
            setListener((OrderActionHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable Item item) {
        // Registers the item in slot 0 so its property notifications reach onFieldChange; passing
        // a different item moves the registration to that item.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(BindingVariables.goods);
        super.requestRebind();
    }

    public void setListener(@Nullable OrderActionHelper presenter) {
        // The helper is not observed; it is only read during executeBindings and at click time.
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(BindingVariables.actionHelper);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so every other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((Item) object, fieldId);
        }
        return false;
    }
    /**
     * Only BindingVariables._all marks the item dirty. A notification for a single property returns false and
     * queues nothing.
     */
    private boolean onChangeItem(Item item, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during binding
        // sets fresh bits and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemItemTitle = null;
        java.lang.String number = null;
        int presenterIsLimitItemVisible = 0;
        java.lang.String pItemItemTitle = null;
        java.lang.String httpImgUrl = null;
        java.lang.String textPrice = null;
        java.lang.String workOrderStateName = null;
        java.lang.String itemItemImg = null;
        // localize variables for thread safety
        com.dallera.common.bean.Item item = this.item;
        com.dallera.order.action.OrderActionHelper presenter = this.presenter;
        int presenterShopGoodsItemVisibility = 0;

        // Example: after setListener alone the flags are 0x2, so this block runs but the inner 0x5
        // test fails and the item values stay at their defaults. Those defaults are never applied,
        // because the 0x5 view block below is skipped too.
        if ((dirtyFlags & 0x7l) != 0) {
            if ((dirtyFlags & 0x5l) != 0) {

                // With a null item every text stays null and the name visibility stays 0, which is
                // View.VISIBLE.
                if (item != null) {
                    // read item.itemTitle
                    ItemItemTitle = item.getItemTitle();
                    // read item.pItemTitle
                    pItemItemTitle = item.pItemTitle;
                    // read item.workOrderStateName
                    workOrderStateName = item.getWorkOrderStateName();
                    // read item.number
                    number = item.getNumber();
                    // read item.textPrice
                    textPrice = item.getTextPrice();
                    // read item.itemImg
                    itemItemImg = item.getItemImg();
                    // read item.limitBuyVisible()
                    presenterIsLimitItemVisible = item.limitBuyVisible();
                }


                // read com.dallera.common.data.NetConfig.getHttpImgUrl(item.itemImg)
                httpImgUrl = com.dallera.common.data.NetConfig.getHttpImgUrl(itemItemImg);
            }

                // This is recomputed when either the item or the helper changes, because the
                // visibility depends on both; a null helper leaves 0, View.VISIBLE, for the price
                // text.
                if (presenter != null) {
                    // read presenter.afterSaleVisibility(item)
                    presenterShopGoodsItemVisibility = presenter.afterSaleVisibility(item);
                }
        }
        // These layout numbers and click listeners never change, so they are applied only on a
        // full invalidation.
        if ((dirtyFlags & 0x4l) != 0) {
            BindingAdapters.setOnClick(this.rootLayout, this.detailClickListener);
            BindingAdapters.setPaddingBottom(this.rootLayout, 10);
            BindingAdapters.setPaddingLeft(this.rootLayout, 24);
            BindingAdapters.setPaddingRight(this.rootLayout, 24);
            BindingAdapters.setPaddingTop(this.rootLayout, 10);
            BindingAdapters.setHeight(this.nameText, 30);
            BindingAdapters.setTextSize(this.nameText, 20);
            BindingAdapters.setPaddingLeft(this.nameText, 6);
            BindingAdapters.setPaddingRight(this.nameText, 6);
            BindingAdapters.setMarginTop(this.nameText, 6);
            BindingAdapters.setMarginLeft(this.nameText, 10);
            BindingAdapters.setSize(this.thumbnail, 140, 140);
            BindingAdapters.setOnClick(this.priceText, this.buyClickListener);
            BindingAdapters.setTextSize(this.priceText, 24);
            BindingAdapters.setSize(this.priceText, 160, 54);
            BindingAdapters.setTextSize(this.originalPriceText, 24);
            BindingAdapters.setTextSize(this.saleText, 24);
            BindingAdapters.setMarginLeft(this.stockText, 8);
            BindingAdapters.setTextSize(this.stockText, 24);
            BindingAdapters.setMarginLeft(this.tagText, 10);
            BindingAdapters.setTextSize(this.tagText, 26);
            BindingAdapters.setMarginLeft(this.countText, 10);
            BindingAdapters.setMarginTop(this.countText, 7);
            BindingAdapters.setTextSize(this.countText, 24);
        }
        // Each text view gets a value read above: originalPriceText receives workOrderStateName,
        // and countText receives the item title.
        if ((dirtyFlags & 0x5l) != 0) {
            this.nameText.setVisibility(presenterIsLimitItemVisible);
            com.talrelin.fastandroiddev3.base.BaseViewModel.loadWithCorner(this.thumbnail, httpImgUrl, 140, 140, (int) 6, 5);
            TextViewBindingAdapter.setText(this.originalPriceText, workOrderStateName);
            TextViewBindingAdapter.setText(this.saleText, textPrice);
            TextViewBindingAdapter.setText(this.stockText, number);
            TextViewBindingAdapter.setText(this.tagText, pItemItemTitle);
            TextViewBindingAdapter.setText(this.countText, ItemItemTitle);
        }
        // 0x7 covers item, helper and full invalidation, the same cases in which the visibility
        // was computed.
        if ((dirtyFlags & 0x7l) != 0) {
            this.priceText.setVisibility(presenterShopGoodsItemVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is a root layout click and source 2 a price text click. The item is passed
        // along as it is, even when null, while a null helper makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean presenterNotNull = false;
                // presenter
                com.dallera.order.action.OrderActionHelper presenter = this.presenter;
                // item
                com.dallera.common.bean.Item item = this.item;


                presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {




                    presenter.sendItemCount(item);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean presenterNotNull = false;
                // presenter
                com.dallera.order.action.OrderActionHelper presenter = this.presenter;
                // item
                com.dallera.common.bean.Item item = this.item;


                presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {




                    presenter.openSelectService(item);
                }
                break;
            }
        }
    }
}
