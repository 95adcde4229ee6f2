/*
 * Binds a suggested goods entry to a clickable banner image above a RecyclerView. setItem and
 * setPresenter store their value, set a bit and request a rebind, and neither one registers an
 * observable. executeBindings reloads the image when bit 0 or bit 2 is set, and applies fixed
 * margins and sizes only for bit 2. A click on the image sends the item's marketing activity id to
 * the presenter.
 */
package com.dallera.lzh.binding;

import android.support.annotation.Nullable;

public class SuggestGoodsBindingImpl extends SuggestGoodsBinding implements com.dallera.lzh.listener2.PositionClickListener.ClickCallback {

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
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    public SuggestGoodsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // There are three slots: the container, the image and the RecyclerView in bindings[2].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SuggestGoodsBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Local field count 0: nothing is observed, so item changes need setItem or invalidateAll.
        super(bindingComponent, root, 0
                , (android.support.v7.widget.RecyclerView) bindings[2]
        );
        this.list.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new com.dallera.lzh.listener2.PositionClickListener(this, 1);
        // This runs after clickCallback exists, so the fixed block never attaches a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone also reloads the image, since the image mask is 0x5.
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
        // Ids 3 and 2 match the notifyPropertyChanged calls in the setters.
        if (3 == variableId) {
            setItem((com.dallera.lzh.model.SuggestGoods) variable);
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
        }
        return false;
    }

    public void setItem(@Nullable com.dallera.lzh.model.SuggestGoods Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0 is in mask 0x5, so the next pass reloads the image.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setPresenter(@Nullable com.dallera.lzh.ui3.home.IndexHeaderController Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Bit 1 is in neither mask, so the presenter only matters when a click happens.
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
        com.dallera.lzh.model.SuggestGoods item = mItem;
        java.lang.String itemImage = null;
        com.dallera.lzh.ui3.home.IndexHeaderController presenter = mPresenter;

        // Example: setItem gives 0x1 & 0x5 = 1, so the block runs; setPresenter alone gives 0x2 &
        // 0x5 = 0, so it does not.
        if ((dirtyFlags & 0x5L) != 0) {

                    // A null item leaves the image URL null.
                    if (item != null) {
                        // read item.image
                        itemImage = item.image();
                    }
        }

        // The margins, size and click listener are applied only after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            top.talrator.utils.BindingAdapters.setMarginLeft(this.list, 20);
            top.talrator.utils.BindingAdapters.setOnClick(this.image, clickCallback);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.image, 20);
            top.talrator.utils.BindingAdapters.setMarginRight(this.image, 20);
            top.talrator.utils.BindingAdapters.setSize(this.image, 710, 180);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The load size of 710 by 180 matches the size set on the image in the fixed block.
            top.talrator.utils.BindingAdapters.loadImage(this.image, itemImage, 710, 180, 6);
        }
    }

    /**
     * Both the presenter and the item are read at click time, and both must be non-null before
     * anything is forwarded.
     */
    @Override
    public final void onPositionClick(int callbackArg_0, android.view.View callbackArg_1) {
        // item
        com.dallera.lzh.model.SuggestGoods item = mItem;
        // presenter != null
        boolean mPresenterJavaLangObjectNull = false;
        // presenter
        com.dallera.lzh.ui3.home.IndexHeaderController presenter = mPresenter;


        mPresenterJavaLangObjectNull = (presenter) != (null);
        if (mPresenterJavaLangObjectNull) {
            boolean itemNull = (item) != (null);
            if (itemNull) {
                // Only the marketing activity id is passed, not the item itself.
                presenter.onLinkIdClick(item.getMarketingActivityId());
            }
        }
    }

}
