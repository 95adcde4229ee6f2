/*
 * Binds one goods entry to a row of four views: a container, an image, a title and a price.
 * Setters store the item or presenter, set a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes a snapshot of the flags and updates only the views whose bits are
 * set. The fixed layout values are applied only after invalidateAll. Clicks on the container reach
 * onPositionClick, which reads the current presenter and item when the click happens.
 */
package com.dallera.lzh.binding;

import android.support.annotation.Nullable;

import com.dallera.lzh.model.IndexGoodsItem;

public class IndexGoodsItemBinding extends GoodsItemBinding2 implements com.dallera.lzh.listener2.PositionClickListener.ClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // bit 0: item, bit 1: presenter, bit 2: fixed layout values
    private long mDirtyFlags = -1L;
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout container;
    @android.support.annotation.NonNull
    private final android.widget.ImageView image;
    @android.support.annotation.NonNull
    private final android.widget.TextView titleView;
    @android.support.annotation.NonNull
    private final android.widget.TextView priceView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    public IndexGoodsItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // The count of 4 sizes the bindings array, and there is no id map, so slots 0 to 3 hold
        // the tagged container, image, title and price views in the order the constructor below
        // reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IndexGoodsItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so a change inside the item only
        // shows after setItem or invalidateAll is called again.
        super(bindingComponent, root, 0);
        this.container = (android.widget.LinearLayout) bindings[0];
        // The tag that mapBindings matched is cleared once the view is held in a field.
        this.container.setTag(null);
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.priceView = (android.widget.TextView) bindings[3];
        this.priceView.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new com.dallera.lzh.listener2.PositionClickListener(this, 1);
        // This runs after clickCallback is assigned, so the first pass through the fixed-values
        // block attaches a real listener.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only bit 2 is set here, yet the item block also runs, because its mask 0x5
                // includes bit 2.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags stay nonzero from any setter or invalidateAll until executeBindings clears
            // them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 2 match the ids passed to notifyPropertyChanged in setItem and setPresenter;
        // any other id returns false, which tells the caller this layout has no such variable.
        if (3 == variableId) {
            setItem((IndexGoodsItem) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.dallera.lzh.ui3.home.IndexHeaderController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    public void setItem(@Nullable IndexGoodsItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0 is part of mask 0x5, so the next pass rereads the image, title, price and
            // margin.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.dallera.lzh.ui3.home.IndexHeaderController Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 1 matches neither mask 0x5 nor mask 0x4, so setting the presenter alone updates
            // no view; the presenter is only read when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock, so a setter that runs during
        // binding marks its bit again for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPrice = null;
        java.lang.String stringFormatItemPrice = null;
        com.dallera.lzh.model.IndexGoodsItem item = mItem;
        int itemMarginLeft = 0;
        java.lang.String itemImage = null;
        com.dallera.lzh.ui3.home.IndexHeaderController Presenter = mPresenter;
        java.lang.String itemCommodityTitle = null;

        // Trace of the mask: after invalidateAll the flags are 0x4, and 0x4 & 0x5 = 4, so the
        // block runs; after setItem they are 0x1, so it runs; after setPresenter alone they are
        // 0x2, so it is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null item leaves image and title null and the left margin at 0.
            if (item != null) {
                itemImage = item.image();
                itemCommodityTitle = item.getCommodityTitle();
                itemPrice = item.getPrice();
                itemMarginLeft = item.marginLeft();
            }
            // A price of "12.50" becomes "¥ 12.50".
            stringFormatItemPrice = ((("¥ ") + (itemPrice)));
        }
    // These constants are reapplied only on a full invalidation, never on item changes.
    if ((dirtyFlags & 0x4L) != 0) {
        top.talrator.utils.BindingAdapters.setPaddingTop(this.container, 32);
        top.talrator.utils.BindingAdapters.setOnClick(this.container, clickCallback);
        top.talrator.utils.BindingAdapters.setMinWidth(this.container, 250);
        top.talrator.utils.BindingAdapters.setSizeAndScale(this.image, 226, 226, 1);
        top.talrator.utils.BindingAdapters.setTextSize(this.titleView, 14);
        top.talrator.utils.BindingAdapters.setLineHeight(this.titleView, 26);
        top.talrator.utils.BindingAdapters.setTextSize(this.priceView, 12);
        top.talrator.utils.BindingAdapters.setLineHeight(this.priceView, 26);
    }
    // This uses the same mask as the read block above, so views are written only when their values
    // were just recomputed.
    if ((dirtyFlags & 0x5L) != 0) {
        top.talrator.utils.BindingAdapters.setMarginLeft(this.container, itemMarginLeft);
        top.talrator.utils.BindingAdapters.loadImage(this.image, itemImage, 226, 226, 6);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemCommodityTitle);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, stringFormatItemPrice);
    }
    }

    /**
     * The position and view arguments are ignored; presenter and item are read at click time, and
     * nothing is forwarded unless both are non-null.
     */
    @Override
    public final void onPositionClick(int callbackArg_0, android.view.View callbackArg_1) {
        // item
        com.dallera.lzh.model.IndexGoodsItem item = mItem;
        // presenter != null
        boolean PresenterJavaLangObjectNull = false;
        // presenter
        com.dallera.lzh.ui3.home.IndexHeaderController Presenter = mPresenter;


        PresenterJavaLangObjectNull = (Presenter) != (null);
        if (PresenterJavaLangObjectNull) {
            boolean itemNull = (item) != (null);
            if (itemNull) {
                // Only the commodity id is passed on, not the whole item.
                Presenter.onGoodsClick(item.getCommodityId());
            }
        }
    }
}
