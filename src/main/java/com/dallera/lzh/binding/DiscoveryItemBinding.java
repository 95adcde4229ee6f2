/*
 * Binds a commodity entry, an activity entry and a click handler onto a discovery list item: an
 * image, a title, a ￥ price and a tag label. The commodity id decides the layout. A null id shows
 * the tag and hides the price, a non-null id does the reverse, and an id that StringUtils.isEmpty
 * reports empty hides the image. Setters and observed field changes OR bits into mDirtyFlags;
 * executeBindings copies the bits and rewrites only the views whose inputs changed. Clicks on the
 * image and on the tag both reach onPositionClick, which hands the commodity's id and position
 * plus the activity to the handler.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.dallera.common.data.NetConfig;
import com.dallera.common.model.DiscoveryViewModel;
import com.dallera.common.model.GuessYouLikeModel;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.presenter.DiscoveryClickHandler;

public class DiscoveryItemBinding extends DiscoveryItemBindingBase implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // dirty flags: 0x1 activity, 0x2 commodity, 0x4 handler, 0x8 initial bind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout root;
    /**
     * Held here rather than in the base class; it is a click target, and its visibility follows
     * whether the commodity id is null.
     */
    @NonNull
    private final android.widget.TextView tagView;
    /**
     * Attached to tagView on the initial bind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Attached to image on the initial bind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DiscoveryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five view slots, as the casts below assign them: 0 root, 1 image, 2 tag, 3 title, 4
        // price.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DiscoveryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable registration slots: 0 for the activity and 1 for the commodity.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.image.setTag(null);
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.tagView = (android.widget.TextView) bindings[2];
        this.tagView.setTag(null);
        this.priceView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 2);
        // The positions are crossed relative to the field names: mCallback1 carries 2 (tag) and
        // mCallback2 carries 1 (image).
        mCallback2 = new PositionClickListener(this, 1);
        // Sets only the initial-bind bit and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes every mask in executeBindings (0xe, 0xa and 0x8), so all views
                // are rewritten; pending setter bits are replaced, not kept.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit from a setter, a field change or invalidateAll has not yet been
            // consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Three variable ids are recognised; any other id returns false without touching state.
        boolean variableSet = true;
        // 28: activity
        if (28 == variableId) {
            setActivity((DiscoveryViewModel.ActivitysEntity) variable);
        }
        // 14: commodity
        else if (14 == variableId) {
            setCommodity((GuessYouLikeModel.CommoditysEntity) variable);
        }
        // 4: handler
        else if (4 == variableId) {
            setHandler((DiscoveryClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable DiscoveryViewModel.ActivitysEntity Activity) {
        // Observed in slot 0 so its change notifications reach onChangeActivity.
        updateRegistration(0, Activity);
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        // Bit 0x1 lies outside both the 0xe and 0xa masks, so a new activity rewrites no view; it
        // only matters when onPositionClick reads this.activity.
        super.requestRebind();
    }
    public void setCommodity(@Nullable GuessYouLikeModel.CommoditysEntity Commodity) {
        // Observed in slot 1, matching case 1 in onFieldChange.
        updateRegistration(1, Commodity);
        this.commodity = Commodity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setHandler(@Nullable DiscoveryClickHandler Handler) {
        // The handler is not observed; bit 0x4 passes only the 0xe mask, so a new handler
        // refreshes only the price text.
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids follow the updateRegistration calls, 0 for the activity and 1 for the
        // commodity; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeActivity((DiscoveryViewModel.ActivitysEntity) object, fieldId);
            case 1 :
                return onChangeCommodity((GuessYouLikeModel.CommoditysEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivity(DiscoveryViewModel.ActivitysEntity Activity, int fieldId) {
        // Only field id 0 marks the activity dirty; other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommodity(GuessYouLikeModel.CommoditysEntity Commodity, int fieldId) {
        // Only field id 0 sets the commodity bit 0x2; other field ids return false and leave the
        // views as they are.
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
            // Copy, then zero, under the lock, so bits set by a setter during this pass lead to a
            // later pass instead of vanishing.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallera.common.model.DiscoveryViewModel.ActivitysEntity activity = this.activity;
        com.dallera.common.model.GuessYouLikeModel.CommoditysEntity commodity = this.commodity;
        com.dallera.lzh.presenter.DiscoveryClickHandler handler = this.handler;
        java.lang.String stringNetConfigGetHttpImgUrlCommodityMainImg = null;
        java.lang.String commodityCommodityTitle = null;
        int commodityCommodityIdStringUtilsIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String stringIntegerFloatFormatCommodityPriceHandler = null;
        int commodityCommodityIdNullViewGONEViewVISIBLE = 0;
        int commodityCommodityIdNullViewVISIBLEViewGONE = 0;

        // Example: after setActivity alone dirtyFlags is 0x1, which fails this 0xe test and every
        // later test, so nothing is recomputed or written.
        if ((dirtyFlags & 0xeL) != 0) {

            if ((dirtyFlags & 0xaL) != 0) {
                java.lang.String commodityMainImg = null;
                java.lang.String commodityCommodityId = null;

                // A null commodity leaves the id, image path and title null, which makes the
                // null-id test true: the tag shows and the price hides.
                if (commodity != null) {
                    // read commodity.mainImg
                    commodityMainImg = commodity.mainImg;
                    // read commodity.commodityId
                    commodityCommodityId = commodity.commodityId;
                    // read commodity.commodityTitle
                    commodityCommodityTitle = commodity.commodityTitle;
                }
                // Called even for a null image path.
                stringNetConfigGetHttpImgUrlCommodityMainImg = NetConfig.getHttpImgUrl(commodityMainImg);
                // read commodity.commodityId == null
                boolean commodityCommodityIdNull = commodityCommodityId == null;
                // read StringUtils.isEmpty(commodity.commodityId)
                boolean commodityCommodityIdStringUtilsIsEmpty = StringUtils.isEmpty(commodityCommodityId);
                if ((dirtyFlags & 0xaL) != 0) {
                    if (commodityCommodityIdNull) {
                        dirtyFlags = dirtyFlags | 0x20L | 0x80L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x10L | 0x40L;
                    }
                }
                if ((dirtyFlags & 0xaL) != 0) {
                    if (commodityCommodityIdStringUtilsIsEmpty) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }

                // Example: a null id gives the tag VISIBLE and the price GONE; a non-null id gives
                // the tag GONE and the price VISIBLE. The image follows StringUtils.isEmpty
                // instead, and hides when that reports the id empty.
                commodityCommodityIdNullViewVISIBLEViewGONE = ((commodityCommodityIdNull) ? View.VISIBLE : View.GONE);
                commodityCommodityIdStringUtilsIsEmptyViewGONEViewVISIBLE = ((commodityCommodityIdStringUtilsIsEmpty) ? View.GONE : View.VISIBLE);
                commodityCommodityIdNullViewGONEViewVISIBLE = ((commodityCommodityIdNull) ? View.GONE : View.VISIBLE);
            }

            // The price is formatted only when a handler is present; the ￥ prefix is added in
            // either case, even when the null-id test hides the price view.
            if (handler != null) {
                // read handler.formatUrl(commodity.price)
                stringIntegerFloatFormatCommodityPriceHandler = handler.formatUrl(commodity != null ? commodity.price : null);
            }
            // read ("￥") + (handler.formatUrl(commodity.price))
            stringIntegerFloatFormatCommodityPriceHandler = ("\uffe5") + (stringIntegerFloatFormatCommodityPriceHandler);
        }
        // Image visibility is set before the 200 by 200 load request; the whole block runs only
        // for the commodity bit or the initial-bind bit.
        if ((dirtyFlags & 0xaL) != 0) {
            this.image.setVisibility(commodityCommodityIdStringUtilsIsEmptyViewGONEViewVISIBLE);
            BaseViewModel.loadImageWithSize(this.image, stringNetConfigGetHttpImgUrlCommodityMainImg, 200, 200);
            this.tagView.setVisibility(commodityCommodityIdNullViewVISIBLEViewGONE);
            this.priceView.setVisibility(commodityCommodityIdNullViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, commodityCommodityTitle);
        }
        // Listeners are attached once per invalidateAll, since they never change.
        if ((dirtyFlags & 0x8L) != 0) {
            top.talrator.utils.BindingAdapters.setOnClick(this.image, mCallback2);
            top.talrator.utils.BindingAdapters.setOnClick(this.tagView, mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Runs for the commodity, handler or initial-bind bit, the three inputs of the price
            // string.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, stringIntegerFloatFormatCommodityPriceHandler);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0) {

        // Both cases run the same guarded call; the case only tells which view was clicked, image
        // for 1 and tag for 2.
        switch(position) {
            case 1: {
                // localize variables for thread safety
                // activity
                com.dallera.common.model.DiscoveryViewModel.ActivitysEntity activity = this.activity;
                // commodity
                com.dallera.common.model.GuessYouLikeModel.CommoditysEntity commodity = this.commodity;
                // handler
                com.dallera.lzh.presenter.DiscoveryClickHandler handler = this.handler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // commodity != null
                boolean commodityJavaLangObjectNull = false;



                // The handler is checked before the commodity, and with either missing the click
                // does nothing; the activity is not checked and is passed through as is.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    commodityJavaLangObjectNull = (commodity) != (null);
                    if (commodityJavaLangObjectNull) {

                        handler.openActivityLink(commodity.commodityId, commodity.position, activity);
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity
                com.dallera.common.model.DiscoveryViewModel.ActivitysEntity activity = this.activity;
                // commodity
                com.dallera.common.model.GuessYouLikeModel.CommoditysEntity commodity = this.commodity;
                // handler
                com.dallera.lzh.presenter.DiscoveryClickHandler handler = this.handler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // commodity != null
                boolean commodityJavaLangObjectNull = false;



                // Same as case 1: openActivityLink receives the commodity id, its position and the
                // current activity.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    commodityJavaLangObjectNull = (commodity) != (null);
                    if (commodityJavaLangObjectNull) {

                        handler.openActivityLink(commodity.commodityId, commodity.position, activity);
                    }
                }
                break;
            }
        }
    }
}
