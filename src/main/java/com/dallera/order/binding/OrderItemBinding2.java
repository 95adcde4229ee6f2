/*
 * Binds one order item to a list row. The row's image, titles, number and price come from the Item
 * that getFirst returns, and the refund text and friend-status label come from the order item
 * itself. There are two observable slots: slot 0 holds the order item (bit 0x1) and slot 1 holds
 * its first Item (bit 0x2). Bit 0x4 marks the first bind, which also applies fixed sizes to many
 * views. executeBindings reads the current values, re-registers the slot 1 listener on whichever
 * Item is current, writes only the views whose mask overlaps the snapshot, and finally runs the
 * bindings of any of the three stubs that have been inflated.
 */
package com.dallera.order.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallera.common.bean.MyOrderItem;
import com.dallera.common.data.NetConfig;
import com.dallera.order.BindingVariables;
import com.dallera.order.R;
import top.talrator.utils.BindingAdapters;

public class OrderItemBinding2 extends OrderItemBindingBase {

    // Included layouts
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Seven id-only views go to slots 14 to 20. Three of them, time, list and action in slots 14,
     * 17 and 20, are view stubs that the constructor wraps in ViewStubProxy.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.time, 14);
        sViewsWithIds.put(R.id.info, 15);
        sViewsWithIds.put(R.id.tv_after_sale_state, 16);
        sViewsWithIds.put(R.id.list, 17);
        sViewsWithIds.put(R.id.hint, 18);
        sViewsWithIds.put(R.id.totalPrice, 19);
        sViewsWithIds.put(R.id.action, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.view.View dividerView;
    @NonNull
    private final android.view.View spaceView;
    @NonNull
    private final android.view.View lineView;

    public OrderItemBinding2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 21 slots: slot 0 is the root, slots 1 to 13 are the bound views, and slots 14 to 20
        // are the id-only views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private OrderItemBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the order item and 1 for the Item its getFirst returns.
        // These match the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[20])
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.view.View) bindings[10]
            , new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[17])
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[14])
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            );
        this.parentTitleText.setTag(null);
        // Ties each stub proxy to this binding. Once a stub is inflated, its binding is reached
        // through getBinding, which executeBindings checks on every pass.
        this.actionStub.setContainingBinding(this);
        this.numberText.setTag(null);
        this.itemImage.setTag(null);
        this.itemDivider.setTag(null);
        this.listStub.setContainingBinding(this);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerView = (android.view.View) bindings[1];
        this.dividerView.setTag(null);
        this.spaceView = (android.view.View) bindings[13];
        this.spaceView.setTag(null);
        this.lineView = (android.view.View) bindings[2];
        this.lineView.setTag(null);
        this.labelText.setTag(null);
        this.subLabelText.setTag(null);
        this.priceText.setTag(null);
        this.refundText.setTag(null);
        this.timeStub.setContainingBinding(this);
        this.itemTitleText.setTag(null);
        this.friendStatusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is left. It drives the one-time sizing block, and because 0x4 falls
                // inside both 0x7 and 0x5 it also drives every text, image and visibility update.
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
        if (BindingVariables.orderItem == variableId) {
            setOrderItem((MyOrderItem) variable);
        }
        else {
            // An unknown variable id is reported as false and changes nothing.
            variableSet = false;
            }
        return variableSet;
    }

    public void setOrderItem(@Nullable MyOrderItem OrderItem) {
        // The slot 0 listener follows the new order item. The Item beneath it is registered
        // separately in executeBindings, once getFirst has been read.
        updateRegistration(0, OrderItem);
        this.orderItem = OrderItem;
        synchronized(this) {
            // Bit 0x1 falls inside both masks, so a new order item redoes the texts, the image and
            // the friend-status views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.orderItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 maps to bit 0x1 and slot 1 maps to bit 0x2. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderItem((com.dallera.common.bean.MyOrderItem) object, fieldId);
            case 1 :
                return onChangeFirstItem((com.dallera.common.bean.Item) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderItem(com.dallera.common.bean.MyOrderItem OrderItem, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstItem(com.dallera.common.bean.Item FirstItem, int fieldId) {
        // A whole-object change on the first Item sets only 0x2. That reruns the 0x7 work (parent
        // title, number, image, price and item title) but leaves the refund and friend-status
        // views alone, because 0x2 is outside 0x5.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set by listeners during this pass survive for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String friendStatus = null;
        int orderItemShowFriendStatusViewVISIBLEViewGONE = 0;
        boolean orderItemShowFriendStatus = false;
        java.lang.String pricetextPrice = null;
        java.lang.String pricetextNumber = null;
        java.lang.String pricepItemTitle = null;
        com.dallera.common.bean.Item FirstItem = null;
        com.dallera.common.bean.MyOrderItem orderItem = this.orderItem;
        java.lang.String orderItemRefunddesc = null;
        java.lang.String httpImgUrlpriceitemImg = null;
        java.lang.String priceitemImg = null;
        java.lang.String priceitemTitle = null;

        // Any of the three bits rereads the first Item from the current order item. A null order
        // item gives a null Item, and every Item-derived string stays null.
        if ((dirtyFlags & 0x7L) != 0) {
            if (orderItem != null) {
                // read orderItem.first
                FirstItem = orderItem.getFirst();
            }
            // Re-pointing slot 1 at whatever getFirst returned keeps the listener on the current
            // Item. A null Item removes the listener, so changes to an Item that has been replaced
            // no longer dirty this row.
            updateRegistration(1, FirstItem);


            if (FirstItem != null) {
                // read orderItem.first.textNumber
                pricetextNumber = FirstItem.getTextNumber();
                // read orderItem.first.itemTitle
                priceitemTitle = FirstItem.getItemTitle();
                // read orderItem.first.itemImg
                priceitemImg = FirstItem.getItemImg();
                // read orderItem.first.pItemTitle
                pricepItemTitle = FirstItem.pItemTitle;
                // read orderItem.first.textPrice
                pricetextPrice = FirstItem.getTextPrice();
            }
            // read NetConfig.getHttpImgUrl(orderItem.first.itemImg)
            httpImgUrlpriceitemImg = NetConfig.getHttpImgUrl(priceitemImg);
            // The order item's values are recomputed only when bit 0x1 or 0x4 is set. Otherwise
            // they keep their defaults, but the 0x5 setters below are skipped as well, so those
            // views are left untouched.
            if ((dirtyFlags & 0x5L) != 0) {
                if (orderItem != null) {
                    // read orderItem.showFriendStatus()
                    orderItemShowFriendStatus = orderItem.showFriendStatus();
                    // read orderItem.refunddesc
                    orderItemRefunddesc = orderItem.refunddesc;
                    // read orderItem.friendStatus
                    friendStatus = orderItem.getFriendStatus();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(orderItemShowFriendStatus) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read orderItem.showFriendStatus ? VISIBLE : GONE
                orderItemShowFriendStatusViewVISIBLEViewGONE = ((orderItemShowFriendStatus) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Bit 0x4 is set only by invalidateAll. A later item change therefore never reapplies
        // these margins, text sizes and heights, and the numbers are passed unchanged to the
        // BindingAdapters helpers.
        if ((dirtyFlags & 0x4L) != 0) {
            // one-time view sizing, only on the initial bind
            BindingAdapters.setMarginTop(this.parentTitleText, 20);
            BindingAdapters.setMarginTop(this.numberText, 14);
            BindingAdapters.setTextSize(this.numberText, 24);
            BindingAdapters.setSize(this.itemImage, 140, 106);
            BindingAdapters.setHeight(this.itemDivider, 1);
            BindingAdapters.setHeight(this.dividerView, 14);
            BindingAdapters.setHeight(spaceView, 1);
            BindingAdapters.setHeight(lineView, 1);
            BindingAdapters.setMarginLeft(this.labelText, 20);
            BindingAdapters.setMarginLeft(this.subLabelText, 14);
            BindingAdapters.setTextSize(priceText, 24);
            BindingAdapters.setTextSize(this.refundText, 24);
            BindingAdapters.setMinHeight(this.friendStatusText, 26);
            BindingAdapters.setTextSize(friendStatusText, 24);
        }
        // The image URL is NetConfig.getHttpImgUrl applied to the first Item's image value. It is
        // loaded through loadWithCorner with fixed size and corner arguments, next to the four
        // Item texts.
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.parentTitleText, pricepItemTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.numberText, pricetextNumber);
            com.talrelin.fastandroiddev3.base.BaseViewModel.loadWithCorner(this.itemImage, httpImgUrlpriceitemImg, 140, 106, 6, 5);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, pricetextPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitleText, priceitemTitle);
        }
        // Example: if showFriendStatus() returns true, the label becomes VISIBLE and shows the
        // friend status. If it returns false, or the order item is null, the label becomes GONE
        // with null text and the refund text is cleared.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.refundText, orderItemRefunddesc);
            this.friendStatusText.setVisibility(orderItemShowFriendStatusViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.friendStatusText, friendStatus);
        }
        // A stub has a binding only after it is inflated. Each pass forwards to those bindings so
        // their pending changes are applied along with this one's.
        if (this.actionStub.getBinding() != null) {
            executeBindingsOn(this.actionStub.getBinding());
        }
        if (this.listStub.getBinding() != null) {
            executeBindingsOn(this.listStub.getBinding());
        }
        if (this.timeStub.getBinding() != null) {
            executeBindingsOn(this.timeStub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
