/*
 * Binds one brand item row. mapBindings finds the views once, the first full pass applies fixed
 * sizes and margins, and the item's images, texts and background are pushed whenever the item is
 * set or reports a change. Setters and onChangeItem record work as bits in mDirtyFlags and request
 * a rebind. executeBindings then takes and clears those bits and runs only the blocks they select.
 * The handler is read only when the brand container is clicked, so setting it causes no view work.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.lzh.bean.CollectionItem;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.presenter.CollectionItemPresenter;
import com.dallera.lzh.util.LinkRouter;

import top.talrator.utils.BindingAdapters;

public class BrandItemBinding3 extends BrandItemBaseBinding implements PositionClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout root;
    @NonNull
    private final RelativeLayout brandContainer;
    @Nullable
    private final android.view.View.OnClickListener callback;
    // bit 0: item, bit 1: handler, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public BrandItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's 6 views into an array by index, and the private
        // constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BrandItemBinding3(DataBindingComponent bindingComponent, View root, Object aobj[]) {
        super(bindingComponent, root, 1, (ImageView)aobj[2], (ImageView)aobj[3], (TextView)aobj[5], (TextView)aobj[4]);
        this.root = (RelativeLayout)aobj[0];
        // Clears the tags the layout used so that mapBindings could find each view; the same is
        // done for every child below.
        this.root.setTag(null);
        brandContainer = (RelativeLayout)aobj[1];
        brandContainer.setTag(null);
        image.setTag(null);
        brandLogo.setTag(null);
        brandDesc.setTag(null);
        title.setTag(null);
        setRootTag(root);
        // Listener with id 1, attached to brandContainer in the full-rebind block; its clicks come
        // back through onPositionClick.
        callback = new PositionClickListener(this, 1);
        // Sets only the full-rebind bit, so the first pass runs both the layout block and the item
        // block, since 4 & 5 is nonzero.
        invalidateAll();
    }

    @Override
    public final void onPositionClick(int i, View view) {
        // Reads item and handler at click time, so the latest values are used without a rebind.
        // With no handler the click is dropped; a null item is still passed on.
        CollectionItem collectionitem = item;
        CollectionItemPresenter collectionitempresenter = handler;
        if (collectionitempresenter != null)
            collectionitempresenter.openItemLink(collectionitem);
    }

    @SuppressWarnings("unused") 
	@Override
    protected void executeBindings() {
        long l;
        com.dallera.lzh.bean.CollectionItem collectionitem;
        CollectionItemPresenter presenter;
        String brandImg;
        String brand;
        String desc;
        String itemImg;
        int background;
        int position;
        // Takes and clears the flags under the lock, so a setter running meanwhile sets its bit
        // again and gets a later pass instead of being lost.
        synchronized (this) {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        brand = null;
        desc = null;
        itemImg = null;
        brandImg = null;
        background = 0;
        position = 0;
        collectionitem = item;
        presenter = handler;
        // Mask 5 means item changed or full rebind. Example: setItem after the first pass leaves
        // the flags at 1, so 1 & 5 runs this block while 1 & 4 skips the layout block.
        if ((l & 5L) != 0L) {
            // With a null item the strings stay null and position stays 0 before URL conversion
            // and the background lookup.
            if (collectionitem != null) {
                brandImg = collectionitem.brandLogoImg;
                brand = collectionitem.title;
                itemImg = collectionitem.img;
                desc = collectionitem.brandDesc;
                position = collectionitem.position;
            }
            brandImg = LinkRouter.toAbsoluteUrl(brandImg);
            itemImg = LinkRouter.toAbsoluteUrl(itemImg);
            background = LinkRouter.BackgroundPicker.pickBackground(position);
        }
        // Fixed dimensions and the container click listener are applied only on a full rebind, not
        // on every item change.
        if ((l & 4L) != 0L) {
            BindingAdapters.setPaddingLeft(root, 10);
            BindingAdapters.setPaddingTop(root, 10);
            BindingAdapters.setPaddingRight(root, 25);
            BindingAdapters.setOnClick(brandContainer, callback);
            BindingAdapters.setHeight(image, 252);
            BindingAdapters.setMarginRight(brandLogo, 26);
            BindingAdapters.setMarginTop(brandLogo, 197);
            BindingAdapters.setSize(brandLogo, 110, 110);
            BindingAdapters.setMarginRight(brandDesc, 20);
            BindingAdapters.setMarginBottom(brandDesc, 20);
            BindingAdapters.setMarginTop(brandDesc, 32);
            BindingAdapters.setTextSize(brandDesc, 44);
            BindingAdapters.setMinHeight(brandDesc, 28);
            BindingAdapters.setMarginRight(title, 18);
            BindingAdapters.setMarginTop(title, 18);
            BindingAdapters.setMinHeight(title, 28);
        }
        // Writes the values computed above; using the same mask keeps these writes in step with
        // that computation.
        if ((l & 5L) != 0L) {
            BindingAdapters.setBackgroundResource(brandContainer, background);
            BaseViewModel.loadWithCorner(image, itemImg, 252, 750, 8, 1);
            BaseViewModel.loadCircle(brandLogo, brandImg, 252, 750, 1);
            TextViewBindingAdapter.setText(brandDesc, desc);
            TextViewBindingAdapter.setText(title, brand);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        boolean flag = true;
        // Ids 3 and 4 are the ids this class passes to notifyPropertyChanged. Any other id returns
        // false to tell the caller it was not handled.
        if (3 == i) {
            setItem((CollectionItem) obj);
        } else if (4 == i) {
            setHandler((CollectionItemPresenter) obj);
        } else {
            flag = false;
        }
        return flag;
    }

    public void setItem(@Nullable CollectionItem collectionitem) {
        // Observes the item as field 0, so its change events reach onFieldChange with i = 0.
        updateRegistration(0, collectionitem);
        item = collectionitem;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setHandler(@Nullable CollectionItemPresenter collectionitempresenter) {
        handler = collectionitempresenter;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j) {
        switch (i) {
            default:
                return false;
            case 0:
                return onChangeItem((CollectionItem) obj, j);
        }
    }

    private boolean onChangeItem(CollectionItem collectionitem, int i) {
        switch (i) {
            default:
                return false;
            // Property id 0 marks the item dirty and returns true, which lets the base class
            // schedule a rebind; other ids are ignored.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
        }
    }
}
