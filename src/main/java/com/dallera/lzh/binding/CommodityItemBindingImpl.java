/*
 * Binds one Commodity to an item layout and sends taps on the item to
 * GoodsDetailPresenter.selectSku. Setters record changes as bits in dirtyFlags and request a
 * rebind. executeBindings snapshots the bits and writes only the views they cover. The
 * constructor's invalidateAll starts the first full pass, which applies fixed sizes, margins and
 * the click listener. Only the commodity is observed; the handler is read at tap time.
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
import com.dallera.common.bean.Commodity;
import com.dallera.common.data.NetConfig;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.presenter.GoodsDetailPresenter;

import top.talrator.utils.BindingAdapters;

public class CommodityItemBindingImpl extends CommodityItemBinding3 implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final RelativeLayout container;

    @Nullable
    private final View.OnClickListener clickListener;

    /**
     * Bit 1 marks the commodity as changed, bit 2 the handler and bit 4 a full rebind, and every
     * access holds this object's lock. The constructor's invalidateAll replaces the initial -1.
     */
    private long dirtyFlags = -1L;

    public CommodityItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings gathers the layout's 4 tagged views into an array indexed by tag, which the
        // private constructor reads back by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private CommodityItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]);
        this.image.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.priceText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);

        // Runs last, so the first binding pass finds every view and the listener assigned.
        this.invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 4 alone, yet both checks in executeBindings fire: 4 & 5 = 4 and 4 & 4 = 4.
            // So commodity views and the fixed layout are both written.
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
        // Ids 14 and 4 select the commodity and the handler; any other id returns false and
        // changes nothing.
        if (14 == variableId) {
            setCommodity((Commodity) variable);
        } else if (4 == variableId) {
            setHandler((GoodsDetailPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCommodity(@Nullable Commodity commodity) {
        // Registers the new commodity in slot 0 so its property notifications reach onFieldChange,
        // replacing what was registered there before.
        updateRegistration(0, commodity);
        this.commodity = commodity;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * The handler is not observed, and bit 2 drives no view update; only a tap reads it.
     */
    public void setHandler(@Nullable GoodsDetailPresenter handler) {
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommodity((Commodity) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCommodity(Commodity object, int fieldId) {
        // Only a notification with field id 0 marks the commodity dirty; any other field id
        // returns false and schedules nothing.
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
        // Copies and clears the bits under the lock, so a change that lands during this pass sets
        // fresh bits for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Commodity commodity = this.commodity;
        float price = 0;
        String priceString = null;
        String imgUrl = null;
        String titleStr = null;
        final GoodsDetailPresenter handler = this.handler;

        if ((dirtyFlags & 5L) != 0) {
            // With a null commodity, price stays 0 and title and image stay null, so the price
            // reads "￥0.0". A price of 12.5 gives "￥12.5".
            if (commodity != null) {
                price = commodity.getPrice();
                titleStr = commodity.getCommodityTitle();
                imgUrl = commodity.bannerImg;
            }

            priceString = "￥" + price;
            imgUrl = NetConfig.getHttpImgUrl(imgUrl);
        }

        if ((dirtyFlags & 5L) != 0) {
            BaseViewModel.loadImageWithSize(image, imgUrl, 276, 276);
            TextViewBindingAdapter.setText(this.priceText, priceString);
            TextViewBindingAdapter.setText(this.titleText, titleStr);
        }
        // Checks bit 4 alone, so the 276×276 size, margins and click listener are applied on the
        // first pass or after invalidateAll, not on each commodity change.
        if ((dirtyFlags & 4L) != 0) {
            BindingAdapters.setSize(this.image, 276, 276);
            // listeners
            BindingAdapters.setOnClick(this.container, clickListener);
            BindingAdapters.setMarginLeft(this.container, 18);
            BindingAdapters.setMarginTop(this.container, 20);
            BindingAdapters.setMarginTop(this.priceText, 30);
            BindingAdapters.setMarginBottom(this.priceText, 40);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int position, View view) {
        // Reads both fields at tap time and ignores the listener's position argument. selectSku
        // runs only if handler and commodity are both non-null, and it receives the commodity's
        // own position.
        Commodity commodity = this.commodity;
        GoodsDetailPresenter handler = this.handler;

        boolean tag = handler != null;
        boolean tag1 = commodity != null;

        if (tag && tag1) {
            handler.selectSku(commodity.getCommodityId(), commodity.position);
        }
    }

}
