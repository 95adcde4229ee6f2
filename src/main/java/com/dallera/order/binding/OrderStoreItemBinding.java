/*
 * Binds an Order and a CountdownViewModel to a store row. The order's seller id picks the cart
 * icon, and six observable fields of the view model feed a title, a subtitle, three two-digit
 * numbers and the visibility of the info block. Each of the eight observable slots maps to one
 * dirty bit (slot n to 1 << n), and 0x100 marks the first bind. Setters and listener callbacks OR
 * bits into mDirtyFlags, and executeBindings snapshots them and reruns only the blocks whose mask
 * overlaps. Each view-model block rereads its field object, moves that slot's listener onto it and
 * only then reads the value, so replacing a field object keeps notifications flowing.
 */
package com.dallera.order.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallera.common.bean.Order;
import com.dallera.order.BindingVariables;
import com.dallera.order.R;
import com.dallera.order.viewmodel.CountdownViewModel;
import top.talrator.utils.BindingAdapters;

public class OrderStoreItemBinding extends OrderDetailView {

    // Included layouts
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Left null because this layout has no id-only views, so every slot in the bindings array
     * holds a bound view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.ImageView iconView;

    public OrderStoreItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses nine slots: slot 0 is the root, slot 1 the icon, and slots 2 to 8 the views handed
        // to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private OrderStoreItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight observable slots, matching onFieldChange cases 0 to 7. Slot 1 is the view model
        // and slot 7 the order; slots 0 and 2 to 6 are the view model's field objects, registered
        // inside executeBindings.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.subTitleView.setTag(null);
        this.titleView.setTag(null);
        this.priceView.setTag(null);
        this.statusView.setTag(null);
        this.countView.setTag(null);
        this.infoLayout.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x100 is left. Every mask tested in executeBindings includes that bit, so
                // the first pass writes every view and applies the one-time sizing.
                mDirtyFlags = 0x100L;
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
        if (BindingVariables.itemInfo == variableId) {
            // The view model is accepted under the itemInfo variable id and stored through
            // setViewModel.
            setViewModel((CountdownViewModel) variable);
        }
        else if (BindingVariables.order == variableId) {
            setOrder((Order) variable);
        }
        else {
            // Any other variable id is reported as false and changes nothing.
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CountdownViewModel ItemInfo) {
        // Slot 1 follows the new view model. Its field objects in slots 0 and 2 to 6 are
        // re-registered on the next executeBindings, because bit 0x2 is part of every view-model
        // mask.
        updateRegistration(1, ItemInfo);
        itemInfo = ItemInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.itemInfo);
        super.requestRebind();
    }

    @Override
    public void setOrder(@Nullable Order Order) {
        // The order uses slot 7 and bit 0x80. Only the icon block, mask 0x180, reads it.
        updateRegistration(7, Order);
        order = Order;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BindingVariables.order);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n. For example, a change on slot 3 (the hourValue field) goes
        // through onChangePriceIndex and sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeItemTitle((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeItemInfo((com.dallera.order.viewmodel.CountdownViewModel) object, fieldId);
            case 2 :
                return onChangeIsVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangePriceIndex((android.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeSubTitle((android.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeCount((android.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeStatus((android.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeOrder((com.dallera.common.bean.Order) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemTitle(android.databinding.ObservableField<String> ItemTitle, int fieldId) {
        // Only a whole-object notification (_all) dirties the binding. The same rule holds for
        // every onChange method below.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemInfo(com.dallera.order.viewmodel.CountdownViewModel ItemInfo, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsVisible(android.databinding.ObservableBoolean IsVisible, int fieldId) {
        // Bit 0x4 reruns only the infoLayout visibility block, mask 0x106.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePriceIndex(android.databinding.ObservableInt PriceIndex, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubTitle(android.databinding.ObservableField<String> SubTitle, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCount(android.databinding.ObservableInt Count, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(android.databinding.ObservableInt Status, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrder(com.dallera.common.bean.Order Order, int fieldId) {
        // Bit 0x80 reruns only the icon choice. All the view-model blocks sit under 0x17f, which
        // excludes this bit.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a countdown tick arriving mid-pass sets a
            // fresh bit and is applied on a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<String> ItemTitle = null;
        int isVisibleVISIBLEInvisibleGONE2VISIBLE1 = 0;
        boolean orderSellerIdEqualsString1 = false;
        java.lang.String statusTextJavaLangObjectNullStatusText = null;
        java.lang.String ItemInfoGetItemTitle = null;
        com.dallera.order.viewmodel.CountdownViewModel ItemInfo = itemInfo;
        java.lang.String orderSellerId = null;
        int countValue = 0;
        android.databinding.ObservableField<String> ItemInfoSubTitle = null;
        android.databinding.ObservableBoolean ItemInfoIsVisible = null;
        int ItemInfoPriceIndexGet = 0;
        int statusValue = 0;
        java.lang.String priceTextGetCount = null;
        android.databinding.ObservableInt ItemInfoPriceIndex = null;
        java.lang.String priceText = null;
        android.databinding.ObservableInt ItemInfoCount = null;
        android.graphics.drawable.Drawable bindingIconViewAndroidGraphicsDrawableDrawableCompatGetDrawableIconViewIconCart = null;
        android.databinding.ObservableInt ItemInfoStatus = null;
        boolean isVisibleGet = false;
        com.dallera.common.bean.Order Order = order;
        java.lang.String subTitle = null;

        // 0x17f is every bit except the order bit 0x80, so a change to the order alone skips all
        // view-model reads.
        if ((dirtyFlags & 0x17fL) != 0) {
            // Mask 0x103 covers the first bind, a replaced view model or a changed minuteText
            // field. The string shown in titleView is read from minuteText.
            if ((dirtyFlags & 0x103L) != 0) {
                if (ItemInfo != null) {
                    // read itemInfo.itemTitle
                    ItemTitle = ItemInfo.minuteText;
                }
                // Moves slot 0 onto the field object the view model now holds. With a null view
                // model the slot is cleared and the title stays null.
                updateRegistration(0, ItemTitle);


                if (ItemTitle != null) {
                    // read itemInfo.itemTitle.get()
                    ItemInfoGetItemTitle = ItemTitle.get();
                }
            }
            // Mask 0x106 decides infoLayout visibility. If running is true the block is VISIBLE;
            // if it is false or missing the block is INVISIBLE, which hides it but keeps its space
            // in the layout.
            if ((dirtyFlags & 0x106L) != 0) {
                if (ItemInfo != null) {
                    // read itemInfo.isVisible
                    ItemInfoIsVisible = ItemInfo.running;
                }
                updateRegistration(2, ItemInfoIsVisible);


                if (ItemInfoIsVisible != null) {
                    // read itemInfo.isVisible.get()
                    isVisibleGet = ItemInfoIsVisible.get();
                }
            if((dirtyFlags & 0x106L) != 0) {
                if(isVisibleGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read itemInfo.isVisible.get() ? View.VISIBLE : View.INVISIBLE
                isVisibleVISIBLEInvisibleGONE2VISIBLE1 = ((isVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // Mask 0x10a formats hourValue for priceView. Example: hourValue.set(5) fires slot 3
            // and sets only 0x8. Of the view-model blocks only this mask matches 0x8, so priceView
            // alone gets the padTwoDigits result for 5.
            if ((dirtyFlags & 0x10aL) != 0) {
                if (ItemInfo != null) {
                    // read itemInfo.priceIndex
                    ItemInfoPriceIndex = ItemInfo.hourValue;
                }
                updateRegistration(3, ItemInfoPriceIndex);


                if (ItemInfoPriceIndex != null) {
                    // read itemInfo.priceIndex.get()
                    ItemInfoPriceIndexGet = ItemInfoPriceIndex.get();
                }


                // With a null view model the value stays 0 but padTwoDigits is not called, so
                // priceView receives null text.
                if (ItemInfo != null) {
                    // read itemInfo.formatValue(itemInfo.priceIndex.get())
                    priceText = ItemInfo.padTwoDigits(ItemInfoPriceIndexGet);
                }
            }
            // Mask 0x112 passes secondText through unchanged to subTitleView.
            if ((dirtyFlags & 0x112L) != 0) {
                if (ItemInfo != null) {
                    // read itemInfo.subTitle
                    ItemInfoSubTitle = ItemInfo.secondText;
                }
                updateRegistration(4, ItemInfoSubTitle);


                if (ItemInfoSubTitle != null) {
                    // read itemInfo.subTitle.get()
                    subTitle = ItemInfoSubTitle.get();
                }
            }
            // Mask 0x122 formats minuteValue with padTwoDigits for countView.
            if ((dirtyFlags & 0x122L) != 0) {
                if (ItemInfo != null) {
                    // read itemInfo.count
                    ItemInfoCount = ItemInfo.minuteValue;
                 }
                updateRegistration(5, ItemInfoCount);


                if (ItemInfoCount != null) {
                    // read itemInfo.count.get()
                    countValue = ItemInfoCount.get();
                 }


                if (ItemInfo != null) {
                    // read itemInfo.formatValue(itemInfo.count.get())
                    priceTextGetCount = ItemInfo.padTwoDigits(countValue);
                }
            }
            // Mask 0x142 formats secondValue with padTwoDigits for statusView.
            if ((dirtyFlags & 0x142L) != 0) {
                if (ItemInfo != null) {
                    // read itemInfo.status
                    ItemInfoStatus = ItemInfo.secondValue;
                }
                updateRegistration(6, ItemInfoStatus);


                if (ItemInfoStatus != null) {
                    // read itemInfo.status.get()
                    statusValue = ItemInfoStatus.get();
                }


                if (ItemInfo != null) {
                    // read itemInfo.formatValue(itemInfo.status.get())
                    statusTextJavaLangObjectNullStatusText = ItemInfo.padTwoDigits(statusValue);
                }
            }
        }
        // Runs on the first bind or an order change. A null order or a null seller id leaves the
        // match false.
        if ((dirtyFlags & 0x180L) != 0) {
            if (Order != null) {
                // read order.sellerId
                orderSellerId = Order.getSellerId();
            }
            if (orderSellerId != null) {
                // read order.sellerId.equals("1")
                orderSellerIdEqualsString1 = orderSellerId.equals("1");
            }
            if((dirtyFlags & 0x180L) != 0) {
                if(orderSellerIdEqualsString1) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


            // Example: seller id "1" selects icon_cart_self_support. Any other id, a null id or no
            // order selects icon_cart_store.
            if(orderSellerIdEqualsString1) {
                bindingIconViewAndroidGraphicsDrawableDrawableCompatGetDrawableIconViewIconCart = getDrawableFromResource(iconView, R.drawable.icon_cart_self_support);
            }
            else {
                bindingIconViewAndroidGraphicsDrawableDrawableCompatGetDrawableIconViewIconCart = getDrawableFromResource(iconView, R.drawable.icon_cart_store);
            }
        }
        if ((dirtyFlags & 0x180L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, bindingIconViewAndroidGraphicsDrawableDrawableCompatGetDrawableIconViewIconCart);
        }
        if ((dirtyFlags & 0x112L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleView, subTitle);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, ItemInfoGetItemTitle);
        }
        // titleView's margins and labelView's text size are set here. Only invalidateAll sets
        // 0x100, so later changes never reapply them. labelView has no bound value of its own.
        if ((dirtyFlags & 0x100L) != 0) {
            // one-time view sizing, only on the initial bind
            BindingAdapters.setMarginLeft(this.titleView, 24);
            BindingAdapters.setMarginTop(this.titleView, 20);
            BindingAdapters.setTextSize(labelView, 26);
        }
        // priceView is rewritten only when hourValue, the view model or the first-bind bit
        // changed.
        if ((dirtyFlags & 0x10aL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, priceText);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, statusTextJavaLangObjectNullStatusText);
        }
        if ((dirtyFlags & 0x122L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countView, priceTextGetCount);
        }
        // infoLayout visibility is written only when running, the view model or the first-bind bit
        // changed.
        if ((dirtyFlags & 0x106L) != 0) {
            this.infoLayout.setVisibility(isVisibleVISIBLEInvisibleGONE2VISIBLE1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
