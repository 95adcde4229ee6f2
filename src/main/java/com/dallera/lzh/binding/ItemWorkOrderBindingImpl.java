/*
 * Binds one order Item to a work-order row and routes two taps to an OrderActionHelper. The row
 * layout (listener id 1) calls sendItemCount and the action text (id 2) calls openSelectService.
 * The views, item and callback fields come from ItemBinding. Setters flag changes in dirtyFlags
 * and request a rebind; executeBindings copies and clears the flags. When the item changes it
 * writes state, price, number, titles and the image via loadWithCorner. Fixed sizes, paddings,
 * text sizes and both listeners are set only on a full rebind. Only the item is observed; the
 * callback is read at tap time.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.common.bean.Item;
import com.dallera.common.data.NetConfig;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.order.action.OrderActionHelper;

import top.talrator.utils.BindingAdapters;

public class ItemWorkOrderBindingImpl extends ItemBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final View divider;
    @NonNull
    private final LinearLayout actionContainer;

    @Nullable
    private final View.OnClickListener actionClickListener;
    @Nullable
    private final View.OnClickListener clickListener;

    /**
     * Bit 1 marks the item, bit 2 the callback and bit 4 a full rebind, all guarded by this. The
     * initial -1 is replaced when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    private ItemWorkOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes tagged views 1, 2, 8, 9, 6, 7, 4, 5 and 10 in the parameter order ItemBinding's
        // constructor expects. Tags 0, 3 and 11 are the container, action container and divider
        // kept here.
        super(bindingComponent, root, 1
                , (RelativeLayout) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (View) bindings[10]
        );
        this.itemLayout.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.divider = (View) bindings[11];
        this.divider.setTag(null);
        this.actionContainer = (LinearLayout) bindings[3];
        this.actionContainer.setTag(null);
        this.image.setTag(null);
        this.actionText.setTag(null);
        this.workOrderStateText.setTag(null);
        this.priceText.setTag(null);
        this.numberText.setTag(null);
        this.pItemTitleText.setTag(null);
        this.itemTitleText.setTag(null);
        this.statusLine.setTag(null);
        setRootTag(root);
        // listeners
        actionClickListener = new PositionClickListener(this, 2);
        clickListener = new PositionClickListener(this, 1);

        // Runs last, so the first binding pass finds both listeners and every view set.
        this.invalidateAll();
    }


    public ItemWorkOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The 12 is the number of tagged views, indices 0 to 11, which the private constructor
        // reads back.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 4 alone satisfies both the 4L and 5L checks (4 & 5 = 4), so the first pass
            // writes item data as well as fixed styling.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 is the item and id 20 the callback; any other id returns false.
        if (3 == variableId) {
            setItem((Item) variable);
        } else if (20 == variableId) {
            setCallback((OrderActionHelper) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable Item item) {
        // Observes the new item in slot 0 so its notifications reach onFieldChange.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setCallback(@Nullable OrderActionHelper callback) {
        // The callback is not observed, and bit 2 triggers no view update because the callback is
        // read only when a listener fires.
        this.callback = callback;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((Item) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(Item object, int fieldId) {
        // Only field id 0 marks the item dirty; other field ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }

            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // Snapshots and clears under the lock, so a change arriving mid-pass raises bits for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final Item item = this.item;
        String workOrderState = null;
        String number = null;
        String pItemTitle = null;
        String price = null;
        String imgUrl = null;
        String itemTitle = null;
        final OrderActionHelper callback = this.callback;

        if ((dirtyFlags & 5L) != 0) {
            // With a null item every text stays null, and the image URL still goes through
            // NetConfig.getHttpImgUrl as null.
            if (item != null) {
                workOrderState = item.getWorkOrderStateName();
                number = item.getNumber();
                itemTitle = item.getItemTitle();
                imgUrl = item.getItemImg();
                price = item.getTextPrice();
                pItemTitle = item.pItemTitle;
            }
            imgUrl = NetConfig.getHttpImgUrl(imgUrl);
        }

        // Fixed dimensions and both listeners are set only on the first pass or after
        // invalidateAll, not on each item change.
        if ((dirtyFlags & 4L) != 0) {
            // listeners
            BindingAdapters.setOnClick(this.itemLayout, clickListener);
            BindingAdapters.setPaddingBottom(this.itemLayout, 20);
            BindingAdapters.setPaddingTop(this.itemLayout, 20);
            BindingAdapters.setHeight(this.divider, 4);
            BindingAdapters.setHeight(this.actionContainer, 150);
            BindingAdapters.setMarginLeft(this.actionContainer, 20);
            BindingAdapters.setSize(this.image, 140, 140);
            BindingAdapters.setOnClick(this.actionText, actionClickListener);
            BindingAdapters.setTextSize(this.actionText, 24);
            BindingAdapters.setSize(this.actionText, 160, 54);
            BindingAdapters.setTextSize(this.workOrderStateText, 24);
            BindingAdapters.setTextSize(this.priceText, 24);
            BindingAdapters.setMarginLeft(this.numberText, 14);
            BindingAdapters.setTextSize(this.numberText, 24);
            BindingAdapters.setTextSize(this.pItemTitleText, 26);
            BindingAdapters.setMarginTop(this.itemTitleText, 7);
            BindingAdapters.setTextSize(this.itemTitleText, 24);
            BindingAdapters.setHeight(this.statusLine, 1);
        }
        if ((dirtyFlags & 5L) != 0) {
            BaseViewModel.loadWithCorner(image, imgUrl, 140, 140, 6, 5);
            TextViewBindingAdapter.setText(this.workOrderStateText, workOrderState);
            TextViewBindingAdapter.setText(this.priceText, price);
            TextViewBindingAdapter.setText(this.numberText, number);
            TextViewBindingAdapter.setText(this.pItemTitleText, pItemTitle);
            TextViewBindingAdapter.setText(this.itemTitleText, itemTitle);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int position, View view) {
        // Positions other than 1 and 2 do nothing. In both cases only the callback is checked, so
        // a null item is passed through as is.
        switch (position){
            case 1: {
                final OrderActionHelper callback = this.callback;
                final Item item = this.item;
                final boolean tag = callback != null;
                if (tag) {
                    callback.sendItemCount(item);
                }
                break;
            }
            case 2: {
                final OrderActionHelper callback = this.callback;
                final Item item = this.item;
                final boolean tag = callback != null;
                if (tag) {
                    callback.openSelectService(item);
                }
                break;
            }
        }
    }

}
