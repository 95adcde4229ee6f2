/*
 * Binds one top tab model to a clickable container holding an image and a title. setItem also
 * registers the item as an observable in slot 0, so a whole-object change to it sets bit 0 and
 * triggers a rebind. executeBindings rereads the image URL and banner name when bit 0 or bit 2 is
 * set, and applies the fixed layout values only for bit 2. A click goes to onPositionClick, which
 * hands the current item to the presenter.
 */
package com.dallera.lzh.binding;

import android.support.annotation.Nullable;

import com.talrelin.fastandroiddev3.base.BaseViewModel;

public class IndexTopTabBindingImpl extends IndexTopTabBinding implements com.dallera.lzh.listener2.PositionClickListener.ClickCallback {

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
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    public IndexTopTabBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // There are three slots, filled from tagged views in the order container, image, title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private IndexTopTabBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One local field: slot 0 watches the item itself, as set up in setItem.
        super(bindingComponent, root, 1);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new com.dallera.lzh.listener2.PositionClickListener(this, 1);
        // This runs after clickCallback is assigned, so the fixed block attaches a real listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone also triggers the item block, because the item mask is 0x5.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 3 and 2 match the notifyPropertyChanged calls in the setters below.
        if (3 == variableId) {
            setItem((com.dallera.lzh.model.IndexTopTabModel) variable);
        } else if (2 == variableId) {
            setPresenter((com.dallera.lzh.ui3.home.IndexHeaderController) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Slot 0 only ever holds the item registered in setItem.
                return onChangeItem((com.dallera.lzh.model.IndexTopTabModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeItem(com.dallera.lzh.model.IndexTopTabModel Item, int fieldId) {
        // Only field id 0, the whole-object change, marks the item dirty; changes to single
        // properties return false and are not redrawn.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setItem(@Nullable com.dallera.lzh.model.IndexTopTabModel Item) {
        // Registering before the field is stored switches observation from the old item to the new
        // one; a null item drops it.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setPresenter(@Nullable com.dallera.lzh.ui3.home.IndexHeaderController Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Bit 1 is in neither mask 0x5 nor mask 0x4, so a new presenter updates no view and
            // only matters at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallera.lzh.model.IndexTopTabModel item = mItem;
        com.dallera.lzh.ui3.home.IndexHeaderController presenter = mPresenter;
        java.lang.String itemImageUrl = null;
        java.lang.String itemBannerName = null;

        // Example: an item change alone gives 0x1 & 0x5 = 1, so the block runs; a presenter change
        // alone gives 0x2 & 0x5 = 0, so it does not.
        if ((dirtyFlags & 0x5L) != 0) {

                    // A null item leaves both the URL and the name null.
                    if (item != null) {
                        // read item.imageUrl
                        itemImageUrl = item.imageUrl();
                        // read item.bannerName
                        itemBannerName = item.getBannerName();
                    }
        }

        // These constants are applied only after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            top.talrator.utils.BindingAdapters.setOnClick(this.container, clickCallback);
            top.talrator.utils.BindingAdapters.setPaddingTop(this.container, 15);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.container, 30);
            top.talrator.utils.BindingAdapters.setMarginTop(this.container, 30);
            top.talrator.utils.BindingAdapters.setMarginBottom(this.container, 24);
            top.talrator.utils.BindingAdapters.setSizeAndScale(this.image, 90, 90, 1);
            top.talrator.utils.BindingAdapters.setTextSize(this.titleView, 10);
            top.talrator.utils.BindingAdapters.setLineHeight(this.titleView, 24);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The same 90 by 90 size is used for the image's size and for the load request.
            BaseViewModel.loadImageWithSize(this.image, itemImageUrl, 90, 90);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemBannerName);
        }
    }

    @Override
    public final void onPositionClick(int callbackArg_0, android.view.View callbackArg_1) {
        // item
        com.dallera.lzh.model.IndexTopTabModel item = mItem;
        // presenter
        com.dallera.lzh.ui3.home.IndexHeaderController presenter = mPresenter;
        // presenter != null

        boolean mPresenterJavaLangObjectNull = (presenter) != (null);
        if (mPresenterJavaLangObjectNull) {


            // Only the presenter is checked for null; the item is passed as it is at click time.
            presenter.onLinkClick(item);
        }
    }

}
