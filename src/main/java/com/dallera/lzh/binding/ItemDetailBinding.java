/*
 * Binds a MinePresenter to a four-view item row: root, image, text and label. setItem and the
 * observed orderBadgeVisibility set bits in dirtyFlags under the object lock. executeBindings
 * takes those bits and clears them, applying the fixed layout values and click listeners only
 * after invalidateAll and the label's visibility on any change. Clicks from the three views arrive
 * as source ids 1 to 3 and go to whatever item is set at click time.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.presenter.MinePresenter;
import top.talrator.utils.BindingAdapters;

public class ItemDetailBinding extends BaseItemBinding implements PositionClickListener.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private final android.view.View.OnClickListener actionListener;
    @Nullable
    private final android.view.View.OnClickListener imageListener;
    @Nullable
    private final android.view.View.OnClickListener textListener;
    @NonNull
    private final RelativeLayout layoutRoot;
    @NonNull
    private final TextView labelView;
    /**
     * Bits: 1 means the observed orderBadgeVisibility changed, 2 means setItem ran, and 4 means
     * invalidateAll ran. The constructor's invalidateAll replaces the -1 start.
     */
    private long dirtyFlags = -1;

    public ItemDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views, and with no id map all of them are found through their
        // binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ImageView) bindings[1], (TextView) bindings[2]);
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.labelView = (TextView) bindings[3];
        this.labelView.setTag(null);
        this.imageView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // These source ids must match the cases in onPositionClick: 3 is the label, 1 the image
        // and 2 the text.
        this.actionListener = new PositionClickListener(this, 3);
        this.imageListener = new PositionClickListener(this, 1);
        this.textListener = new PositionClickListener(this, 2);
        // Sets bit 4, so the first executeBindings applies the fixed layout values and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are replaced. Bit 4 alone still passes the
            // 7 mask, so visibility is refreshed too.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is accepted; any other id returns false and leaves the binding
        // untouched.
        if (4 == variableId) {
            setItem((MinePresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable MinePresenter Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 2 passes the 7 mask but not the 4 mask, so a new item refreshes only the label
            // visibility, not the layout.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChanged((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onItemChanged(ObservableInt item, int fieldId) {
        // Only fieldId 0 marks the row dirty. Returning true lets the base class schedule the
        // rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared in one locked step. A change that arrives during binding
            // sets fresh bits and requests another pass, so it is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableInt orderBadgeVisibility = null;
        MinePresenter item = this.item;
        int itemOrderBadgeVisibility = 0;
        if ((7 & dirtyFlags) != 0) {
            if (item != null) {
                orderBadgeVisibility = item.orderBadgeVisibility;
            }
            // Re-registers slot 0 on each such pass, so the current item's ObservableInt is the
            // one observed. A null item or field leaves the visibility at 0.
            updateRegistration(0, orderBadgeVisibility);
            if (orderBadgeVisibility != null) {
                itemOrderBadgeVisibility = orderBadgeVisibility.get();
            }
        }
        if ((4 & dirtyFlags) != 0) {
            // Fixed sizes, margins, text sizes and click wiring run only under bit 4, that is,
            // after invalidateAll.
            BindingAdapters.setHeight(this.layoutRoot, 338);
            BindingAdapters.setPaddingLeft(this.labelView, 20);
            BindingAdapters.setTextSize(this.labelView, 22);
            BindingAdapters.setMarginRight(this.labelView, 32);
            BindingAdapters.setOnClick(this.labelView, this.actionListener);
            BindingAdapters.setMarginBottom(this.labelView, 80);
            BindingAdapters.setOnClick(this.imageView, this.imageListener);
            BindingAdapters.setMarginBottom(this.imageView, 80);
            BindingAdapters.setMarginLeft(this.imageView, 20);
            BindingAdapters.setSizeWithMode(this.imageView, 110, 110, 1);
            BindingAdapters.setOnClick(this.textView, this.textListener);
            BindingAdapters.setMarginBottom(this.textView, 112);
            BindingAdapters.setMarginLeft(this.textView, 20);
            BindingAdapters.setTextSize(this.textView, 32);
        }
        if ((7 & dirtyFlags) != 0) {
            // Example: an item whose orderBadgeVisibility holds View.GONE hides the label, while a
            // null item leaves 0, which is View.VISIBLE.
            this.labelView.setVisibility(itemOrderBadgeVisibility);
        }
    }

    @Override
    public final void onPositionClick(int sourceId, View callbackView) {
        boolean z = true;
        MinePresenter item;
        boolean z2;
        // Ids 1 and 2 (image and text) both call onViewClick with the clicked view, and id 3
        // (label) calls openUserInfo. A null item or any other id does nothing.
        switch (sourceId) {
            case 1:
                item = this.item;
                if (item != null) {
                    z2 = true;
                } else {
                    z2 = false;
                }
                if (z2) {
                    item.onViewClick(callbackView);
                    return;
                }
                return;
            case 2:
                item = this.item;
                if (item == null) {
                    z = false;
                }
                if (z) {
                    item.onViewClick(callbackView);
                    return;
                }
                return;
            case 3:
                MinePresenter item2 = this.item;
                if (item2 == null) {
                    z = false;
                }
                if (z) {
                    item2.openUserInfo();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
