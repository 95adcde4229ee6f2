/*
 * Binds one collection grid cell. mapBindings finds ten views, and a full pass sets fixed sizes,
 * margins, text sizes and the cell click listener. Each item change recomputes the image URL, the
 * formatted collect count, the price text, the title and the visibility of two tag views. Setters
 * and onChangeItem mark bits in mDirtyFlags and request a rebind, and executeBindings takes the
 * bits and runs the matching blocks. Clicks on itemLayout reach onPositionClick, which passes the
 * current item to the handler's openItemLink.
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

public class CollectionItemBinding extends CollectionItemBaseBinding implements PositionClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout container;
    @NonNull
    private final View divider;
    @Nullable
    private final android.view.View.OnClickListener callback;
    // bit 0: item, bit 1: handler, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public CollectionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CollectionItemBinding(DataBindingComponent bindingComponent, View root, Object aobj[]) {
        // Slots 1 (container) and 6 (divider) are the only views this class keeps itself; all the
        // other slots go to the base class by position.
        super(bindingComponent, root, 1, (RelativeLayout)aobj[0], (ImageView)aobj[2], (ImageView)aobj[7], (TextView)aobj[9], (TextView)aobj[5], (TextView)aobj[8], (TextView)aobj[4], (TextView)aobj[3]);
        itemLayout.setTag(null);
        image.setTag(null);
        actionIcon.setTag(null);
        container = (RelativeLayout)aobj[1];
        container.setTag(null);
        divider = (View)aobj[6];
        divider.setTag(null);
        businessesGetTag.setTag(null);
        collectCount.setTag(null);
        lzhSelfTag.setTag(null);
        priceText.setTag(null);
        titleText.setTag(null);
        setRootTag(root);
        callback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onPositionClick(int i, View view) {
        // Item and handler are read at click time; with no handler the click is dropped.
        CollectionItem collectionitem = item;
        CollectionItemPresenter collectionitempresenter = handler;
        if (collectionitempresenter != null)
            collectionitempresenter.openItemLink(collectionitem);
    }

    @SuppressWarnings({ "unused", "WrongConstant" })
	@Override
    protected void executeBindings() {
        long l;
        CollectionItem collectionitem;
        boolean businessesGet = false;
        CollectionItemPresenter presenter;
        java.lang.String img;
        java.lang.String title;
        java.lang.String collect;
        java.lang.String priceStr;
        boolean lzhSelf;
        int businessesGetTagVis;
        String collectCountRes;
        String priceTextRes;
        int lzhSelfTagVis;
        String titleTextRes;
        l = 0L;
        // Reads and clears the flags under the lock, so a setter running meanwhile marks its bit
        // again for another pass.
        synchronized (this) {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        img = null;
        title = null;
        businessesGetTagVis = 0;
        collectCountRes = null;
        priceTextRes = null;
        lzhSelfTagVis = 0;
        titleTextRes = null;
        priceStr = null;
        lzhSelf = false;
        collect = null;
        businessesGet = false;
        collectionitem = item;
        presenter = handler;
        if ((5L & l) != 0L) {
            // A null item leaves every string null and both flags false, so both tags end up
            // hidden.
            if (collectionitem != null) {
                title = collectionitem.title;
                img = collectionitem.img;
                collect = collectionitem.collect;
                businessesGet = collectionitem.isBusinessesGet();
                priceStr = collectionitem.priceStr;
                lzhSelf = collectionitem.isVisibleLzhSelf();
            }
            if ((l & 5L) != 0L)
                if (businessesGet)
                    l |= 64L;
                else
                    l |= 32L;
            if ((l & 5L) != 0L)
                if (lzhSelf)
                    l |= 16L;
                else
                    l |= 8L;
            // Each derived value is computed here and written to the views in the later block that
            // uses the same mask.
            img = LinkRouter.toAbsoluteUrl(img);
            collectCountRes = LinkRouter.formatStringCount(collect);
            byte byte0;
            // 0 is View.VISIBLE and 8 is View.GONE. The business tag shows only when
            // isBusinessesGet() is true; for example, false gives 8 and the tag takes no space.
            if (businessesGet)
                byte0 = 0;
            else
                byte0 = 8;
            businessesGetTagVis = byte0;
            // The price text is a fixed leading character followed by priceStr, joined by string
            // concatenation.
            priceTextRes = "\uffe5" + priceStr;
            byte byte1;
            // Same visibility rule for the self tag, driven by isVisibleLzhSelf().
            if (lzhSelf)
                byte1 = 0;
            else
                byte1 = 8;
            lzhSelfTagVis = byte1;
            titleTextRes = title;
        }
        // Fixed layout values and the click listener are applied only on a full rebind. An item
        // change alone, flags 1, skips this block because 1 & 4 is 0.
        if ((4L & l) != 0L) {
            BindingAdapters.setOnClick(itemLayout, callback);
            BindingAdapters.setWidth(itemLayout, 375);
            BindingAdapters.setSize(image, 372, 372);
            BindingAdapters.setSize(actionIcon, 54, 34);
            BindingAdapters.setMarginLeft(container, 5);
            BindingAdapters.setMarginTop(divider, 20);
            BindingAdapters.setSize(divider, 372, 1);
            BindingAdapters.setMinHeight(businessesGetTag, 20);
            BindingAdapters.setSize(businessesGetTag, 94, 34);
            BindingAdapters.setMarginBottom(collectCount, 20);
            BindingAdapters.setMarginTop(collectCount, 20);
            BindingAdapters.setTextSize(collectCount, 20);
            BindingAdapters.setMinHeight(lzhSelfTag, 20);
            BindingAdapters.setSize(lzhSelfTag, 94, 34);
            BindingAdapters.setMarginRight(priceText, 20);
            BindingAdapters.setMarginTop(priceText, 20);
            BindingAdapters.setTextSize(priceText, 20);
            BindingAdapters.setMarginRight(titleText, 20);
            BindingAdapters.setMarginBottom(titleText, 20);
            BindingAdapters.setMarginTop(titleText, 20);
            BindingAdapters.setTextSize(titleText, 16);
        }
        // Pushes the computed values. A full rebind also runs this block, so the first pass fills
        // in both layout and data.
        if ((l & 5L) != 0L) {
            BaseViewModel.loadImageWithSize(image, img, 372, 372);
            businessesGetTag.setVisibility(businessesGetTagVis);
            TextViewBindingAdapter.setText(collectCount, collectCountRes);
            lzhSelfTag.setVisibility(lzhSelfTagVis);
            TextViewBindingAdapter.setText(priceText, priceTextRes);
            TextViewBindingAdapter.setText(titleText, titleTextRes);
        }
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with bit 2 instead of ORing it in; bit 2 alone still selects both the
        // layout block and the item block.
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, including bit 1 from setHandler, which selects no block
        // in executeBindings.
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        boolean flag = true;
        // Ids 3 and 4 match the ids that setItem and setHandler pass to notifyPropertyChanged.
        if (3 == i)
            setItem((com.dallera.lzh.bean.CollectionItem) obj);
        else if (4 == i)
            setHandler((com.dallera.lzh.presenter.CollectionItemPresenter) obj);
        else
            flag = false;
        return flag;
    }

    public void setItem(@Nullable com.dallera.lzh.bean.CollectionItem collectionitem) {
        // Observes the item as field 0; a new item takes over that slot from the previous one.
        updateRegistration(0, collectionitem);
        item = collectionitem;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setHandler(@Nullable com.dallera.lzh.presenter.CollectionItemPresenter collectionitempresenter) {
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
                return onChangeItem((com.dallera.lzh.bean.CollectionItem) obj, j);
        }
    }

    private boolean onChangeItem(com.dallera.lzh.bean.CollectionItem collectionitem, int i) {
        switch (i) {
            default:
                return false;
            // Property id 0 marks the item dirty and returns true so the base class requests a
            // rebind.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
        }
    }
}
