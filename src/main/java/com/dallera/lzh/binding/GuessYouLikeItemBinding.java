/*
 * Binds a recommended commodity to an image, a price and a title, and turns taps on the image into
 * a call on the presenter. Three setters store commodity, flow and presenter in the base fields,
 * each setting its own bit in mDirtyFlags; commodity and flow are also observed in slots 0 and 1
 * so whole-object change reports mark them dirty. executeBindings takes and clears the bits and
 * rewrites views only when the commodity bit 0x1 or the static bit 0x8 is set. Flow and presenter
 * are read only in onPositionClick.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.common.data.NetConfig;
import com.dallera.common.model.FlowModel;
import com.dallera.common.model.GuessYouLikeModel;

public class GuessYouLikeItemBinding extends CommodityItemBindingBase3 implements com.dallera.lzh.listener2.PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // 0x1: commodity, 0x2: flow, 0x4: presenter, 0x8: static bindings
    private long mDirtyFlags = -1;

    @NonNull
    private final RelativeLayout rootLayout;

    @Nullable
    private final View.OnClickListener clickListener;


    public GuessYouLikeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // Four slots: root at 0, image at 1, title at 2, price at 3; the constructor passes 3
        // before 2 because the base takes price before title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GuessYouLikeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Two observed fields: slot 0 for the commodity, slot 1 for the flow.
        super(bindingComponent, root, 2
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.image.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.price.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Created once and attached to the image in the 0x8 pass; it calls back onPositionClick
        // with source id 1.
        clickListener = new com.dallera.lzh.listener2.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Any other id returns false and changes nothing.
        if (14 == variableId) {
            setCommodity((GuessYouLikeModel.CommoditysEntity) variable);
        }
        else if (37 == variableId) {
            setFlow((FlowModel.FlowsEntity) variable);
        }
        else if (4 == variableId) {
            setPresenter((com.dallera.lzh.presenter.FlowPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCommodity(@Nullable GuessYouLikeModel.CommoditysEntity commodity) {
        updateRegistration(0, commodity);

        this.commodity = commodity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setFlow(@Nullable FlowModel.FlowsEntity flow) {
        // A new flow only sets bit 0x2, which neither view-writing mask tests, so nothing on
        // screen changes; the flow matters only for the next image tap.
        updateRegistration(1, flow);

        this.flow = flow;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    public void setPresenter(@Nullable com.dallera.lzh.presenter.FlowPresenter presenter) {
        // Bit 0x4 is outside both the 0x9 and 0x8 masks, so the rebind it requests writes no view.
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeCommodity((GuessYouLikeModel.CommoditysEntity) object, fieldId);
        case 1 :
            return onChangeFlow((FlowModel.FlowsEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommodity(GuessYouLikeModel.CommoditysEntity commodity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlow(FlowModel.FlowsEntity flow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GuessYouLikeModel.CommoditysEntity commodity = this.commodity;
        FlowModel.FlowsEntity flow = this.flow;
        com.dallera.lzh.presenter.FlowPresenter presenter = this.presenter;
        java.lang.String commodityPrice = null;
        java.lang.String commodityMainImg = null;
        int priceVisibility = 0;
        java.lang.String commodityCommodityTitle = null;
        java.lang.String commodityCommodityId = null;
        java.lang.String priceText = null;

        // Mask 0x9 covers the commodity bit and the static bit, so the first pass after
        // construction also fills the image and texts; with no commodity set yet every read stays
        // null.
        if ((dirtyFlags & 0x9L) != 0) {
                if (commodity != null) {
                    // read commodity.mainImg
                    commodityMainImg = commodity.mainImg;
                    // read commodity.price
                    commodityPrice = commodity.price;
                    // read commodity.commodityId
                    commodityCommodityId = commodity.commodityId;
                    // read commodity.commodityTitle
                    commodityCommodityTitle = commodity.commodityTitle;
                }

            // The image path goes through NetConfig.getHttpImgUrl even when it is null.
            commodityMainImg = NetConfig.getHttpImgUrl(commodityMainImg);
            // read "￥" + commodity.price
            priceText = "￥" + commodityPrice;
            // Example: a commodity with a non-null commodityId keeps priceVisibility at 0
            // (View.VISIBLE); a null commodityId, which includes a null commodity, gives 8
            // (View.GONE) and hides the price.
            boolean commodityIdNull = commodityCommodityId == null;

            if (commodityIdNull) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }

            // read commodity.commodityId == null ? View.GONE : View.VISIBLE
            if (commodityIdNull) {
                priceVisibility = 8;
            }
        }
        // The click listener goes on the image, not on the root, so only taps on the image reach
        // onPositionClick.
        if ((dirtyFlags & 0x8L) != 0) {
            top.talrator.utils.BindingAdapters.setOnClick(this.image, this.clickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The load size is fixed at 200 by 200 and does not come from the commodity.
            BaseViewModel.loadImageWithSize(this.image, commodityMainImg, 200, 200);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.price, priceText);
            this.price.setVisibility(priceVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, commodityCommodityTitle);
        }
    }

    // Called by the click listener of the image.
    @Override
    public final void onPositionClick(int sourceId, android.view.View view) {
        // Fields are read at tap time; both presenter and commodity must be non-null, while flow
        // may be null and is forwarded as is, along with the commodity's id and position.
        FlowModel.FlowsEntity flow = this.flow;
        GuessYouLikeModel.CommoditysEntity commodity = this.commodity;
        com.dallera.lzh.presenter.FlowPresenter presenter = this.presenter;
            boolean presenterNotNull = (presenter) != (null);
            boolean commodityNotNull = (commodity) != (null);

        if (presenterNotNull && commodityNotNull) {
           presenter.onFlowImageClick(commodity.commodityId, commodity.position, flow);
        }
    }
}
