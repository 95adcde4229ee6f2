/*
 * Binds one brand-goods tile. A NewBigBrand supplies the image, title, price, original price and
 * left margin, and an IndexHeaderController receives the tap. setBigBrand and setViewModel each
 * store their value, set a dirty bit and request a rebind. executeBindings then copies and clears
 * the bits and updates only the views whose bit is set: 0x1 for the goods, 0x2 for the view model,
 * and 0x4 for the first full pass, which also applies the fixed sizes, margins, text sizes and the
 * click listener. The view model is never shown; it is read only when the tile is tapped.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallera.lzh.listener2.PositionClickListener;

import top.talrator.utils.BindingAdapters;

/**
 * Serves as its own click callback, so the listener built in the constructor routes taps back into
 * onPositionClick.
 */
public class BigBrandGoodsBindingImpl extends BigBrandGoodsBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.view.View mboundView8;
    @Nullable
    private final View.OnClickListener mCallback;

    public BigBrandGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine bound views, indices 0 to 8, are collected. Slots 1 to 6 go to the base class
        // fields, and slots 0, 7 and 8 are kept in the private fields below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BigBrandGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no Observable is watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.goodsImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.badgeText.setTag(null);
        this.originalPriceText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.titleText.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback = new PositionClickListener(this, 1);
        // Runs after every field is assigned, because executeBindings reads them. It replaces the
        // all-ones initial flags with 0x4, which still selects both update blocks because 0x4 lies
        // inside the 0x5 mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone selects every block executeBindings has, so a
                // pending 0x1 is covered by it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit waits for executeBindings, including 0x2, which updates no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the goods and id 2 the view model. A value of the wrong type throws
        // ClassCastException at the cast, and any other id returns false and changes nothing.
        if (3 == variableId) {
            setBigBrand((com.dallera.lzh.model.NewBigBrand) variable);
        }
        else if (2 == variableId) {
            setViewModel((com.dallera.lzh.ui3.home.IndexHeaderController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBigBrand(@Nullable com.dallera.lzh.model.NewBigBrand BigBrand) {
        this.bigBrand = BigBrand;
        synchronized(this) {
            // Bit 0x1 refreshes the image, the texts and the left margin on the next pass, but not
            // the fixed values guarded by 0x4.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dallera.lzh.ui3.home.IndexHeaderController ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 matches no block in executeBindings, so this rebind changes no view; the new
            // view model is used from the next tap on.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no change notification is handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during binding sets fresh
        // bits for the following pass, and those bits are not wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bigBrandImage = null;
        java.lang.String bigBrandCommodityTitle = null;
        java.lang.String bigBrandPriceStr = null;
        java.lang.String bigBrandOriginalPrice = null;
        int bigBrandMarginLeft = 0;
        com.dallera.lzh.model.NewBigBrand bigBrand = this.bigBrand;
        com.dallera.lzh.ui3.home.IndexHeaderController viewModel = this.viewModel;
        // Mask 0x5 means goods changed or first pass. Example: after only setBigBrand, dirtyFlags
        // is 0x1. Since 0x1 & 0x5 is nonzero, the values are read and the views set; since 0x1 &
        // 0x4 is zero, the fixed layout block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            // With null goods the locals keep null and 0, so the texts and the image source are
            // passed as null and the left margin as 0.
            if (bigBrand != null) {
                // read bigBrand.image()
                bigBrandImage = bigBrand.image();
                // read bigBrand.getCommodityTitle()
                bigBrandCommodityTitle = bigBrand.getCommodityTitle();
                // read bigBrand.marginLeft()
                bigBrandMarginLeft = bigBrand.marginLeft();
                // read bigBrand.getPriceStr()
                bigBrandPriceStr = bigBrand.getPriceStr();
                // read bigBrand.getOriginalPrice()
                bigBrandOriginalPrice = bigBrand.getOriginalPrice();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.loadImage(this.goodsImage, bigBrandImage, 188, 188, 6);
            BindingAdapters.setMarginLeft(this.mboundView0, bigBrandMarginLeft);
            TextViewBindingAdapter.setText(this.originalPriceText, bigBrandOriginalPrice);
            TextViewBindingAdapter.setText(this.priceText, bigBrandPriceStr);
            TextViewBindingAdapter.setText(this.titleText, bigBrandCommodityTitle);
        }
        // Runs only on the first pass or after invalidateAll. None of these values depends on a
        // variable, so a goods change does not reapply them.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.setImageSize(this.goodsImage, 188, 188, 1);
            BindingAdapters.setMarginRight(this.mboundView0, 20);
            BindingAdapters.setMarginBottom(this.mboundView0, 32);
            // The tile-wide listener goes on the root layout, the same view whose left margin
            // follows the goods.
            BindingAdapters.setOnClick(this.mboundView0, mCallback);
            BindingAdapters.setMarginLeft(this.mboundView7, -5);
            BindingAdapters.setMarginRight(this.mboundView7, -5);
            BindingAdapters.setMarginTop(this.mboundView7, 5);
            BindingAdapters.setHeight(this.mboundView8, 1);
            BindingAdapters.setMarginTop(this.badgeText, 16);
            BindingAdapters.setTextSize(this.badgeText, 26);
            BindingAdapters.setMarginLeft(this.originalPriceText, 3);
            BindingAdapters.setTextSize(this.originalPriceText, 26);
            BindingAdapters.setMarginLeft(this.subtitleText, 8);
            BindingAdapters.setTextSize(this.subtitleText, 26);
            BindingAdapters.setMarginLeft(this.priceText, 8);
            BindingAdapters.setTextSize(this.priceText, 26);
            BindingAdapters.setMarginTop(this.titleText, 14);
            BindingAdapters.setMarginLeft(this.titleText, 9);
            BindingAdapters.setTextSize(this.titleText, 26);
            BindingAdapters.setWidth(this.titleText, 170);
        }
    }
    /**
     * Both references are read at tap time, and nothing happens unless the view model and the
     * goods are both set; then the goods' commodity id is passed on. sourceId is not checked,
     * since only the listener with id 1 exists.
     */
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // bigBrand
        com.dallera.lzh.model.NewBigBrand bigBrand = this.bigBrand;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dallera.lzh.ui3.home.IndexHeaderController viewModel = this.viewModel;
        // bigBrand != null
        boolean bigBrandJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        bigBrandJavaLangObjectNull = (bigBrand) != (null);
        if (viewModelJavaLangObjectNull) {
            if (bigBrandJavaLangObjectNull) {
                viewModel.onGoodsClick(bigBrand.getCommodityId());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
