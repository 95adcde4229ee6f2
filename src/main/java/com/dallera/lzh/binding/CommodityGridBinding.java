/*
 * Binds one commodity grid cell and sends clicks on the root layout to the TrackingRouter
 * handler's trackCommodity. The cell shows the commodity's image, a sell-count line, the title,
 * and a price formatted through that handler. Each setter stores its value, sets a dirty bit (0x1
 * commodity, 0x2 handler, 0x4 full rebind) and requests a rebind. executeBindings then recomputes
 * only the views whose bits are set. The commodity is observed in slot 0, while the handler is
 * read again on each click.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.common.bean.Commodity;
import com.dallera.lzh.R;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.presenter.TrackingRouter;
import com.dallera.lzh.util.LinkRouter;
import top.talrator.utils.BindingAdapters;
import android.databinding.adapters.TextViewBindingAdapter;

public class CommodityGridBinding extends CommodityGridBindingBase implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps rl_goods_item to slot 5, so mapBindings finds that view by id, and the constructor
        // passes it to the base as container.
        sViewsWithIds.put(R.id.rl_goods_item, 5);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x4, which
     * every mask in executeBindings includes, so the first pass binds everything.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final RelativeLayout container3;
    @NonNull
    private final TextView priceText;
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public CommodityGridBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 to 4 come from binding tags in the layout, and 5 comes from
        // the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CommodityGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Each view found through a binding tag has that tag cleared. The view in slot 5 was found
        // by id, so its tag is left alone.
        this.image.setTag(null);
        this.container3 = (android.widget.RelativeLayout) bindings[0];
        this.container3.setTag(null);
        this.priceText = (android.widget.TextView) bindings[3];
        this.priceText.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        // The listener gets this binding as its ClickCallback with id 1, which is how clicks reach
        // onPositionClick. executeBindings attaches it to container3.
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because 0x4 alone already selects every block in
                // executeBindings.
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
        // Ids 3 and 4 match the notifyPropertyChanged ids in the setters. Any other id returns
        // false, and a value of the wrong type fails the cast.
        if (3 == variableId) {
            setCommodity((Commodity) variable);
        }
        else if (4 == variableId) {
            setHandler((com.dallera.lzh.presenter.TrackingRouter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommodity((Commodity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommodity(Commodity Commodity, int fieldId) {
        // Field id 0 means the whole object changed. A change to a single property returns false
        // and leaves the binding clean.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setCommodity(@Nullable Commodity Commodity) {
        // Moves the change listener from the previous commodity to this one.
        updateRegistration(0, Commodity);
        this.commodity = Commodity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setHandler(@Nullable TrackingRouter Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock means a setter that runs during this
            // pass sets them again and triggers another pass, instead of being lost.
            mDirtyFlags = 0;
        }
            int ComSellCount = 0;
            String ComCommodityImg = null;
            java.lang.String padStringCommodityPrice = null;
            java.lang.String ComCommodityTtl = null;
            java.lang.String ComSellCountConcat = null;
            com.dallera.lzh.presenter.TrackingRouter Handler = handler;
            com.dallera.common.bean.Commodity Com = commodity;
            java.lang.String StringConcatYenHandlerPadString = null;
            java.lang.String ComCommodityImgToAbsoluteUrl = null;

        // The price depends on both variables, hence mask 0x7. For example, after only setHandler,
        // dirtyFlags is 0x2: this block and the price text update, while the 0x5 blocks for image
        // and texts are skipped.
        if ((dirtyFlags & 0x7L) != 0) {

                if (Com != null) {
                    // read commodity.commodityPrice
                    padStringCommodityPrice = Com.commodityPrice;
                }

                // read ("\uffe5" + handler.formatString(commodity.commodityPrice))
                StringConcatYenHandlerPadString = "\uffe5" + (Handler != null ? Handler.formatString(padStringCommodityPrice) : null);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null commodity, the title and image stay null and the sell count stays 0,
                // so primaryText shows 0 followed by the fixed suffix.
                if (Com != null) {
                    // read commodity.getCommodityTitle()
                    ComCommodityTtl = Com.getCommodityTitle();

                    // read commodity.sellCount
                    ComSellCount = Com.sellCount;
                    // read commodity.getCommodityImg()
                    ComCommodityImg = Com.getCommodityImg();
                }

                // read (commodity.sellCount + "人购买")
                ComSellCountConcat = ComSellCount + "人购买";

                // read LinkRouter.toAbsoluteUrl(commodity.getCommodityImg())
                ComCommodityImgToAbsoluteUrl = LinkRouter.toAbsoluteUrl(ComCommodityImg);
        }
        // The margin and click listener are applied only on a full rebind, never on a variable
        // change.
        if ((dirtyFlags & 0x4L) != 0) {

                BindingAdapters.setMargin(this.image, 2);
                BindingAdapters.setOnClick(this.container3, clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                BaseViewModel.loadImageWithSize(this.image, ComCommodityImgToAbsoluteUrl, 150, 150);
                TextViewBindingAdapter.setText(this.primaryText, ComSellCountConcat);
                TextViewBindingAdapter.setText(this.secondaryText, ComCommodityTtl);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                TextViewBindingAdapter.setText(this.priceText, StringConcatYenHandlerPadString);
        }
    }

    @Override
    public final void onPositionClick(int position, View v) {
        // commodity
        com.dallera.common.bean.Commodity Com = commodity;
        // handler
        com.dallera.lzh.presenter.TrackingRouter Handler = handler;
        // current handler != null
        boolean HandlerJavaLangObjectNull = false;



        // Fields are read at click time, and position and view are ignored. Only the handler is
        // checked; the commodity is passed on as it is, null included.
        HandlerJavaLangObjectNull = (Handler) != (null);
        if (HandlerJavaLangObjectNull) {


            Handler.trackCommodity(Com);
        }
    }
}
